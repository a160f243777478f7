/*
 * Binds the custom_input layout: an auto-complete text field, an error text and icon, and a title,
 * all under a ConstraintLayout root. inflate builds the tree and hands the root to bind. bind
 * looks up each child by ID in a fixed order. It builds the instance only if every lookup succeeds
 * and otherwise throws, naming the first missing ID.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class CustomInputBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView customInputEdit;

  @NonNull
  public final TextView customInputError;

  @NonNull
  public final ImageView customInputErrorIc;

  /**
   * The root itself, stored under a second name, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout customInputParent;

  @NonNull
  public final TextView customInputTitle;

  private CustomInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView customInputEdit,
      @NonNull TextView customInputError, @NonNull ImageView customInputErrorIc,
      @NonNull ConstraintLayout customInputParent, @NonNull TextView customInputTitle) {
    this.rootView = rootView;
    this.customInputEdit = customInputEdit;
    this.customInputError = customInputError;
    this.customInputErrorIc = customInputErrorIc;
    this.customInputParent = customInputParent;
    this.customInputTitle = customInputTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true the root is added manually,
    // and parent must not be null.
    View root = inflater.inflate(R.layout.custom_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInputBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved, so the error path after the labeled block knows which view was
    // absent.
    int id;
    missingId: {
      id = R.id.custom_input_edit;
      // findChildViewById is generic, and the assignment casts its result. A view that has this ID
      // but is not an AppCompatAutoCompleteTextView throws ClassCastException rather than taking
      // the missing-view path.
      AppCompatAutoCompleteTextView customInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (customInputEdit == null) {
        break missingId;
      }

      id = R.id.custom_input_error;
      TextView customInputError = ViewBindings.findChildViewById(rootView, id);
      if (customInputError == null) {
        break missingId;
      }

      id = R.id.custom_input_error_ic;
      ImageView customInputErrorIc = ViewBindings.findChildViewById(rootView, id);
      if (customInputErrorIc == null) {
        break missingId;
      }

      // The cast sits between lookups, so with a non-ConstraintLayout root it throws only after
      // the first three children are found.
      ConstraintLayout customInputParent = (ConstraintLayout) rootView;

      id = R.id.custom_input_title;
      TextView customInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (customInputTitle == null) {
        break missingId;
      }

      return new CustomInputBinding((ConstraintLayout) rootView, customInputEdit, customInputError,
          customInputErrorIc, customInputParent, customInputTitle);
    }
    // Only the first missing ID is named; the title lookup is never reached if an earlier one
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
