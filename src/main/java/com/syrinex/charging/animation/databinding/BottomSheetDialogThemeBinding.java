/*
 * Gives typed access to the theme bottom-sheet layout: three CircularRevealLinearLayout
 * containers, three ShapeableImageViews and three text labels under a CircularRevealLinearLayout
 * root. The inflate overloads create the view and pass it to bind, which resolves all nine
 * children by id before the private constructor stores them in final fields. A view lacking any
 * one child yields no binding at all, so callers can use every field without null checks.
 */
package com.syrinex.charging.animation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrinex.charging.animation.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetDialogThemeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type narrows ViewBinding's View to the
   * layout's actual root class.
   */
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final ShapeableImageView DefaultMode;

  @NonNull
  public final CircularRevealLinearLayout btnLayoutOfDark;

  @NonNull
  public final CircularRevealLinearLayout btnLayoutOfDefault;

  @NonNull
  public final CircularRevealLinearLayout btnLayoutOfLight;

  @NonNull
  public final ShapeableImageView darkMode;

  @NonNull
  public final ShapeableImageView lightMode;

  @NonNull
  public final MaterialTextView txtDark;

  @NonNull
  public final MaterialTextView txtDefault;

  @NonNull
  public final MaterialTextView txtLight;

  private BottomSheetDialogThemeBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull ShapeableImageView DefaultMode,
      @NonNull CircularRevealLinearLayout btnLayoutOfDark,
      @NonNull CircularRevealLinearLayout btnLayoutOfDefault,
      @NonNull CircularRevealLinearLayout btnLayoutOfLight, @NonNull ShapeableImageView darkMode,
      @NonNull ShapeableImageView lightMode, @NonNull MaterialTextView txtDark,
      @NonNull MaterialTextView txtDefault, @NonNull MaterialTextView txtLight) {
    this.rootView = rootView;
    this.DefaultMode = DefaultMode;
    this.btnLayoutOfDark = btnLayoutOfDark;
    this.btnLayoutOfDefault = btnLayoutOfDefault;
    this.btnLayoutOfLight = btnLayoutOfLight;
    this.darkMode = darkMode;
    this.lightMode = lightMode;
    this.txtDark = txtDark;
    this.txtDefault = txtDefault;
    this.txtLight = txtLight;
  }

  @Override
  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed because inflating with attach set to true returns the parent rather
    // than the layout root, and bind needs the layout root. The manual add then handles attaching;
    // a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogThemeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id, so the first missing view is reported after the break.
    int id;
    missingId: {
      // Lookups run in field order. When several children are absent, only the earliest one in
      // this sequence is reported.
      id = R.id.DefaultMode;
      ShapeableImageView DefaultMode = ViewBindings.findChildViewById(rootView, id);
      if (DefaultMode == null) {
        break missingId;
      }

      id = R.id.btnLayoutOfDark;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The container ids can therefore sit at any depth below the root.
      CircularRevealLinearLayout btnLayoutOfDark = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutOfDark == null) {
        break missingId;
      }

      id = R.id.btnLayoutOfDefault;
      CircularRevealLinearLayout btnLayoutOfDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutOfDefault == null) {
        break missingId;
      }

      id = R.id.btnLayoutOfLight;
      CircularRevealLinearLayout btnLayoutOfLight = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutOfLight == null) {
        break missingId;
      }

      id = R.id.darkMode;
      ShapeableImageView darkMode = ViewBindings.findChildViewById(rootView, id);
      if (darkMode == null) {
        break missingId;
      }

      id = R.id.lightMode;
      ShapeableImageView lightMode = ViewBindings.findChildViewById(rootView, id);
      if (lightMode == null) {
        break missingId;
      }

      id = R.id.txtDark;
      MaterialTextView txtDark = ViewBindings.findChildViewById(rootView, id);
      if (txtDark == null) {
        break missingId;
      }

      id = R.id.txtDefault;
      MaterialTextView txtDefault = ViewBindings.findChildViewById(rootView, id);
      if (txtDefault == null) {
        break missingId;
      }

      id = R.id.txtLight;
      MaterialTextView txtLight = ViewBindings.findChildViewById(rootView, id);
      if (txtLight == null) {
        break missingId;
      }

      // The root must itself be a CircularRevealLinearLayout; otherwise this cast throws
      // ClassCastException after all nine lookups have succeeded.
      return new BottomSheetDialogThemeBinding((CircularRevealLinearLayout) rootView, DefaultMode,
          btnLayoutOfDark, btnLayoutOfDefault, btnLayoutOfLight, darkMode, lightMode, txtDark,
          txtDefault, txtLight);
    }
    // Example: if lightMode and txtDark are both absent, the break is taken with id equal to
    // R.id.lightMode. txtDark is never searched, and the exception names lightMode only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
