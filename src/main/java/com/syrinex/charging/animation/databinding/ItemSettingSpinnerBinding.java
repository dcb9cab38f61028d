/*
 * Binds item_setting_spinner, whose whole layout is a single MaterialTextView. inflate builds it
 * from R.layout.item_setting_spinner and can add it to a parent. bind only checks the root for
 * null and casts it, since the binding has no child fields and getRoot is its only accessor.
 */
package com.syrinex.charging.animation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrinex.charging.animation.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemSettingSpinnerBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private ItemSettingSpinnerBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_setting_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingSpinnerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a MaterialTextView, otherwise this cast throws ClassCastException.
    return new ItemSettingSpinnerBinding((MaterialTextView) rootView);
  }
}
