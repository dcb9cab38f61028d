/*
 * Binds item_shimmer_effect_subcategory, whose only bound view is its CircularRevealLinearLayout
 * root. inflate builds it from R.layout.item_shimmer_effect_subcategory, can add it to a parent,
 * and hands the root to bind. bind does no child lookups. It checks for null, casts, and exposes
 * the same root object through both getRoot and the shimmer field.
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

public final class ItemShimmerEffectSubcategoryBinding implements ViewBinding {
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final CircularRevealLinearLayout shimmer;

  private ItemShimmerEffectSubcategoryBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull CircularRevealLinearLayout shimmer) {
    this.rootView = rootView;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerEffectSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerEffectSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent below only on request. parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shimmer_effect_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerEffectSubcategoryBinding bind(@NonNull View rootView) {
    // The explicit null check gives the message "rootView" instead of a failure during the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done: shimmer is the root cast to CircularRevealLinearLayout, so it is the same
    // object that getRoot returns. Another root type throws ClassCastException.
    CircularRevealLinearLayout shimmer = (CircularRevealLinearLayout) rootView;

    return new ItemShimmerEffectSubcategoryBinding((CircularRevealLinearLayout) rootView, shimmer);
  }
}
