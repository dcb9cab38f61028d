/*
 * Binds the main screen layout and holds every view in it that other code touches. These are two
 * RecyclerViews, an EditText, a ProgressBar, a TabLayout, a ShimmerFrameLayout, a Lottie view, two
 * image buttons, and many linear and relative layouts. inflate builds the layout and passes the
 * root to bind. bind looks up all 27 children in a fixed order, stops at the first absent one and
 * throws with its name. Otherwise it hands them all to the private constructor. The public fields
 * are final and non-null once a binding exists, so callers can use them without checks.
 */
package com.syrinex.charging.animation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrinex.charging.animation.R;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final CircularRevealRelativeLayout animationLayout;

  /**
   * bottomLayout is a TabLayout, not a plain container, so callers work with it through the tab
   * API.
   */
  @NonNull
  public final TabLayout bottomLayout;

  /**
   * Most btn fields are CircularRevealLinearLayout containers rather than button widgets. btnClose
   * and btnMenu are ShapeableImageViews, and btnPremium is a LottieAnimationView.
   */
  @NonNull
  public final CircularRevealLinearLayout btnApps;

  @NonNull
  public final CircularRevealLinearLayout btnBatteryInfo;

  @NonNull
  public final ShapeableImageView btnClose;

  @NonNull
  public final CircularRevealLinearLayout btnFeedback;

  @NonNull
  public final CircularRevealLinearLayout btnGallery;

  @NonNull
  public final ShapeableImageView btnMenu;

  @NonNull
  public final LottieAnimationView btnPremium;

  @NonNull
  public final CircularRevealLinearLayout btnPrivacy;

  @NonNull
  public final CircularRevealLinearLayout btnRate;

  @NonNull
  public final CircularRevealLinearLayout btnShare;

  @NonNull
  public final CircularRevealLinearLayout btnTerms;

  @NonNull
  public final CircularRevealLinearLayout btnTheme;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final CircularRevealRelativeLayout downloadLayout;

  /**
   * downloadedAnimationRecyclerView, linearLayout and noDownload use the same ids as in
   * ActivityDownloadedBinding. Each binding resolves them only inside the root it was given.
   */
  @NonNull
  public final RecyclerView downloadedAnimationRecyclerView;

  /**
   * editSearch is the platform EditText, not a Material text field.
   */
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final CircularRevealLinearLayout layoutShimmer;

  @NonNull
  public final CircularRevealLinearLayout linearLayout;

  @NonNull
  public final CircularRevealLinearLayout noDownload;

  @NonNull
  public final CircularRevealLinearLayout notDataFoundLayout;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final CircularRevealLinearLayout searchLayout;

  @NonNull
  public final CircularRevealRelativeLayout settingLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final CircularRevealLinearLayout topLayout;

  /**
   * The parameter order must match the call in bind exactly. Many neighbouring parameters share a
   * type, such as btnPrivacy through btnTheme, which are all CircularRevealLinearLayout. A swapped
   * argument would still compile and would bind the wrong view.
   */
  private ActivityMainBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull CircularRevealRelativeLayout animationLayout, @NonNull TabLayout bottomLayout,
      @NonNull CircularRevealLinearLayout btnApps,
      @NonNull CircularRevealLinearLayout btnBatteryInfo, @NonNull ShapeableImageView btnClose,
      @NonNull CircularRevealLinearLayout btnFeedback,
      @NonNull CircularRevealLinearLayout btnGallery, @NonNull ShapeableImageView btnMenu,
      @NonNull LottieAnimationView btnPremium, @NonNull CircularRevealLinearLayout btnPrivacy,
      @NonNull CircularRevealLinearLayout btnRate, @NonNull CircularRevealLinearLayout btnShare,
      @NonNull CircularRevealLinearLayout btnTerms, @NonNull CircularRevealLinearLayout btnTheme,
      @NonNull RecyclerView categoryRecyclerView,
      @NonNull CircularRevealRelativeLayout downloadLayout,
      @NonNull RecyclerView downloadedAnimationRecyclerView, @NonNull EditText editSearch,
      @NonNull CircularRevealLinearLayout layoutShimmer,
      @NonNull CircularRevealLinearLayout linearLayout,
      @NonNull CircularRevealLinearLayout noDownload,
      @NonNull CircularRevealLinearLayout notDataFoundLayout, @NonNull ProgressBar progressbar,
      @NonNull CircularRevealLinearLayout searchLayout,
      @NonNull CircularRevealRelativeLayout settingLayout,
      @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull CircularRevealLinearLayout topLayout) {
    this.rootView = rootView;
    this.animationLayout = animationLayout;
    this.bottomLayout = bottomLayout;
    this.btnApps = btnApps;
    this.btnBatteryInfo = btnBatteryInfo;
    this.btnClose = btnClose;
    this.btnFeedback = btnFeedback;
    this.btnGallery = btnGallery;
    this.btnMenu = btnMenu;
    this.btnPremium = btnPremium;
    this.btnPrivacy = btnPrivacy;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.btnTerms = btnTerms;
    this.btnTheme = btnTheme;
    this.categoryRecyclerView = categoryRecyclerView;
    this.downloadLayout = downloadLayout;
    this.downloadedAnimationRecyclerView = downloadedAnimationRecyclerView;
    this.editSearch = editSearch;
    this.layoutShimmer = layoutShimmer;
    this.linearLayout = linearLayout;
    this.noDownload = noDownload;
    this.notDataFoundLayout = notDataFoundLayout;
    this.progressbar = progressbar;
    this.searchLayout = searchLayout;
    this.settingLayout = settingLayout;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout attributes against.
    // The root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; attaching happens after inflation. When
    // attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is set before every lookup, so when a lookup breaks out, id still holds the missing
    // view's id. If btnRate and topLayout are both absent, btnRate is reported, because it is the
    // 11th of 27 checks and topLayout is the last.
    missingId: {
      id = R.id.animationLayout;
      // The local's declared type acts as a check: a view of a different class under this id fails
      // with a ClassCastException when it is assigned.
      CircularRevealRelativeLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      TabLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnApps;
      CircularRevealLinearLayout btnApps = ViewBindings.findChildViewById(rootView, id);
      if (btnApps == null) {
        break missingId;
      }

      id = R.id.btnBatteryInfo;
      CircularRevealLinearLayout btnBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnBatteryInfo == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ShapeableImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      CircularRevealLinearLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      CircularRevealLinearLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ShapeableImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      LottieAnimationView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      CircularRevealLinearLayout btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnRate;
      CircularRevealLinearLayout btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btnShare;
      CircularRevealLinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      CircularRevealLinearLayout btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btnTheme;
      CircularRevealLinearLayout btnTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnTheme == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      // categoryRecyclerView and downloadedAnimationRecyclerView share a type, so confusing their
      // ids or arguments would compile without error.
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      CircularRevealRelativeLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.downloadedAnimationRecyclerView;
      RecyclerView downloadedAnimationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (downloadedAnimationRecyclerView == null) {
        break missingId;
      }

      id = R.id.editSearch;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      CircularRevealLinearLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      CircularRevealLinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.noDownload;
      CircularRevealLinearLayout noDownload = ViewBindings.findChildViewById(rootView, id);
      if (noDownload == null) {
        break missingId;
      }

      id = R.id.notDataFoundLayout;
      CircularRevealLinearLayout notDataFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (notDataFoundLayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      CircularRevealLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      CircularRevealRelativeLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      // The shimmer container is a ShimmerFrameLayout, while layoutShimmer, found just before, is
      // a separate CircularRevealLinearLayout with its own id.
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      // topLayout is the last check, so reaching the return means all 27 lookups succeeded.
      CircularRevealLinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root must itself be a CircularRevealLinearLayout; any other root class fails here with
      // a ClassCastException.
      return new ActivityMainBinding((CircularRevealLinearLayout) rootView, animationLayout,
          bottomLayout, btnApps, btnBatteryInfo, btnClose, btnFeedback, btnGallery, btnMenu,
          btnPremium, btnPrivacy, btnRate, btnShare, btnTerms, btnTheme, categoryRecyclerView,
          downloadLayout, downloadedAnimationRecyclerView, editSearch, layoutShimmer, linearLayout,
          noDownload, notDataFoundLayout, progressbar, searchLayout, settingLayout,
          shimmerFrameLayout, topLayout);
    }
    // getResourceName converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so every caller of bind or inflate
    // gets a complete binding or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
