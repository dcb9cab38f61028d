/*
 * Binds the restore-purchase dialog layout, holding its CircularRevealRelativeLayout root and one
 * description text view; inflate creates the view and bind checks that the child exists before
 * building the instance.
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
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.textview.MaterialTextView;

public final class DialogRestorePurchaseBinding implements ViewBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final MaterialTextView txtDescription;

  private DialogRestorePurchaseBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull MaterialTextView txtDescription) {
    this.rootView = rootView;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestorePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestorePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding manually means bind always gets the layout root; attachToParent set
    // to true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_restore_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestorePurchaseBinding bind(@NonNull View rootView) {
    // There is only one lookup, so whenever the break is taken id holds R.id.txtDescription, and
    // the message always names that view.
    int id;
    missingId: {
      id = R.id.txtDescription;
      MaterialTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The root must be a CircularRevealRelativeLayout, or this cast throws ClassCastException.
      return new DialogRestorePurchaseBinding((CircularRevealRelativeLayout) rootView,
          txtDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
