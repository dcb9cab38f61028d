/*
 * Wraps the delete-animation dialog layout, whose CardView root holds two text views used as
 * buttons. The inflate overloads produce the view, and bind checks both children and the root's
 * type before the private constructor stores them in final fields.
 */
package com.syrinex.charging.animation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrinex.charging.animation.R;
import com.google.android.material.textview.MaterialTextView;

public final class DialogDeleteAnimationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView btnDelete;

  @NonNull
  public final MaterialTextView btnNotSure;

  private DialogDeleteAnimationBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView btnDelete, @NonNull MaterialTextView btnNotSure) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnNotSure = btnNotSure;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so no parent layout params are applied and the view
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent throws NullPointerException at addView. The
    // inflater is always given false, so bind sees the CardView root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_delete_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAnimationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id, so the first missing view is reported after the break.
    int id;
    missingId: {
      id = R.id.btnDelete;
      MaterialTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnNotSure;
      MaterialTextView btnNotSure = ViewBindings.findChildViewById(rootView, id);
      if (btnNotSure == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound view is not a CardView, even though
      // both children were found.
      return new DialogDeleteAnimationBinding((CardView) rootView, btnDelete, btnNotSure);
    }
    // Example: if only btnNotSure is missing, btnDelete was found first, id holds R.id.btnNotSure,
    // and the message names btnNotSure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
