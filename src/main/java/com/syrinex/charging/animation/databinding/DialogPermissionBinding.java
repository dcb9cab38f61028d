/*
 * Wraps the permission dialog layout, whose CardView root holds a cancel text view, a second text
 * view and a toggle button. The inflate overloads create the view and defer to bind. bind resolves
 * all three ids in order and stores them in final fields only if every one is present and the root
 * is a CardView.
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
import com.google.android.material.textview.MaterialTextView;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView cancel;

  @NonNull
  public final MaterialTextView showPlaySoundText;

  /**
   * Typed as AppCompatToggleButton, a CompoundButton, so callers read and set its state through
   * isChecked and setChecked.
   */
  @NonNull
  public final AppCompatToggleButton switchSound;

  private DialogPermissionBinding(@NonNull CardView rootView, @NonNull MaterialTextView cancel,
      @NonNull MaterialTextView showPlaySoundText, @NonNull AppCompatToggleButton switchSound) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.showPlaySoundText = showPlaySoundText;
    this.switchSound = switchSound;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so bind gets the layout root; attachToParent set to true
    // then needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id, so the first missing view is reported after the break.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.showPlaySoundText;
      MaterialTextView showPlaySoundText = ViewBindings.findChildViewById(rootView, id);
      if (showPlaySoundText == null) {
        break missingId;
      }

      id = R.id.switchSound;
      AppCompatToggleButton switchSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSound == null) {
        break missingId;
      }

      // Casting to CardView throws ClassCastException if bind was handed a view of another class.
      return new DialogPermissionBinding((CardView) rootView, cancel, showPlaySoundText,
          switchSound);
    }
    // Example: with showPlaySoundText absent, the break leaves id at R.id.showPlaySoundText and
    // switchSound is never looked up. The message reports only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
