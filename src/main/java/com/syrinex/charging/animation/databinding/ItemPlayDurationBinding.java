/*
 * Wraps one inflated item_play_duration layout that holds an image view and a text view in public
 * final fields. inflate builds the tree from R.layout.item_play_duration, can add it to a parent,
 * and hands the root to bind. bind finds both children by ID and returns a binding only if both
 * are found. Otherwise it throws NullPointerException with the resource name of the first one
 * missing.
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

public final class ItemPlayDurationBinding implements ViewBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView playDurationImageView;

  @NonNull
  public final MaterialTextView playDurationTextView;

  private ItemPlayDurationBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull ShapeableImageView playDurationImageView,
      @NonNull MaterialTextView playDurationTextView) {
    this.rootView = rootView;
    this.playDurationImageView = playDurationImageView;
    this.playDurationTextView = playDurationTextView;
  }

  @Override
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned. Attaching happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_play_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayDurationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID to id before searching, so a break reports the right view. If
    // playDurationImageView is found but playDurationTextView is not, id ends as
    // R.id.playDurationTextView.
    missingId: {
      id = R.id.playDurationImageView;
      ShapeableImageView playDurationImageView = ViewBindings.findChildViewById(rootView, id);
      if (playDurationImageView == null) {
        break missingId;
      }

      id = R.id.playDurationTextView;
      MaterialTextView playDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (playDurationTextView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root cast throws ClassCastException if the
      // root is not a CircularRevealRelativeLayout.
      return new ItemPlayDurationBinding((CircularRevealRelativeLayout) rootView,
          playDurationImageView, playDurationTextView);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
