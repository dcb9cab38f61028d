/*
 * Connects the activity_preview layout to sixteen typed references, among them a
 * LottieAnimationView, an AGCA_FullScreenVideoView and several container layouts, so screen code
 * can drive them directly. The two inflate overloads create the view tree from the layout and pass
 * its root to bind, which callers may also use on an existing tree. bind resolves the children one
 * ID at a time and builds the holder only when none is missing. The first absent ID stops the
 * search and becomes the text of the thrown exception. After construction nothing in the object
 * changes.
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
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityPreviewBinding implements ViewBinding {
  /**
   * The top-level container, returned by getRoot. Its type comes from the cast in bind.
   */
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewPreview;

  @NonNull
  public final ShapeableImageView backArrow;

  /**
   * btnApplied, btnMusic and btnSound are held as CircularRevealLinearLayout containers rather
   * than as button types, and code using them sees only that type.
   */
  @NonNull
  public final CircularRevealLinearLayout btnApplied;

  @NonNull
  public final CircularRevealLinearLayout btnMusic;

  @NonNull
  public final CircularRevealLinearLayout btnSound;

  /**
   * hidePreviewLayout, layoutVideoPreview and toolbar are CircularRevealRelativeLayout containers.
   * A view nested inside one of them is still found, because lookups search below the root and not
   * only its direct children.
   */
  @NonNull
  public final CircularRevealRelativeLayout hidePreviewLayout;

  @NonNull
  public final ShapeableImageView imageSound;

  @NonNull
  public final ShapeableImageView imgApply;

  @NonNull
  public final ShapeableImageView imgMusic;

  @NonNull
  public final CircularRevealRelativeLayout layoutVideoPreview;

  @NonNull
  public final MaterialTextView textClockPreview;

  @NonNull
  public final MaterialTextView textDatePreview;

  @NonNull
  public final CircularRevealRelativeLayout toolbar;

  @NonNull
  public final MaterialTextView txtApply;

  @NonNull
  public final MaterialTextView txtPercentagePreview;

  /**
   * Declared with the AGCA_FullScreenVideoView type, so the element at this ID in the layout must
   * be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final AGCA_FullScreenVideoView videoViewPreview;

  /**
   * Only bind calls this, and only after all sixteen views are non-null.
   */
  private ActivityPreviewBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull LottieAnimationView animationViewPreview, @NonNull ShapeableImageView backArrow,
      @NonNull CircularRevealLinearLayout btnApplied, @NonNull CircularRevealLinearLayout btnMusic,
      @NonNull CircularRevealLinearLayout btnSound,
      @NonNull CircularRevealRelativeLayout hidePreviewLayout,
      @NonNull ShapeableImageView imageSound, @NonNull ShapeableImageView imgApply,
      @NonNull ShapeableImageView imgMusic,
      @NonNull CircularRevealRelativeLayout layoutVideoPreview,
      @NonNull MaterialTextView textClockPreview, @NonNull MaterialTextView textDatePreview,
      @NonNull CircularRevealRelativeLayout toolbar, @NonNull MaterialTextView txtApply,
      @NonNull MaterialTextView txtPercentagePreview,
      @NonNull AGCA_FullScreenVideoView videoViewPreview) {
    this.rootView = rootView;
    this.animationViewPreview = animationViewPreview;
    this.backArrow = backArrow;
    this.btnApplied = btnApplied;
    this.btnMusic = btnMusic;
    this.btnSound = btnSound;
    this.hidePreviewLayout = hidePreviewLayout;
    this.imageSound = imageSound;
    this.imgApply = imgApply;
    this.imgMusic = imgMusic;
    this.layoutVideoPreview = layoutVideoPreview;
    this.textClockPreview = textClockPreview;
    this.textDatePreview = textDatePreview;
    this.toolbar = toolbar;
    this.txtApply = txtApply;
    this.txtPercentagePreview = txtPercentagePreview;
    this.videoViewPreview = videoViewPreview;
  }

  @Override
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    // Hands back the stored root, the same instance bind received.
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment. The caller places the returned root itself, for
    // example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the return value. With
    // true, LayoutInflater would return the parent, which bind could not use as this root.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    // Attaching is done by hand, so parent must not be null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // A lookup failure in bind is thrown after the root was already added, so the parent can be
    // left holding it.
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves the block with id still set to the ID just searched, so the code after it
    // knows which view was absent.
    missingId: {
      // Lookups follow the field order, so if several views are missing only the first in this
      // order is reported. For example, with btnMusic and toolbar both absent, the message names
      // btnMusic.
      id = R.id.animationViewPreview;
      LottieAnimationView animationViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (animationViewPreview == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ShapeableImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btnApplied;
      CircularRevealLinearLayout btnApplied = ViewBindings.findChildViewById(rootView, id);
      if (btnApplied == null) {
        break missingId;
      }

      id = R.id.btnMusic;
      CircularRevealLinearLayout btnMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnMusic == null) {
        break missingId;
      }

      id = R.id.btnSound;
      CircularRevealLinearLayout btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.hidePreviewLayout;
      CircularRevealRelativeLayout hidePreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (hidePreviewLayout == null) {
        break missingId;
      }

      id = R.id.imageSound;
      ShapeableImageView imageSound = ViewBindings.findChildViewById(rootView, id);
      if (imageSound == null) {
        break missingId;
      }

      id = R.id.imgApply;
      ShapeableImageView imgApply = ViewBindings.findChildViewById(rootView, id);
      if (imgApply == null) {
        break missingId;
      }

      id = R.id.imgMusic;
      ShapeableImageView imgMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgMusic == null) {
        break missingId;
      }

      id = R.id.layoutVideoPreview;
      CircularRevealRelativeLayout layoutVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoPreview == null) {
        break missingId;
      }

      id = R.id.textClockPreview;
      MaterialTextView textClockPreview = ViewBindings.findChildViewById(rootView, id);
      if (textClockPreview == null) {
        break missingId;
      }

      id = R.id.textDatePreview;
      MaterialTextView textDatePreview = ViewBindings.findChildViewById(rootView, id);
      if (textDatePreview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CircularRevealRelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtApply;
      MaterialTextView txtApply = ViewBindings.findChildViewById(rootView, id);
      if (txtApply == null) {
        break missingId;
      }

      id = R.id.txtPercentagePreview;
      MaterialTextView txtPercentagePreview = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentagePreview == null) {
        break missingId;
      }

      id = R.id.videoViewPreview;
      AGCA_FullScreenVideoView videoViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoViewPreview == null) {
        break missingId;
      }

      return new ActivityPreviewBinding((CircularRevealRelativeLayout) rootView,
          animationViewPreview, backArrow, btnApplied, btnMusic, btnSound, hidePreviewLayout,
          imageSound, imgApply, imgMusic, layoutVideoPreview, textClockPreview, textDatePreview,
          toolbar, txtApply, txtPercentagePreview, videoViewPreview);
    }
    // getResourceName turns the numeric ID into its resource name for the message. An ID the
    // resources don't know would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
