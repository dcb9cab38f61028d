/*
 * View binding for the activity_animation layout with five required children: a list, a back
 * arrow, a shimmer container and its shimmer frame, and a title. inflate hands the new tree to
 * bind, which finds each child by id and throws a NullPointerException naming the first one
 * absent, so a binding is only ever returned fully populated.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityAnimationBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind assumes the layout root is a CircularRevealLinearLayout.
   */
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final RecyclerView animationRecyclerView;

  @NonNull
  public final ShapeableImageView backArrow;

  /**
   * Has the same class as the root but is a separate child found by its own id.
   */
  @NonNull
  public final CircularRevealLinearLayout layoutShimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final MaterialTextView title;

  private ActivityAnimationBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull RecyclerView animationRecyclerView, @NonNull ShapeableImageView backArrow,
      @NonNull CircularRevealLinearLayout layoutShimmer,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.animationRecyclerView = animationRecyclerView;
    this.backArrow = backArrow;
    this.layoutShimmer = layoutShimmer;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens by addView below only when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimationBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block lets any failed lookup break out to the shared error path with id still naming
    // that view; checks run in field order, backArrow after animationRecyclerView.
    missingId: {
      id = R.id.animationRecyclerView;
      RecyclerView animationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (animationRecyclerView == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ShapeableImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      CircularRevealLinearLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only once all five lookups succeeded.
      return new ActivityAnimationBinding((CircularRevealLinearLayout) rootView,
          animationRecyclerView, backArrow, layoutShimmer, shimmerFrameLayout, title);
    }
    // Converts the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
