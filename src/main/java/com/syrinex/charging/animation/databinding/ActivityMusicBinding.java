/*
 * Binds the views of the activity_music layout: a RecyclerView, two CircularRevealLinearLayout
 * children and an included toolbar. The flow is the same as in the other bindings: inflate builds
 * the tree and calls bind, and bind checks each id in order and builds the instance. A missing
 * view ends bind with a NullPointerException that names its id. getRoot returns the view passed to
 * bind.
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

public final class ActivityMusicBinding implements ViewBinding {
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final RecyclerView downloadedAnimationRecyclerView;

  @NonNull
  public final CircularRevealLinearLayout linearLayout;

  @NonNull
  public final CircularRevealLinearLayout noDownload;

  /**
   * Holds the binding made from the included toolbar view, not the view, so the toolbar's children
   * are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarInclude;

  private ActivityMusicBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull RecyclerView downloadedAnimationRecyclerView,
      @NonNull CircularRevealLinearLayout linearLayout,
      @NonNull CircularRevealLinearLayout noDownload,
      @NonNull LayoutToolbarBinding toolbarInclude) {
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
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is this layout's root. Attaching, when
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any lookup skips the constructor and lands on the throw below, with id still
    // holding the id of the view that was not found.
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
      // Fetched as a plain View since it roots an included layout that is wrapped on the next
      // step.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // This runs only after the toolbar view is known to be non-null, and its result becomes the
      // toolbarInclude field.
      LayoutToolbarBinding binding_toolbarInclude = LayoutToolbarBinding.bind(toolbarInclude);

      // The cast assumes the layout's root is a CircularRevealLinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityMusicBinding((CircularRevealLinearLayout) rootView,
          downloadedAnimationRecyclerView, linearLayout, noDownload, binding_toolbarInclude);
    }
    // Example: if noDownload is missing, id equals R.id.noDownload at the break, and the message
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
