/*
 * Binds the layout_toolbar layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which finds the back arrow image and the title text by id and returns them with the
 * root, or throws naming the first one missing. The flow matches the sub-category item binding,
 * with two required views instead of seven.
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

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView backArrow;

  @NonNull
  public final MaterialTextView title;

  private LayoutToolbarBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull ShapeableImageView backArrow, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.title = title;
  }

  @Override
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating with attach false, so bind receives the layout root; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is assigned before each lookup so the code after the block can name the missing view;
    // backArrow is checked before title.
    missingId: {
      id = R.id.backArrow;
      ShapeableImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a
      // CircularRevealRelativeLayout fails here.
      return new LayoutToolbarBinding((CircularRevealRelativeLayout) rootView, backArrow, title);
    }
    // Only reached via break; the message carries the full resource name of the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
