/*
 * Wraps one inflated item_downloaded_animation layout: a Lottie view, two image views and an inner
 * relative layout, held in public final fields. inflate creates the tree from
 * R.layout.item_downloaded_animation, can add it to a parent, and then calls bind. bind finds the
 * four children by ID and builds the binding only when every one is present. The first missing
 * child makes bind throw NullPointerException naming its resource, and the later lookups are not
 * run.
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
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDownloadedAnimationBinding implements ViewBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ShapeableImageView imageDownload;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * Found by the R.id.relativeLayout lookup inside the root, so this is a child view, not the root
   * that getRoot returns.
   */
  @NonNull
  public final CircularRevealRelativeLayout relativeLayout;

  private ItemDownloadedAnimationBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ShapeableImageView imageDownload,
      @NonNull ShapeableImageView imageView,
      @NonNull CircularRevealRelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imageDownload = imageDownload;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ItemDownloadedAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadedAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root comes back directly. If attachToParent is true, it is
    // then added to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.item_downloaded_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadedAnimationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup its ID is written to id, so a break leaves the failing ID there. For
    // example, if animationView resolves but imageDownload does not, id is R.id.imageDownload, and
    // imageView and relativeLayout are never searched.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.imageDownload;
      ShapeableImageView imageDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageDownload == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      CircularRevealRelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a CircularRevealRelativeLayout.
      return new ItemDownloadedAnimationBinding((CircularRevealRelativeLayout) rootView,
          animationView, imageDownload, imageView, relativeLayout);
    }
    // getResourceName gives the readable name of the numeric ID in id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
