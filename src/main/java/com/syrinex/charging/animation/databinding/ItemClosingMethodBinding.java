/*
 * Wraps one inflated item_closing_method layout that holds an image view and a text view, both in
 * public final fields. inflate builds the tree from R.layout.item_closing_method, can add it to a
 * parent, and hands the root to bind. bind finds both children by ID and builds the binding only
 * when both exist. Otherwise it throws NullPointerException with the missing resource name.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemClosingMethodBinding implements ViewBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView closingMethodImageView;

  @NonNull
  public final MaterialTextView closingMethodTextView;

  private ItemClosingMethodBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull ShapeableImageView closingMethodImageView,
      @NonNull MaterialTextView closingMethodTextView) {
    this.rootView = rootView;
    this.closingMethodImageView = closingMethodImageView;
    this.closingMethodTextView = closingMethodTextView;
  }

  @Override
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClosingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClosingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the inflated root itself. Adding it to parent is
    // done in the step below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_closing_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClosingMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in order, and id always holds the ID being tried. A break therefore carries
    // the failing ID to the error code after the block. For example, a layout that lacks
    // closingMethodTextView stops at the second lookup with id set to R.id.closingMethodTextView.
    missingId: {
      id = R.id.closingMethodImageView;
      ShapeableImageView closingMethodImageView = ViewBindings.findChildViewById(rootView, id);
      if (closingMethodImageView == null) {
        break missingId;
      }

      id = R.id.closingMethodTextView;
      MaterialTextView closingMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (closingMethodTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CircularRevealRelativeLayout.
      return new ItemClosingMethodBinding((CircularRevealRelativeLayout) rootView,
          closingMethodImageView, closingMethodTextView);
    }
    // Runs only when a lookup returned null. The numeric ID is turned into its resource name so
    // the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
