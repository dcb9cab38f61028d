/*
 * Holds typed references to the views of the item_sub_category layout. inflate creates the layout
 * and passes its root to bind. bind looks up seven required child views by id and returns a
 * binding holding them with the root, or throws naming the first id it could not find. The root
 * must be a CircularRevealRelativeLayout, since bind casts it, and the binding only stores
 * references without adding behavior to the views.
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
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSubCategoryBinding implements ViewBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CircularRevealRelativeLayout download;

  @NonNull
  public final ShapeableImageView imageDownload;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final CircularRevealLinearLayout layoutOfExplore;

  @NonNull
  public final LottieAnimationView premiumLottie;

  @NonNull
  public final CircularRevealRelativeLayout relativeLayout;

  /**
   * Private, so bind is the only way to get a binding, and only after every view was found
   * non-null.
   */
  private ItemSubCategoryBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CircularRevealRelativeLayout download,
      @NonNull ShapeableImageView imageDownload, @NonNull ShapeableImageView imageView,
      @NonNull CircularRevealLinearLayout layoutOfExplore,
      @NonNull LottieAnimationView premiumLottie,
      @NonNull CircularRevealRelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.download = download;
    this.imageDownload = imageDownload;
    this.imageView = imageView;
    this.layoutOfExplore = layoutOfExplore;
    this.premiumLottie = premiumLottie;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches afterwards, so bind receives the inflated
    // layout itself rather than the parent; a non-null parent still supplies layout params. With
    // attachToParent true the parent must not be null, as addView is called on it.
    View root = inflater.inflate(R.layout.item_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so on break the id still names the view that was
    // missing. Lookups run in this fixed order and the first missing one wins; for example, if
    // both download and imageView are absent, the error names download.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.download;
      CircularRevealRelativeLayout download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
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

      id = R.id.layoutOfExplore;
      CircularRevealLinearLayout layoutOfExplore = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfExplore == null) {
        break missingId;
      }

      id = R.id.premiumLottie;
      LottieAnimationView premiumLottie = ViewBindings.findChildViewById(rootView, id);
      if (premiumLottie == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      CircularRevealRelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is another view type.
      return new ItemSubCategoryBinding((CircularRevealRelativeLayout) rootView, animationView,
          download, imageDownload, imageView, layoutOfExplore, premiumLottie, relativeLayout);
    }
    // getResourceName gives the full package:type/name form, so the message points at the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
