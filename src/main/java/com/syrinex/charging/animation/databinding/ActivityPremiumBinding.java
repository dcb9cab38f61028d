/*
 * Binds the activity_premium layout to sixteen typed view fields, so activity code can use them
 * directly instead of calling findViewById. Both inflate overloads inflate the layout and hand its
 * root to bind, and bind can also be called on its own with a tree that already exists. bind
 * checks each required child in a fixed order and builds the holder only when all of them are
 * present. Otherwise it throws an exception naming the first ID it could not find. The finished
 * object never changes, and getRoot returns the same root view that bind was given.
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

public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's top-level container. bind casts the supplied view to
   * this type, so a root of any other class fails there.
   */
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView bgScreen;

  @NonNull
  public final ShapeableImageView btnClose;

  @NonNull
  public final MaterialTextView btnContinue;

  @NonNull
  public final MaterialTextView btnTxtRestore;

  /**
   * The four featureName and four featureRight fields are declared and checked in the order Four,
   * One, Three, Two. That order decides which one an error reports when several are absent.
   */
  @NonNull
  public final MaterialTextView featureNameFour;

  @NonNull
  public final MaterialTextView featureNameOne;

  @NonNull
  public final MaterialTextView featureNameThree;

  @NonNull
  public final MaterialTextView featureNameTwo;

  @NonNull
  public final ShapeableImageView featureRightFour;

  @NonNull
  public final ShapeableImageView featureRightOne;

  @NonNull
  public final ShapeableImageView featureRightThree;

  @NonNull
  public final ShapeableImageView featureRightTwo;

  @NonNull
  public final MaterialTextView privacyText;

  @NonNull
  public final MaterialTextView termText;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final MaterialTextView txtTagLine;

  private ActivityPremiumBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull ShapeableImageView bgScreen, @NonNull ShapeableImageView btnClose,
      @NonNull MaterialTextView btnContinue, @NonNull MaterialTextView btnTxtRestore,
      @NonNull MaterialTextView featureNameFour, @NonNull MaterialTextView featureNameOne,
      @NonNull MaterialTextView featureNameThree, @NonNull MaterialTextView featureNameTwo,
      @NonNull ShapeableImageView featureRightFour, @NonNull ShapeableImageView featureRightOne,
      @NonNull ShapeableImageView featureRightThree, @NonNull ShapeableImageView featureRightTwo,
      @NonNull MaterialTextView privacyText, @NonNull MaterialTextView termText,
      @NonNull MaterialTextView text, @NonNull MaterialTextView txtTagLine) {
    this.rootView = rootView;
    this.bgScreen = bgScreen;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnTxtRestore = btnTxtRestore;
    this.featureNameFour = featureNameFour;
    this.featureNameOne = featureNameOne;
    this.featureNameThree = featureNameThree;
    this.featureNameTwo = featureNameTwo;
    this.featureRightFour = featureRightFour;
    this.featureRightOne = featureRightOne;
    this.featureRightThree = featureRightThree;
    this.featureRightTwo = featureRightTwo;
    this.privacyText = privacyText;
    this.termText = termText;
    this.text = text;
    this.txtTagLine = txtTagLine;
  }

  /**
   * Returns the stored root itself, the same object passed to bind, not a fresh inflation.
   */
  @Override
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, because LayoutInflater would
    // otherwise return the parent instead of the layout root, and bind needs the root. The parent,
    // when given, still lets the root's layout params be built.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    // A true flag with a null parent fails on the addView call, so callers passing a null parent
    // must pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws while the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A labeled block: each break skips the return and lands on the error code after the block,
    // with id still holding the ID that was not found.
    missingId: {
      id = R.id.bgScreen;
      ShapeableImageView bgScreen = ViewBindings.findChildViewById(rootView, id);
      if (bgScreen == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ShapeableImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnTxtRestore;
      MaterialTextView btnTxtRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtRestore == null) {
        break missingId;
      }

      id = R.id.featureNameFour;
      MaterialTextView featureNameFour = ViewBindings.findChildViewById(rootView, id);
      if (featureNameFour == null) {
        break missingId;
      }

      id = R.id.featureNameOne;
      MaterialTextView featureNameOne = ViewBindings.findChildViewById(rootView, id);
      if (featureNameOne == null) {
        break missingId;
      }

      id = R.id.featureNameThree;
      MaterialTextView featureNameThree = ViewBindings.findChildViewById(rootView, id);
      if (featureNameThree == null) {
        break missingId;
      }

      id = R.id.featureNameTwo;
      MaterialTextView featureNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (featureNameTwo == null) {
        break missingId;
      }

      id = R.id.featureRightFour;
      ShapeableImageView featureRightFour = ViewBindings.findChildViewById(rootView, id);
      if (featureRightFour == null) {
        break missingId;
      }

      id = R.id.featureRightOne;
      ShapeableImageView featureRightOne = ViewBindings.findChildViewById(rootView, id);
      if (featureRightOne == null) {
        break missingId;
      }

      id = R.id.featureRightThree;
      ShapeableImageView featureRightThree = ViewBindings.findChildViewById(rootView, id);
      if (featureRightThree == null) {
        break missingId;
      }

      id = R.id.featureRightTwo;
      ShapeableImageView featureRightTwo = ViewBindings.findChildViewById(rootView, id);
      if (featureRightTwo == null) {
        break missingId;
      }

      id = R.id.privacyText;
      MaterialTextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.termText;
      MaterialTextView termText = ViewBindings.findChildViewById(rootView, id);
      if (termText == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.txtTagLine;
      MaterialTextView txtTagLine = ViewBindings.findChildViewById(rootView, id);
      if (txtTagLine == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed, so a wrong root type shows up as
      // ClassCastException here rather than as a missing-view error.
      return new ActivityPremiumBinding((CircularRevealRelativeLayout) rootView, bgScreen, btnClose,
          btnContinue, btnTxtRestore, featureNameFour, featureNameOne, featureNameThree,
          featureNameTwo, featureRightFour, featureRightOne, featureRightThree, featureRightTwo,
          privacyText, termText, text, txtTagLine);
    }
    // Example: if bgScreen is found but btnClose is not, id was last set to R.id.btnClose.
    // getResourceName then yields a name ending in id/btnClose, and the message reads "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
