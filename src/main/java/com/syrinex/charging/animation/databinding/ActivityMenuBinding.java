/*
 * Binds the views of the activity_menu layout to typed fields, so callers reach them without their
 * own lookups. Both inflate methods build the view tree and pass its root to bind. bind finds each
 * required child by id in a fixed order, wraps the included toolbar view in its own binding, and
 * calls the private constructor. If any child is missing, bind throws a NullPointerException that
 * names that id. Every field is final and set once, so an instance holds every view bind found,
 * and getRoot returns the view bind was given.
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
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityMenuBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it typed as the layout's root
   * class.
   */
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final MaterialTextView batteryPercentageText;

  @NonNull
  public final CircularRevealRelativeLayout btnClosingMethod;

  @NonNull
  public final CircularRevealRelativeLayout btnDuration;

  @NonNull
  public final CircularRevealRelativeLayout btnLayoutThemeMode;

  @NonNull
  public final CircularRevealRelativeLayout btnSetAlarm;

  @NonNull
  public final MaterialTextView closingMethod;

  @NonNull
  public final CircularRevealRelativeLayout layoutSound;

  @NonNull
  public final MaterialTextView layoutSoundText;

  @NonNull
  public final MaterialTextView playDuration;

  @NonNull
  public final MaterialTextView showAnimationText;

  @NonNull
  public final MaterialTextView showLockScreenText;

  @NonNull
  public final AppCompatToggleButton switchLock;

  @NonNull
  public final AppCompatToggleButton switchPer;

  @NonNull
  public final AppCompatToggleButton switchShow;

  @NonNull
  public final AppCompatToggleButton switchSound;

  /**
   * Holds the result of LayoutToolbarBinding.bind on the included toolbar view, not the view
   * itself, so the toolbar's children are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarInclude;

  @NonNull
  public final MaterialTextView txtThemeMode;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling this.
   */
  private ActivityMenuBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull MaterialTextView batteryPercentageText,
      @NonNull CircularRevealRelativeLayout btnClosingMethod,
      @NonNull CircularRevealRelativeLayout btnDuration,
      @NonNull CircularRevealRelativeLayout btnLayoutThemeMode,
      @NonNull CircularRevealRelativeLayout btnSetAlarm,
      @NonNull MaterialTextView closingMethod,
      @NonNull CircularRevealRelativeLayout layoutSound,
      @NonNull MaterialTextView layoutSoundText, @NonNull MaterialTextView playDuration,
      @NonNull MaterialTextView showAnimationText, @NonNull MaterialTextView showLockScreenText,
      @NonNull AppCompatToggleButton switchLock, @NonNull AppCompatToggleButton switchPer,
      @NonNull AppCompatToggleButton switchShow, @NonNull AppCompatToggleButton switchSound,
      @NonNull LayoutToolbarBinding toolbarInclude, @NonNull MaterialTextView txtThemeMode) {
    this.rootView = rootView;
    this.batteryPercentageText = batteryPercentageText;
    this.btnClosingMethod = btnClosingMethod;
    this.btnDuration = btnDuration;
    this.btnLayoutThemeMode = btnLayoutThemeMode;
    this.btnSetAlarm = btnSetAlarm;
    this.closingMethod = closingMethod;
    this.layoutSound = layoutSound;
    this.layoutSoundText = layoutSoundText;
    this.playDuration = playDuration;
    this.showAnimationText = showAnimationText;
    this.showLockScreenText = showLockScreenText;
    this.switchLock = switchLock;
    this.switchPer = switchPer;
    this.switchShow = switchShow;
    this.switchSound = switchSound;
    this.toolbarInclude = toolbarInclude;
    this.txtThemeMode = txtThemeMode;
  }

  @Override
  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the returned View is
    // the layout root rather than the parent. The parent is still passed so the root's layout
    // parameters suit that parent's type.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // A freshly inflated tree should contain every id bind expects, so failure here points to a
    // mismatch between this class and the layout file.
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the one throw
    // below it. Only the first missing view, in the order written, is reported, and the views
    // after it are never looked up.
    missingId: {
      id = R.id.batteryPercentageText;
      // The lookup's result is assigned to a typed local, so a view of another class under this id
      // fails with ClassCastException rather than returning null.
      MaterialTextView batteryPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (batteryPercentageText == null) {
        break missingId;
      }

      // Example: if batteryPercentageText is found but this lookup returns null, id still holds
      // R.id.btnClosingMethod at the break, so the message names btnClosingMethod and not an
      // earlier view.
      id = R.id.btnClosingMethod;
      CircularRevealRelativeLayout btnClosingMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnClosingMethod == null) {
        break missingId;
      }

      id = R.id.btnDuration;
      CircularRevealRelativeLayout btnDuration = ViewBindings.findChildViewById(rootView, id);
      if (btnDuration == null) {
        break missingId;
      }

      id = R.id.btnLayoutThemeMode;
      CircularRevealRelativeLayout btnLayoutThemeMode = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutThemeMode == null) {
        break missingId;
      }

      id = R.id.btnSetAlarm;
      CircularRevealRelativeLayout btnSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAlarm == null) {
        break missingId;
      }

      id = R.id.closingMethod;
      MaterialTextView closingMethod = ViewBindings.findChildViewById(rootView, id);
      if (closingMethod == null) {
        break missingId;
      }

      id = R.id.layoutSound;
      CircularRevealRelativeLayout layoutSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSound == null) {
        break missingId;
      }

      id = R.id.layoutSoundText;
      MaterialTextView layoutSoundText = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundText == null) {
        break missingId;
      }

      id = R.id.playDuration;
      MaterialTextView playDuration = ViewBindings.findChildViewById(rootView, id);
      if (playDuration == null) {
        break missingId;
      }

      id = R.id.showAnimationText;
      MaterialTextView showAnimationText = ViewBindings.findChildViewById(rootView, id);
      if (showAnimationText == null) {
        break missingId;
      }

      id = R.id.showLockScreenText;
      MaterialTextView showLockScreenText = ViewBindings.findChildViewById(rootView, id);
      if (showLockScreenText == null) {
        break missingId;
      }

      id = R.id.switchLock;
      AppCompatToggleButton switchLock = ViewBindings.findChildViewById(rootView, id);
      if (switchLock == null) {
        break missingId;
      }

      id = R.id.switchPer;
      AppCompatToggleButton switchPer = ViewBindings.findChildViewById(rootView, id);
      if (switchPer == null) {
        break missingId;
      }

      id = R.id.switchShow;
      AppCompatToggleButton switchShow = ViewBindings.findChildViewById(rootView, id);
      if (switchShow == null) {
        break missingId;
      }

      id = R.id.switchSound;
      AppCompatToggleButton switchSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSound == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      // Looked up as a plain View because it is the root of an included layout, which is wrapped
      // below instead of being stored directly.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Anything LayoutToolbarBinding.bind throws propagates from here, before txtThemeMode is
      // checked.
      LayoutToolbarBinding binding_toolbarInclude = LayoutToolbarBinding.bind(toolbarInclude);

      id = R.id.txtThemeMode;
      MaterialTextView txtThemeMode = ViewBindings.findChildViewById(rootView, id);
      if (txtThemeMode == null) {
        break missingId;
      }

      // The cast requires the given view to be a CircularRevealLinearLayout. Any other root type
      // fails here with ClassCastException, even after every child was found.
      return new ActivityMenuBinding((CircularRevealLinearLayout) rootView, batteryPercentageText,
          btnClosingMethod, btnDuration, btnLayoutThemeMode, btnSetAlarm, closingMethod,
          layoutSound, layoutSoundText, playDuration, showAnimationText, showLockScreenText,
          switchLock, switchPer, switchShow, switchSound, binding_toolbarInclude, txtThemeMode);
    }
    // Reached only by a break, when id holds the failing lookup's resource id. getResourceName
    // turns it into a full name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
