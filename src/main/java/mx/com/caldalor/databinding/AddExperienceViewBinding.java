/*
 * Holds typed references to the views of the add_experience_view layout, so callers reach each
 * child without their own lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up twenty-one children by id in a fixed order, treats the root itself
 * as addExperienceParent, and hands everything to the private constructor. All fields are final
 * and set once. A binding therefore keeps the views it was built with, and a missing child makes
 * bind throw instead of returning a partial binding.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import mx.com.caldalor.R;
import mx.com.caldalor.component.CustomInputText;

/**
 * Every public field is non-null once an instance exists, because bind only calls the constructor
 * after each looked-up view has passed its null check.
 */
@SuppressWarnings("all")
public final class AddExperienceViewBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; it is the same object stored in addExperienceParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat addExperienceActualJob;

  @NonNull
  public final TextView addExperienceActualJobText;

  @NonNull
  public final ImageView addExperienceClose;

  /**
   * The lookup for this field returns whatever type the declaration asks for, so the view with
   * this id must be a CustomInputText or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CustomInputText addExperienceCompany;

  @NonNull
  public final LinearLayoutCompat addExperienceDateLayout;

  @NonNull
  public final CustomInputText addExperienceEndDate;

  @NonNull
  public final TextView addExperienceError;

  @NonNull
  public final ImageView addExperienceErrorIc;

  @NonNull
  public final ConstraintLayout addExperienceErrorLabel;

  @NonNull
  public final TextInputEditText addExperienceGoals;

  @NonNull
  public final ImageView addExperienceGoalsClose;

  @NonNull
  public final ConstraintLayout addExperienceGoalsConstraint;

  @NonNull
  public final TextInputEditText addExperienceGoalsDescription;

  @NonNull
  public final TextView addExperienceGoalsDescriptionCount;

  @NonNull
  public final TextView addExperienceGoalsSave;

  @NonNull
  public final TextView addExperienceGoalsText;

  @NonNull
  public final TextView addExperienceGoalsTitle;

  @NonNull
  public final CustomInputText addExperienceJobPosition;

  /**
   * This field is not found by id: bind stores the root view here, so this field and getRoot refer
   * to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout addExperienceParent;

  @NonNull
  public final TextView addExperienceSave;

  @NonNull
  public final CustomInputText addExperienceStartDate;

  @NonNull
  public final TextView addExperienceTitle;

  /**
   * The constructor is private, so instances come only through bind, which has checked every
   * argument first; it only stores the references.
   */
  private AddExperienceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat addExperienceActualJob, @NonNull TextView addExperienceActualJobText,
      @NonNull ImageView addExperienceClose, @NonNull CustomInputText addExperienceCompany,
      @NonNull LinearLayoutCompat addExperienceDateLayout,
      @NonNull CustomInputText addExperienceEndDate, @NonNull TextView addExperienceError,
      @NonNull ImageView addExperienceErrorIc,
      @NonNull ConstraintLayout addExperienceErrorLabel,
      @NonNull TextInputEditText addExperienceGoals, @NonNull ImageView addExperienceGoalsClose,
      @NonNull ConstraintLayout addExperienceGoalsConstraint,
      @NonNull TextInputEditText addExperienceGoalsDescription,
      @NonNull TextView addExperienceGoalsDescriptionCount,
      @NonNull TextView addExperienceGoalsSave, @NonNull TextView addExperienceGoalsText,
      @NonNull TextView addExperienceGoalsTitle,
      @NonNull CustomInputText addExperienceJobPosition,
      @NonNull ConstraintLayout addExperienceParent, @NonNull TextView addExperienceSave,
      @NonNull CustomInputText addExperienceStartDate, @NonNull TextView addExperienceTitle) {
    this.rootView = rootView;
    this.addExperienceActualJob = addExperienceActualJob;
    this.addExperienceActualJobText = addExperienceActualJobText;
    this.addExperienceClose = addExperienceClose;
    this.addExperienceCompany = addExperienceCompany;
    this.addExperienceDateLayout = addExperienceDateLayout;
    this.addExperienceEndDate = addExperienceEndDate;
    this.addExperienceError = addExperienceError;
    this.addExperienceErrorIc = addExperienceErrorIc;
    this.addExperienceErrorLabel = addExperienceErrorLabel;
    this.addExperienceGoals = addExperienceGoals;
    this.addExperienceGoalsClose = addExperienceGoalsClose;
    this.addExperienceGoalsConstraint = addExperienceGoalsConstraint;
    this.addExperienceGoalsDescription = addExperienceGoalsDescription;
    this.addExperienceGoalsDescriptionCount = addExperienceGoalsDescriptionCount;
    this.addExperienceGoalsSave = addExperienceGoalsSave;
    this.addExperienceGoalsText = addExperienceGoalsText;
    this.addExperienceGoalsTitle = addExperienceGoalsTitle;
    this.addExperienceJobPosition = addExperienceJobPosition;
    this.addExperienceParent = addExperienceParent;
    this.addExperienceSave = addExperienceSave;
    this.addExperienceStartDate = addExperienceStartDate;
    this.addExperienceTitle = addExperienceTitle;
  }

  /**
   * This override narrows the View return type of the ViewBinding interface to ConstraintLayout,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root's layout attributes have no container to
   * build LayoutParams from; use the three-argument form when the target container is known.
   */
  @NonNull
  public static AddExperienceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static AddExperienceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's LayoutParams from it. false makes inflate
    // return the new root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.add_experience_view, parent, false);
    // The root is attached after inflation, so it is already in parent if bind then throws for a
    // missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also works on a view inflated elsewhere. rootView must be a ConstraintLayout or the casts
   * below throw ClassCastException. Each id is searched for among the views under rootView.
   */
  @NonNull
  public static AddExperienceViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before searching, so at any break the variable names the view that failed.
    // For example, if add_experience_close is absent, the two earlier lookups succeed, id holds
    // R.id.add_experience_close, and the message reports that name.
    missingId: {
      id = R.id.add_experience_actual_job;
      // The lookup order decides only which id is reported when several are missing; the binding
      // built on success is the same.
      SwitchCompat addExperienceActualJob = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceActualJob == null) {
        break missingId;
      }

      id = R.id.add_experience_actual_job_text;
      TextView addExperienceActualJobText = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceActualJobText == null) {
        break missingId;
      }

      id = R.id.add_experience_close;
      ImageView addExperienceClose = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceClose == null) {
        break missingId;
      }

      id = R.id.add_experience_company;
      CustomInputText addExperienceCompany = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceCompany == null) {
        break missingId;
      }

      id = R.id.add_experience_date_layout;
      LinearLayoutCompat addExperienceDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceDateLayout == null) {
        break missingId;
      }

      id = R.id.add_experience_end_date;
      CustomInputText addExperienceEndDate = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceEndDate == null) {
        break missingId;
      }

      id = R.id.add_experience_error;
      TextView addExperienceError = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceError == null) {
        break missingId;
      }

      id = R.id.add_experience_error_ic;
      ImageView addExperienceErrorIc = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceErrorIc == null) {
        break missingId;
      }

      id = R.id.add_experience_error_label;
      ConstraintLayout addExperienceErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceErrorLabel == null) {
        break missingId;
      }

      id = R.id.add_experience_goals;
      TextInputEditText addExperienceGoals = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceGoals == null) {
        break missingId;
      }

      id = R.id.add_experience_goals_close;
      ImageView addExperienceGoalsClose = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceGoalsClose == null) {
        break missingId;
      }

      id = R.id.add_experience_goals_constraint;
      ConstraintLayout addExperienceGoalsConstraint = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceGoalsConstraint == null) {
        break missingId;
      }

      id = R.id.add_experience_goals_description;
      TextInputEditText addExperienceGoalsDescription = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceGoalsDescription == null) {
        break missingId;
      }

      id = R.id.add_experience_goals_description_count;
      TextView addExperienceGoalsDescriptionCount = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceGoalsDescriptionCount == null) {
        break missingId;
      }

      id = R.id.add_experience_goals_save;
      TextView addExperienceGoalsSave = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceGoalsSave == null) {
        break missingId;
      }

      id = R.id.add_experience_goals_text;
      TextView addExperienceGoalsText = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceGoalsText == null) {
        break missingId;
      }

      id = R.id.add_experience_goals_title;
      TextView addExperienceGoalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceGoalsTitle == null) {
        break missingId;
      }

      id = R.id.add_experience_job_position;
      CustomInputText addExperienceJobPosition = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceJobPosition == null) {
        break missingId;
      }

      // Unlike the other fields, this one has no lookup and no null check. The root is reused,
      // with the same cast that the return below makes again.
      ConstraintLayout addExperienceParent = (ConstraintLayout) rootView;

      id = R.id.add_experience_save;
      TextView addExperienceSave = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceSave == null) {
        break missingId;
      }

      id = R.id.add_experience_start_date;
      CustomInputText addExperienceStartDate = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceStartDate == null) {
        break missingId;
      }

      id = R.id.add_experience_title;
      TextView addExperienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (addExperienceTitle == null) {
        break missingId;
      }

      // This line is reached only when all twenty-one lookups returned views.
      return new AddExperienceViewBinding((ConstraintLayout) rootView, addExperienceActualJob,
          addExperienceActualJobText, addExperienceClose, addExperienceCompany,
          addExperienceDateLayout, addExperienceEndDate, addExperienceError, addExperienceErrorIc,
          addExperienceErrorLabel, addExperienceGoals, addExperienceGoalsClose,
          addExperienceGoalsConstraint, addExperienceGoalsDescription,
          addExperienceGoalsDescriptionCount, addExperienceGoalsSave, addExperienceGoalsText,
          addExperienceGoalsTitle, addExperienceJobPosition, addExperienceParent,
          addExperienceSave, addExperienceStartDate, addExperienceTitle);
    }
    // getResourceName turns the integer id into its full package:type/entry name, which makes the
    // message readable. It throws Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise of bind and of every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
