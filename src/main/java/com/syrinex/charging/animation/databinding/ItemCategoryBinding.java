/*
 * Wraps one inflated item_category layout: two text views and a nested RecyclerView, held in
 * public final fields. inflate creates the tree from R.layout.item_category and can add it to a
 * parent before calling bind. bind finds the three children by ID, in field order. The first ID it
 * cannot find makes it throw NullPointerException naming that ID, so a returned binding never has
 * a null field.
 */
package com.syrinex.charging.animation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrinex.charging.animation.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final MaterialTextView btnViewAll;

  @NonNull
  public final MaterialTextView categoryName;

  @NonNull
  public final RecyclerView subCategoryRecyclerView;

  private ItemCategoryBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull MaterialTextView btnViewAll, @NonNull MaterialTextView categoryName,
      @NonNull RecyclerView subCategoryRecyclerView) {
    this.rootView = rootView;
    this.btnViewAll = btnViewAll;
    this.categoryName = categoryName;
    this.subCategoryRecyclerView = subCategoryRecyclerView;
  }

  @Override
  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place getRoot() in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed. If
    // btnViewAll and categoryName resolve but subCategoryRecyclerView does not, the message names
    // subCategoryRecyclerView.
    missingId: {
      id = R.id.btnViewAll;
      MaterialTextView btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      id = R.id.categoryName;
      MaterialTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.subCategoryRecyclerView;
      RecyclerView subCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryRecyclerView == null) {
        break missingId;
      }

      // The root must be a CircularRevealLinearLayout, otherwise this cast throws
      // ClassCastException after all three children were found.
      return new ItemCategoryBinding((CircularRevealLinearLayout) rootView, btnViewAll,
          categoryName, subCategoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
