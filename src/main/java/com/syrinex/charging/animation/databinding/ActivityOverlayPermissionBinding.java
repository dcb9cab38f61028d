/*
 * Binds the activity_overlay_permission layout, which has one required child, a
 * LottieAnimationView, beneath a CircularRevealRelativeLayout root. inflate builds the tree and
 * calls bind, which checks the animation view and then builds the instance. A missing animation
 * view ends bind with a NullPointerException naming its id.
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

public final class ActivityOverlayPermissionBinding implements ViewBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationOverlay;

  /**
   * This is the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CircularRevealRelativeLayout layoutRoot;

  private ActivityOverlayPermissionBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull LottieAnimationView animationOverlay,
      @NonNull CircularRevealRelativeLayout layoutRoot) {
    this.rootView = rootView;
    this.animationOverlay = animationOverlay;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_overlay_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverlayPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only the animation lookup can break out of this block; the root needs no lookup.
    missingId: {
      id = R.id.animationOverlay;
      LottieAnimationView animationOverlay = ViewBindings.findChildViewById(rootView, id);
      if (animationOverlay == null) {
        break missingId;
      }

      // The root is reused for layoutRoot instead of being searched for, so no missing-id check
      // applies to it. A root of another type throws ClassCastException here.
      CircularRevealRelativeLayout layoutRoot = (CircularRevealRelativeLayout) rootView;

      return new ActivityOverlayPermissionBinding((CircularRevealRelativeLayout) rootView,
          animationOverlay, layoutRoot);
    }
    // Reached only when animationOverlay is null, so id always equals R.id.animationOverlay at
    // this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
