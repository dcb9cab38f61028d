/*
 * Binds item_shimmer_effect_category, whose only bound view is its CircularRevealLinearLayout
 * root. inflate builds it from R.layout.item_shimmer_effect_category, can add it to a parent, and
 * passes the root to bind. bind does no child lookups. It checks for null and stores the same root
 * object both privately and as shimmer.
 */
package com.syrinex.charging.animation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrinex.charging.animation.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;

public final class ItemShimmerEffectCategoryBinding implements ViewBinding {
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final CircularRevealLinearLayout shimmer;

  private ItemShimmerEffectCategoryBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull CircularRevealLinearLayout shimmer) {
    this.rootView = rootView;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller places getRoot() itself.
   */
  @NonNull
  public static ItemShimmerEffectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerEffectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shimmer_effect_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerEffectCategoryBinding bind(@NonNull View rootView) {
    // The explicit check gives the exception the message "rootView" before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // shimmer is the root itself, so binding.shimmer and getRoot() are the same object. A root of
    // another type throws ClassCastException here.
    CircularRevealLinearLayout shimmer = (CircularRevealLinearLayout) rootView;

    return new ItemShimmerEffectCategoryBinding((CircularRevealLinearLayout) rootView, shimmer);
  }
}
