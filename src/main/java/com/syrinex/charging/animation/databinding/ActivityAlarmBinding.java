/*
 * View binding for the activity_alarm layout. inflate builds the view tree and hands it to bind,
 * which looks up each required child by id and fails with a NullPointerException naming the first
 * absent one; the included toolbar is wrapped in its own LayoutToolbarBinding. Fields are final
 * and set once by the private constructor, so a binding always holds the views found at bind time.
 */
package com.syrinex.charging.animation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrinex.charging.animation.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final CircularRevealRelativeLayout btnRingtone;

  @NonNull
  public final MaterialTextView enableAlarmText;

  @NonNull
  public final AppCompatToggleButton enableAlarmToggleButton;

  @NonNull
  public final LottieAnimationView lottieBattery;

  /**
   * Built by LayoutToolbarBinding.bind on the include's root view rather than found directly.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarInclude;

  private ActivityAlarmBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull CircularRevealRelativeLayout btnRingtone,
      @NonNull MaterialTextView enableAlarmText,
      @NonNull AppCompatToggleButton enableAlarmToggleButton,
      @NonNull LottieAnimationView lottieBattery, @NonNull LayoutToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnRingtone = btnRingtone;
    this.enableAlarmText = enableAlarmText;
    this.enableAlarmToggleButton = enableAlarmToggleButton;
    this.lottieBattery = lottieBattery;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added to parent only when asked, and the returned
    // binding wraps the layout root, not parent. Passing attachToParent true with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first absent view,
    // and lookup order decides which one is reported.
    missingId: {
      id = R.id.btnRingtone;
      CircularRevealRelativeLayout btnRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnRingtone == null) {
        break missingId;
      }

      id = R.id.enableAlarmText;
      MaterialTextView enableAlarmText = ViewBindings.findChildViewById(rootView, id);
      if (enableAlarmText == null) {
        break missingId;
      }

      id = R.id.enableAlarmToggleButton;
      AppCompatToggleButton enableAlarmToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (enableAlarmToggleButton == null) {
        break missingId;
      }

      id = R.id.lottieBattery;
      LottieAnimationView lottieBattery = ViewBindings.findChildViewById(rootView, id);
      if (lottieBattery == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarInclude = LayoutToolbarBinding.bind(toolbarInclude);

      return new ActivityAlarmBinding((CircularRevealLinearLayout) rootView, btnRingtone,
          enableAlarmText, enableAlarmToggleButton, lottieBattery, binding_toolbarInclude);
    }
    // Reached only through a break; getResourceName yields the full package:type/name form of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
