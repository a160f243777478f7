/*
 * Gives typed access to the three text views of one resume_item_data_list row plus the row's own
 * ConstraintLayout. The inflate overloads inflate the layout and then call bind, which looks up
 * the children and builds the instance. If any child id is absent, bind throws and names that id.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class ResumeItemDataListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView expertiseCompany;

  @NonNull
  public final AppCompatTextView expertiseDate;

  @NonNull
  public final AppCompatTextView expertiseJob;

  /**
   * Refers to the same object as rootView: bind assigns both from the one cast root, so this
   * exists only to expose the root under its layout name.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  private ResumeItemDataListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView expertiseCompany, @NonNull AppCompatTextView expertiseDate,
      @NonNull AppCompatTextView expertiseJob, @NonNull ConstraintLayout itemContainer) {
    this.rootView = rootView;
    this.expertiseCompany = expertiseCompany;
    this.expertiseDate = expertiseDate;
    this.expertiseJob = expertiseJob;
    this.itemContainer = itemContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeItemDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout parameters;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.resume_item_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemDataListBinding bind(@NonNull View rootView) {
    int id;
    // The three text views are checked in field order, and the first one not found breaks to the
    // throw, with id still naming it.
    missingId: {
      id = R.id.expertise_company;
      AppCompatTextView expertiseCompany = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (expertiseCompany == null) {
        break missingId;
      }

      id = R.id.expertise_date;
      AppCompatTextView expertiseDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (expertiseDate == null) {
        break missingId;
      }

      id = R.id.expertise_job;
      AppCompatTextView expertiseJob = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (expertiseJob == null) {
        break missingId;
      }

      // The container is the root itself, and findChildViewById searches only below the root, so
      // it is taken by casting instead of by a lookup.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      return new ResumeItemDataListBinding((ConstraintLayout) rootView, expertiseCompany,
          expertiseDate, expertiseJob, itemContainer);
    }
    // The message carries the full resource name of the missing id, e.g. an absent expertise_date
    // reports that entry and skips the expertise_job check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
