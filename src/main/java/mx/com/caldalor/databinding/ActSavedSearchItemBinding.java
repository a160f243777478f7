/*
 * Binds the act_saved_search_item layout, a FrameLayout showing a saved search's category,
 * keyword, location and salary in four TextViewOcc fields. inflate creates the tree and passes it
 * to bind. bind casts the root first and then looks up the four labels in that order; the first
 * one not found ends the labeled block, and its id goes into the thrown message.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class ActSavedSearchItemBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same FrameLayout as rootView: the root is also exposed under this name.
   */
  @NonNull
  public final FrameLayout savedSearchCard;

  @NonNull
  public final TextViewOcc savedSearchCategory;

  @NonNull
  public final TextViewOcc savedSearchKeyword;

  @NonNull
  public final TextViewOcc savedSearchLocation;

  @NonNull
  public final TextViewOcc savedSearchSalary;

  @NonNull
  public static ActSavedSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSavedSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false takes its layout params without attaching, so the
    // returned root is this item's FrameLayout. attachToParent true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.act_saved_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActSavedSearchItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout savedSearchCard, @NonNull TextViewOcc savedSearchCategory,
      @NonNull TextViewOcc savedSearchKeyword, @NonNull TextViewOcc savedSearchLocation,
      @NonNull TextViewOcc savedSearchSalary) {
    this.rootView = rootView;
    this.savedSearchCard = savedSearchCard;
    this.savedSearchCategory = savedSearchCategory;
    this.savedSearchKeyword = savedSearchKeyword;
    this.savedSearchLocation = savedSearchLocation;
    this.savedSearchSalary = savedSearchSalary;
  }

  @NonNull
  public static ActSavedSearchItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when every child is present. id is still unassigned at this point,
      // which the compiler accepts because id is read only after a break, and every break follows
      // an assignment.
      FrameLayout savedSearchCard = (FrameLayout) rootView;

      id = R.id.saved_search_category;
      TextViewOcc savedSearchCategory = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchCategory == null) {
        break missingId;
      }

      id = R.id.saved_search_keyword;
      TextViewOcc savedSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchKeyword == null) {
        break missingId;
      }

      id = R.id.saved_search_location;
      TextViewOcc savedSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchLocation == null) {
        break missingId;
      }

      id = R.id.saved_search_salary;
      TextViewOcc savedSearchSalary = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchSalary == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, so every field of the holder
      // is set.
      return new ActSavedSearchItemBinding((FrameLayout) rootView, savedSearchCard,
          savedSearchCategory, savedSearchKeyword, savedSearchLocation, savedSearchSalary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
