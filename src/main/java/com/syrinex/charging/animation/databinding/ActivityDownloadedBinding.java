/*
 * Wraps the downloaded-animations layout so callers get typed, non-null view references instead of
 * repeated id lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up each required child in a fixed order and fails on the first one that is absent. bind
 * can also be called directly on a view inflated elsewhere.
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
import com.google.android.material.circularreveal.CircularRevealLinearLayout;

public final class ActivityDownloadedBinding implements ViewBinding {
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final RecyclerView downloadedAnimationRecyclerView;

  @NonNull
  public final CircularRevealLinearLayout linearLayout;

  @NonNull
  public final CircularRevealLinearLayout noDownload;

  @NonNull
  public final LayoutToolbarBinding toolbarInclude;

  /**
   * Only bind calls this constructor, so every field is set once, from a view that was already
   * found to be non-null.
   */
  private ActivityDownloadedBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull RecyclerView downloadedAnimationRecyclerView,
      @NonNull CircularRevealLinearLayout linearLayout,
      @NonNull CircularRevealLinearLayout noDownload, @NonNull LayoutToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.downloadedAnimationRecyclerView = downloadedAnimationRecyclerView;
    this.linearLayout = linearLayout;
    this.noDownload = noDownload;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, while attaching is
    // deferred. When attachToParent is true the parent must be non-null, because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.activity_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found. If linearLayout and noDownload are both absent, linearLayout is reported because it
    // is checked first.
    missingId: {
      id = R.id.downloadedAnimationRecyclerView;
      RecyclerView downloadedAnimationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (downloadedAnimationRecyclerView == null) {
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

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The toolbar is found as a plain View, then handed to LayoutToolbarBinding.bind to build
      // its own nested binding.
      LayoutToolbarBinding binding_toolbarInclude = LayoutToolbarBinding.bind(toolbarInclude);

      // The cast requires the root view to be a CircularRevealLinearLayout; any other root class
      // fails here with a ClassCastException.
      return new ActivityDownloadedBinding((CircularRevealLinearLayout) rootView,
          downloadedAnimationRecyclerView, linearLayout, noDownload, binding_toolbarInclude);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
