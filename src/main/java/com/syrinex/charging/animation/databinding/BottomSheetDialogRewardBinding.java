/*
 * Inflates the reward bottom-sheet layout and keeps typed references to its root and four text
 * views. Both inflate overloads end in bind, which looks up each child by id in a fixed order and
 * either builds the binding or throws, naming the first view it could not find. bind can also be
 * called directly on a view inflated elsewhere. All fields are final and set once, so callers read
 * them instead of searching the hierarchy again.
 */
package com.syrinex.charging.animation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrinex.charging.animation.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetDialogRewardBinding implements ViewBinding {
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final MaterialTextView btnPremium;

  @NonNull
  public final MaterialTextView btnRewarded;

  @NonNull
  public final MaterialTextView txtDescription;

  @NonNull
  public final MaterialTextView txtTitle;

  private BottomSheetDialogRewardBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull MaterialTextView btnPremium, @NonNull MaterialTextView btnRewarded,
      @NonNull MaterialTextView txtDescription, @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnPremium = btnPremium;
    this.btnRewarded = btnRewarded;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the view detached and without parent layout params, so the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params and the inflated
    // layout root, not the parent, reaches bind. Passing true with a null parent fails at
    // parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogRewardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id, so the first missing view is reported after the break.
    int id;
    missingId: {
      id = R.id.btnPremium;
      MaterialTextView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btnRewarded;
      MaterialTextView btnRewarded = ViewBindings.findChildViewById(rootView, id);
      if (btnRewarded == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      MaterialTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a CircularRevealLinearLayout. Any other
      // root type throws ClassCastException here, even when all four children were found.
      return new BottomSheetDialogRewardBinding((CircularRevealLinearLayout) rootView, btnPremium,
          btnRewarded, txtDescription, txtTitle);
    }
    // Example: if btnRewarded is absent, id still holds R.id.btnRewarded and txtDescription and
    // txtTitle are never searched. The message then ends with that resource's full name, in the
    // form package:id/btnRewarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
