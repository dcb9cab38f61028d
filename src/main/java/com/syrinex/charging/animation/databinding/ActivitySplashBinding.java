/*
 * Wraps the activity_splash layout, exposing its root container plus two required children, a
 * background image and a linear layout. The inflate overloads feed the inflated root into bind.
 * bind looks up bgScreen first and bottomLayoutOfNormal second, and throws with the name of
 * whichever is found missing first.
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
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView bgScreen;

  @NonNull
  public final CircularRevealLinearLayout bottomLayoutOfNormal;

  /**
   * Reached only from bind, once both children are non-null.
   */
  private ActivitySplashBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull ShapeableImageView bgScreen,
      @NonNull CircularRevealLinearLayout bottomLayoutOfNormal) {
    this.rootView = rootView;
    this.bgScreen = bgScreen;
    this.bottomLayoutOfNormal = bottomLayoutOfNormal;
  }

  @Override
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not the parent, goes to bind. Attaching
    // follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // If bgScreen is missing, the break fires with id = R.id.bgScreen, and bottomLayoutOfNormal is
    // never searched.
    missingId: {
      id = R.id.bgScreen;
      ShapeableImageView bgScreen = ViewBindings.findChildViewById(rootView, id);
      if (bgScreen == null) {
        break missingId;
      }

      id = R.id.bottomLayoutOfNormal;
      CircularRevealLinearLayout bottomLayoutOfNormal = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutOfNormal == null) {
        break missingId;
      }

      return new ActivitySplashBinding((CircularRevealRelativeLayout) rootView, bgScreen,
          bottomLayoutOfNormal);
    }
    // Converts the failing ID into its resource name, so the exception message reads like
    // "...id/bottomLayoutOfNormal" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
