/*
 * Wraps one inflated item_music layout: two image views and a text view, held in public final
 * fields. inflate creates the tree from R.layout.item_music, can add it to a parent, and hands the
 * root to bind. bind finds the three children by ID, in field order, and builds the binding only
 * when all are present. If a child is missing, bind throws NullPointerException naming that
 * child's resource.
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

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final ShapeableImageView btnPlay;

  @NonNull
  public final ShapeableImageView btnSelectMusic;

  @NonNull
  public final MaterialTextView txtMusicName;

  private ItemMusicBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull ShapeableImageView btnPlay, @NonNull ShapeableImageView btnSelectMusic,
      @NonNull MaterialTextView txtMusicName) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnSelectMusic = btnSelectMusic;
    this.txtMusicName = txtMusicName;
  }

  @Override
  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only when requested. A null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it holds the ID that was not found. For
    // example, if btnPlay is found but btnSelectMusic is not, the error names btnSelectMusic and
    // txtMusicName is never searched.
    missingId: {
      id = R.id.btnPlay;
      ShapeableImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnSelectMusic;
      ShapeableImageView btnSelectMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMusic == null) {
        break missingId;
      }

      id = R.id.txtMusicName;
      MaterialTextView txtMusicName = ViewBindings.findChildViewById(rootView, id);
      if (txtMusicName == null) {
        break missingId;
      }

      // The cast requires the root to be a CircularRevealLinearLayout and throws
      // ClassCastException otherwise.
      return new ItemMusicBinding((CircularRevealLinearLayout) rootView, btnPlay, btnSelectMusic,
          txtMusicName);
    }
    // getResourceName converts the numeric ID into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
