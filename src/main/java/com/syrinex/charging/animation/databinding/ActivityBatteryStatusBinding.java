/*
 * View binding for the activity_battery_status layout: a FrameLayout container named adNative,
 * eight text views for battery readings and capacities, and an included toolbar. inflate passes
 * the new tree to bind, which finds every child by id in field order, wraps the toolbar include in
 * its own LayoutToolbarBinding, and throws a NullPointerException naming the first absent id; on
 * success the private constructor stores each view once in final fields.
 */
package com.syrinex.charging.animation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrinex.charging.animation.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityBatteryStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to this type without a check.
   */
  @NonNull
  private final CircularRevealLinearLayout rootView;

  /**
   * Required like every other child; a layout without this id makes bind throw.
   */
  @NonNull
  public final FrameLayout adNative;

  @NonNull
  public final MaterialTextView batteryTechTextView;

  @NonNull
  public final MaterialTextView currentCapacity;

  @NonNull
  public final MaterialTextView healthTextView;

  @NonNull
  public final MaterialTextView tempTextView;

  /**
   * Nested binding wrapping the included layout's root, not a view found directly.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView totalCapacity;

  @NonNull
  public final MaterialTextView txtPercentage;

  @NonNull
  public final MaterialTextView voltageTextView;

  private ActivityBatteryStatusBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull FrameLayout adNative, @NonNull MaterialTextView batteryTechTextView,
      @NonNull MaterialTextView currentCapacity, @NonNull MaterialTextView healthTextView,
      @NonNull MaterialTextView tempTextView, @NonNull LayoutToolbarBinding toolbar,
      @NonNull MaterialTextView totalCapacity, @NonNull MaterialTextView txtPercentage,
      @NonNull MaterialTextView voltageTextView) {
    this.rootView = rootView;
    this.adNative = adNative;
    this.batteryTechTextView = batteryTechTextView;
    this.currentCapacity = currentCapacity;
    this.healthTextView = healthTextView;
    this.tempTextView = tempTextView;
    this.toolbar = toolbar;
    this.totalCapacity = totalCapacity;
    this.txtPercentage = txtPercentage;
    this.voltageTextView = voltageTextView;
  }

  @Override
  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_battery_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before the lookup, so breaking out leaves id at the failing view for
    // the message below.
    missingId: {
      id = R.id.adNative;
      FrameLayout adNative = ViewBindings.findChildViewById(rootView, id);
      if (adNative == null) {
        break missingId;
      }

      id = R.id.batteryTechTextView;
      MaterialTextView batteryTechTextView = ViewBindings.findChildViewById(rootView, id);
      if (batteryTechTextView == null) {
        break missingId;
      }

      id = R.id.currentCapacity;
      MaterialTextView currentCapacity = ViewBindings.findChildViewById(rootView, id);
      if (currentCapacity == null) {
        break missingId;
      }

      id = R.id.healthTextView;
      MaterialTextView healthTextView = ViewBindings.findChildViewById(rootView, id);
      if (healthTextView == null) {
        break missingId;
      }

      id = R.id.tempTextView;
      MaterialTextView tempTextView = ViewBindings.findChildViewById(rootView, id);
      if (tempTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only the include's root is needed to build the nested
      // binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so if totalCapacity or a later
      // view is absent it is discarded along with the exception.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.totalCapacity;
      MaterialTextView totalCapacity = ViewBindings.findChildViewById(rootView, id);
      if (totalCapacity == null) {
        break missingId;
      }

      id = R.id.txtPercentage;
      MaterialTextView txtPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentage == null) {
        break missingId;
      }

      id = R.id.voltageTextView;
      MaterialTextView voltageTextView = ViewBindings.findChildViewById(rootView, id);
      if (voltageTextView == null) {
        break missingId;
      }

      // Argument order matches the private constructor, with the nested toolbar binding in place
      // of the raw include view.
      return new ActivityBatteryStatusBinding((CircularRevealLinearLayout) rootView, adNative,
          batteryTechTextView, currentCapacity, healthTextView, tempTextView, binding_toolbar,
          totalCapacity, txtPercentage, voltageTextView);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
