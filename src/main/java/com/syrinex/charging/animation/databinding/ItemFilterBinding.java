/*
 * Binds item_filter, whose only bound view is its root, a CircularRevealRelativeLayout. inflate
 * builds it from R.layout.item_filter, can add it to a parent, and passes it to bind. bind does no
 * child lookups. It checks the root for null, casts it, and stores the same object as both the
 * private root and mainLayout.
 */
package com.syrinex.charging.animation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrinex.charging.animation.R;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final CircularRevealRelativeLayout mainLayout;

  private ItemFilterBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull CircularRevealRelativeLayout mainLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // The explicit null check gives the exception the message "rootView" instead of failing later
    // during the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainLayout is the root itself, not a child, so binding.mainLayout and getRoot() return the
    // same object. A root of any other type throws ClassCastException here.
    CircularRevealRelativeLayout mainLayout = (CircularRevealRelativeLayout) rootView;

    return new ItemFilterBinding((CircularRevealRelativeLayout) rootView, mainLayout);
  }
}
