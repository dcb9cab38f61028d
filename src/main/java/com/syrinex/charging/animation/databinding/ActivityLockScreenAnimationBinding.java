/*
 * Binds the lock-screen layout: a Lottie animation view, four MaterialTextViews, an image view, a
 * layout that holds the video, and an AGCA_FullScreenVideoView. inflate builds the layout and
 * passes the root to bind. bind finds eight children in a fixed order and throws, naming the first
 * one that is missing. Otherwise it builds a binding whose root object is also stored as
 * sfMainLinearLayout.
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
import com.syrinex.charging.animation.utils.AGCA_FullScreenVideoView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityLockScreenAnimationBinding implements ViewBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialTextView chargingTiming;

  @NonNull
  public final ShapeableImageView imgClick;

  @NonNull
  public final CircularRevealRelativeLayout layoutVideo;

  /**
   * sfMainLinearLayout is never looked up by id; bind fills it with the same object as rootView.
   */
  @NonNull
  public final CircularRevealRelativeLayout sfMainLinearLayout;

  @NonNull
  public final MaterialTextView textClock;

  @NonNull
  public final MaterialTextView textDate;

  @NonNull
  public final MaterialTextView txtPercentage;

  @NonNull
  public final AGCA_FullScreenVideoView videoView;

  private ActivityLockScreenAnimationBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialTextView chargingTiming,
      @NonNull ShapeableImageView imgClick, @NonNull CircularRevealRelativeLayout layoutVideo,
      @NonNull CircularRevealRelativeLayout sfMainLinearLayout,
      @NonNull MaterialTextView textClock, @NonNull MaterialTextView textDate,
      @NonNull MaterialTextView txtPercentage, @NonNull AGCA_FullScreenVideoView videoView) {
    // Every field is final and assigned once here, so a binding always refers to the views of the
    // one layout it was built from.
    this.rootView = rootView;
    this.animationView = animationView;
    this.chargingTiming = chargingTiming;
    this.imgClick = imgClick;
    this.layoutVideo = layoutVideo;
    this.sfMainLinearLayout = sfMainLinearLayout;
    this.textClock = textClock;
    this.textDate = textDate;
    this.txtPercentage = txtPercentage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockScreenAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockScreenAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately. When attachToParent is
    // true the parent must be non-null, since addView is called on it without a check.
    View root = inflater.inflate(R.layout.activity_lock_screen_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockScreenAnimationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the view that was not
    // found. If textClock and videoView are both absent, textClock is reported because it comes
    // earlier.
    missingId: {
      id = R.id.animationView;
      // The declared type of each local acts as a check: a view of another class under this id
      // fails with a ClassCastException when it is assigned.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.chargingTiming;
      MaterialTextView chargingTiming = ViewBindings.findChildViewById(rootView, id);
      if (chargingTiming == null) {
        break missingId;
      }

      id = R.id.imgClick;
      ShapeableImageView imgClick = ViewBindings.findChildViewById(rootView, id);
      if (imgClick == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      CircularRevealRelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.textClock;
      MaterialTextView textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.textDate;
      MaterialTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.txtPercentage;
      MaterialTextView txtPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentage == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The video view is typed as the app's own AGCA_FullScreenVideoView, so the layout must
      // declare that class under this id.
      AGCA_FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for sfMainLinearLayout, so both fields
      // hold the same layout. A root of any other class fails with a ClassCastException.
      return new ActivityLockScreenAnimationBinding((CircularRevealRelativeLayout) rootView,
          animationView, chargingTiming, imgClick, layoutVideo,
          (CircularRevealRelativeLayout) rootView, textClock, textDate, txtPercentage, videoView);
    }
    // The numeric id becomes its resource name, so the message states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
