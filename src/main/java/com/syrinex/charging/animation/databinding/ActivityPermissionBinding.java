/*
 * Binds the activity_permission layout: a CardView, a LottieAnimationView, three
 * CircularRevealRelativeLayout sections, two toggle buttons and two text views. inflate builds the
 * tree and hands its root to bind, which looks each child up by id in a fixed order and then calls
 * the private constructor. Unlike the other bindings, bind throws at each failed lookup instead of
 * breaking to one shared throw. The result is the same: the first missing id is reported in a
 * NullPointerException, and no later lookup runs.
 */
package com.syrinex.charging.animation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrinex.charging.animation.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, typed as the layout's root class.
   */
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final CardView btnNext;

  @NonNull
  public final LottieAnimationView imageLayoutOne;

  @NonNull
  public final CircularRevealRelativeLayout layout1;

  @NonNull
  public final CircularRevealRelativeLayout layoutBattery;

  @NonNull
  public final CircularRevealRelativeLayout layoutDrawing;

  @NonNull
  public final MaterialTextView textNext;

  @NonNull
  public final AppCompatToggleButton toggleBattery;

  @NonNull
  public final AppCompatToggleButton toggleOverlay;

  @NonNull
  public final MaterialTextView txt;

  /**
   * Private, so an instance exists only after bind has found all nine children non-null.
   */
  private ActivityPermissionBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull CardView btnNext, @NonNull LottieAnimationView imageLayoutOne,
      @NonNull CircularRevealRelativeLayout layout1,
      @NonNull CircularRevealRelativeLayout layoutBattery,
      @NonNull CircularRevealRelativeLayout layoutDrawing,
      @NonNull MaterialTextView textNext,
      @NonNull AppCompatToggleButton toggleBattery,
      @NonNull AppCompatToggleButton toggleOverlay,
      @NonNull MaterialTextView txt) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imageLayoutOne = imageLayoutOne;
    this.layout1 = layout1;
    this.layoutBattery = layoutBattery;
    this.layoutDrawing = layoutDrawing;
    this.textNext = textNext;
    this.toggleBattery = toggleBattery;
    this.toggleOverlay = toggleOverlay;
    this.txt = txt;
  }

  @Override
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout parameters are not resolved against one and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for that parent
    // while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      // Precondition: a null parent together with attachToParent true throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so each throw names exactly the id that just failed.
    int id = R.id.btnNext;
    // The explicit cast means a view of another class under this id throws ClassCastException
    // instead of reaching the null check.
    CardView btnNext = (CardView) ViewBindings.findChildViewById(rootView, id);
    if (btnNext == null) {
      // Throwing here stops bind at once. Example: if btnNext is missing, none of the other eight
      // ids are looked up and only btnNext's full resource name appears in the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.imageLayoutOne;
    LottieAnimationView imageLayoutOne = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
    if (imageLayoutOne == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.layout1;
    CircularRevealRelativeLayout layout1 = (CircularRevealRelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (layout1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.layoutBattery;
    CircularRevealRelativeLayout layoutBattery = (CircularRevealRelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (layoutBattery == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.layoutDrawing;
    CircularRevealRelativeLayout layoutDrawing = (CircularRevealRelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (layoutDrawing == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.textNext;
    MaterialTextView textNext = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
    if (textNext == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.toggleBattery;
    // Both toggles are required. A layout without either one fails here or in the next lookup,
    // even when every earlier view was found.
    AppCompatToggleButton toggleBattery = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, id);
    if (toggleBattery == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.toggleOverlay;
    AppCompatToggleButton toggleOverlay = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, id);
    if (toggleOverlay == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Last child checked, so this throw can happen only after the other eight views were all
    // found.
    id = R.id.txt;
    MaterialTextView txt = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
    if (txt == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root cast requires a CircularRevealRelativeLayout; it runs only after every child lookup
    // has succeeded.
    return new ActivityPermissionBinding((CircularRevealRelativeLayout) rootView, btnNext, imageLayoutOne,
        layout1, layoutBattery, layoutDrawing, textNext, toggleBattery, toggleOverlay, txt);
  }
}
