/*
 * Wraps the theme-mode dialog layout: a cancel text view and three ShapeableImageViews under a
 * CircularRevealRelativeLayout root. The inflate overloads produce the view and pass it to bind.
 * bind resolves the four ids in a fixed order, stopping at the first one missing, and otherwise
 * hands all four views to the private constructor. Fields are final, so a binding stays tied to
 * the views it was built with.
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
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogThemeModeBinding implements ViewBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final MaterialTextView cancel;

  /**
   * The three image fields are looked up in the order dark, light, then system. That order decides
   * which one is reported when several are absent.
   */
  @NonNull
  public final ShapeableImageView selectDarkMode;

  @NonNull
  public final ShapeableImageView selectLightMode;

  @NonNull
  public final ShapeableImageView selectSystem;

  private DialogThemeModeBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull MaterialTextView cancel, @NonNull ShapeableImageView selectDarkMode,
      @NonNull ShapeableImageView selectLightMode, @NonNull ShapeableImageView selectSystem) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.selectDarkMode = selectDarkMode;
    this.selectLightMode = selectLightMode;
    this.selectSystem = selectSystem;
  }

  @Override
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so bind sees the layout root. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_theme_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeModeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id, so the first missing view is reported after the break.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.selectDarkMode;
      // findChildViewById searches below rootView, not rootView itself, so none of these ids can
      // refer to the root.
      ShapeableImageView selectDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (selectDarkMode == null) {
        break missingId;
      }

      id = R.id.selectLightMode;
      ShapeableImageView selectLightMode = ViewBindings.findChildViewById(rootView, id);
      if (selectLightMode == null) {
        break missingId;
      }

      id = R.id.selectSystem;
      ShapeableImageView selectSystem = ViewBindings.findChildViewById(rootView, id);
      if (selectSystem == null) {
        break missingId;
      }

      // Casting requires a CircularRevealRelativeLayout root; another class throws
      // ClassCastException even after all four lookups succeed.
      return new DialogThemeModeBinding((CircularRevealRelativeLayout) rootView, cancel,
          selectDarkMode, selectLightMode, selectSystem);
    }
    // Example: if selectLightMode and selectSystem are both missing, id is R.id.selectLightMode
    // when the break happens. selectSystem is never searched, and only selectLightMode is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
