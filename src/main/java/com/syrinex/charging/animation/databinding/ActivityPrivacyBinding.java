/*
 * Maps the activity_privacy layout onto eight typed view fields: a background image, two
 * linear-layout containers, two MaterialCheckBox views and three MaterialTextView views. Either
 * inflate overload builds the tree and passes its root to bind. bind checks each child ID in
 * declaration order and constructs the holder only when all eight exist. A missing one ends the
 * check with an exception naming it.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView bgScreen;

  /**
   * Both bottomLayoutOfNormal and bottomLayoutOfPrivacy are required, and bind fails if either ID
   * is absent from the layout.
   */
  @NonNull
  public final CircularRevealLinearLayout bottomLayoutOfNormal;

  @NonNull
  public final CircularRevealLinearLayout bottomLayoutOfPrivacy;

  /**
   * btnPolicy and btnTerm are checkboxes, while btnPrivacy between them is a plain
   * MaterialTextView. The types come from the declarations, not the names.
   */
  @NonNull
  public final MaterialCheckBox btnPolicy;

  @NonNull
  public final MaterialTextView btnPrivacy;

  @NonNull
  public final MaterialCheckBox btnTerm;

  @NonNull
  public final MaterialTextView privacyText;

  @NonNull
  public final MaterialTextView termText;

  /**
   * Private, because bind is the only caller, after confirming all eight views.
   */
  private ActivityPrivacyBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull ShapeableImageView bgScreen,
      @NonNull CircularRevealLinearLayout bottomLayoutOfNormal,
      @NonNull CircularRevealLinearLayout bottomLayoutOfPrivacy,
      @NonNull MaterialCheckBox btnPolicy, @NonNull MaterialTextView btnPrivacy,
      @NonNull MaterialCheckBox btnTerm, @NonNull MaterialTextView privacyText,
      @NonNull MaterialTextView termText) {
    this.rootView = rootView;
    this.bgScreen = bgScreen;
    this.bottomLayoutOfNormal = bottomLayoutOfNormal;
    this.bottomLayoutOfPrivacy = bottomLayoutOfPrivacy;
    this.btnPolicy = btnPolicy;
    this.btnPrivacy = btnPrivacy;
    this.btnTerm = btnTerm;
    this.privacyText = privacyText;
    this.termText = termText;
  }

  @Override
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller is free to place the returned binding's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes LayoutInflater return the layout root itself, which bind needs. The
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // On a break, control skips the constructor call, and id holds the ID that was being searched
    // when the lookup failed.
    missingId: {
      id = R.id.bgScreen;
      ShapeableImageView bgScreen = ViewBindings.findChildViewById(rootView, id);
      if (bgScreen == null) {
        break missingId;
      }

      id = R.id.bottomLayoutOfNormal;
      CircularRevealLinearLayout bottomLayoutOfNormal = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutOfNormal == null) {
        break missingId;
      }

      id = R.id.bottomLayoutOfPrivacy;
      CircularRevealLinearLayout bottomLayoutOfPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutOfPrivacy == null) {
        break missingId;
      }

      id = R.id.btnPolicy;
      MaterialCheckBox btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      MaterialTextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnTerm;
      MaterialCheckBox btnTerm = ViewBindings.findChildViewById(rootView, id);
      if (btnTerm == null) {
        break missingId;
      }

      id = R.id.privacyText;
      MaterialTextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.termText;
      MaterialTextView termText = ViewBindings.findChildViewById(rootView, id);
      if (termText == null) {
        break missingId;
      }

      // The cast to CircularRevealRelativeLayout fails with ClassCastException if the root is
      // another type, but only after every child lookup has passed.
      return new ActivityPrivacyBinding((CircularRevealRelativeLayout) rootView, bgScreen,
          bottomLayoutOfNormal, bottomLayoutOfPrivacy, btnPolicy, btnPrivacy, btnTerm, privacyText,
          termText);
    }
    // For example, if the layout lacked btnTerm but had the five views checked before it, the
    // message would end with the resource name for id/btnTerm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
