/*
 * Binds the closing-method dialog layout, exposing a cancel text view and a RecyclerView under a
 * CircularRevealRelativeLayout root. Both inflate overloads only create the view and delegate to
 * bind. bind checks both ids before calling the private constructor, so a returned binding never
 * holds a null view.
 */
package com.syrinex.charging.animation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrinex.charging.animation.R;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.textview.MaterialTextView;

public final class DialogClosingMethodBinding implements ViewBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final MaterialTextView cancel;

  /**
   * Only the reference is held. Nothing in this class sets an adapter or layout manager on the
   * list.
   */
  @NonNull
  public final RecyclerView closingMethodRecyclerView;

  private DialogClosingMethodBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull MaterialTextView cancel, @NonNull RecyclerView closingMethodRecyclerView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.closingMethodRecyclerView = closingMethodRecyclerView;
  }

  @Override
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClosingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached, with no parent layout params; the caller is responsible for
    // placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClosingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because parent.addView is called on it
    // directly. The inflater itself always gets false, so bind receives the layout root.
    View root = inflater.inflate(R.layout.dialog_closing_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClosingMethodBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id, so the first missing view is reported after the break.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.closingMethodRecyclerView;
      RecyclerView closingMethodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (closingMethodRecyclerView == null) {
        break missingId;
      }

      // Example: if cancel is missing, the break happens before the RecyclerView lookup and the
      // message names cancel. A root that is not a CircularRevealRelativeLayout throws
      // ClassCastException here instead.
      return new DialogClosingMethodBinding((CircularRevealRelativeLayout) rootView, cancel,
          closingMethodRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
