/*
 * Binds the activity_experience_detail layout, rooted in a ScrollView, to a typed holder of
 * nineteen child views. Either inflate method ends in bind, which looks up the nineteen IDs one
 * after another and builds the instance only when all of them are present. The private constructor
 * just stores the references. Every public field of a returned binding is therefore non-null and
 * fixed for the binding's lifetime.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;
import mx.com.caldalor.component.EditTextOcc;
import mx.com.caldalor.component.SpinnerOcc;
import mx.com.caldalor.component.SwitchCompatOcc;
import mx.com.caldalor.component.TextInputLayoutOcc;
import mx.com.caldalor.component.TextViewOcc;

public final class ActivityExperienceDetailBinding implements ViewBinding {
  /**
   * The same object that bind received, narrowed to ScrollView and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton buttonEliminarExperienciaProfesional;

  @NonNull
  public final AppCompatImageView clearTextTitleSuggestion;

  @NonNull
  public final LinearLayout dateContainer;

  /**
   * Looked up by R.id.dateContainer1, an ID separate from dateContainer. Both must exist for bind
   * to succeed.
   */
  @NonNull
  public final LinearLayout dateContainer1;

  @NonNull
  public final EditTextOcc etExpCompanyName;

  @NonNull
  public final EditTextOcc etExpFunctions;

  /**
   * Unlike the other two et fields, this one is an AppCompatAutoCompleteTextView, so bind expects
   * that class at R.id.et_exp_position.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etExpPosition;

  @NonNull
  public final ConstraintLayout experienceContainer;

  @NonNull
  public final SwitchCompatOcc experienceCurrentJob;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The four SpinnerOcc fields come from four distinct IDs, checked in bind in this order: start
   * month, start year, end month, end year.
   */
  @NonNull
  public final SpinnerOcc spExpStartDateMonth;

  @NonNull
  public final SpinnerOcc spExpStartDateYear;

  @NonNull
  public final SpinnerOcc spExperienceEndDateMonth;

  @NonNull
  public final SpinnerOcc spExperienceEndDateYear;

  /**
   * The three TextInputLayoutOcc fields are looked up after all four spinners and before the two
   * TextViewOcc fields.
   */
  @NonNull
  public final TextInputLayoutOcc tiExpCompanyName;

  @NonNull
  public final TextInputLayoutOcc tiExpFunctions;

  @NonNull
  public final TextInputLayoutOcc tiExpPosition;

  @NonNull
  public final TextViewOcc tvExpStartDate;

  @NonNull
  public final TextViewOcc tvExperienceEndDate;

  /**
   * Parameter order must match the constructor call in bind. Several parameters share a type, such
   * as the four SpinnerOcc ones, so swapping two arguments would still compile but attach views to
   * the wrong fields.
   */
  private ActivityExperienceDetailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton buttonEliminarExperienciaProfesional,
      @NonNull AppCompatImageView clearTextTitleSuggestion, @NonNull LinearLayout dateContainer,
      @NonNull LinearLayout dateContainer1, @NonNull EditTextOcc etExpCompanyName,
      @NonNull EditTextOcc etExpFunctions, @NonNull AppCompatAutoCompleteTextView etExpPosition,
      @NonNull ConstraintLayout experienceContainer, @NonNull SwitchCompatOcc experienceCurrentJob,
      @NonNull ProgressBar progressBar, @NonNull SpinnerOcc spExpStartDateMonth,
      @NonNull SpinnerOcc spExpStartDateYear, @NonNull SpinnerOcc spExperienceEndDateMonth,
      @NonNull SpinnerOcc spExperienceEndDateYear, @NonNull TextInputLayoutOcc tiExpCompanyName,
      @NonNull TextInputLayoutOcc tiExpFunctions, @NonNull TextInputLayoutOcc tiExpPosition,
      @NonNull TextViewOcc tvExpStartDate, @NonNull TextViewOcc tvExperienceEndDate) {
    this.rootView = rootView;
    this.buttonEliminarExperienciaProfesional = buttonEliminarExperienciaProfesional;
    this.clearTextTitleSuggestion = clearTextTitleSuggestion;
    this.dateContainer = dateContainer;
    this.dateContainer1 = dateContainer1;
    this.etExpCompanyName = etExpCompanyName;
    this.etExpFunctions = etExpFunctions;
    this.etExpPosition = etExpPosition;
    this.experienceContainer = experienceContainer;
    this.experienceCurrentJob = experienceCurrentJob;
    this.progressBar = progressBar;
    this.spExpStartDateMonth = spExpStartDateMonth;
    this.spExpStartDateYear = spExpStartDateYear;
    this.spExperienceEndDateMonth = spExperienceEndDateMonth;
    this.spExperienceEndDateYear = spExperienceEndDateYear;
    this.tiExpCompanyName = tiExpCompanyName;
    this.tiExpFunctions = tiExpFunctions;
    this.tiExpPosition = tiExpPosition;
    this.tvExpStartDate = tvExpStartDate;
    this.tvExperienceEndDate = tvExperienceEndDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExperienceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from the layout file alone, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExperienceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. parent is used here only for layout
    // params, and the root is added below instead.
    View root = inflater.inflate(R.layout.activity_experience_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. A missing view therefore throws after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExperienceDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.buttonEliminarExperienciaProfesional;
      // The generic lookup casts to the declared type, so a view of another class under this ID
      // throws ClassCastException instead of breaking out.
      AppCompatButton buttonEliminarExperienciaProfesional = ViewBindings.findChildViewById(rootView, id);
      if (buttonEliminarExperienciaProfesional == null) {
        break missingId;
      }

      id = R.id.clearTextTitleSuggestion;
      AppCompatImageView clearTextTitleSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (clearTextTitleSuggestion == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.dateContainer1;
      LinearLayout dateContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer1 == null) {
        break missingId;
      }

      id = R.id.et_exp_company_name;
      EditTextOcc etExpCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etExpCompanyName == null) {
        break missingId;
      }

      id = R.id.et_exp_functions;
      EditTextOcc etExpFunctions = ViewBindings.findChildViewById(rootView, id);
      if (etExpFunctions == null) {
        break missingId;
      }

      id = R.id.et_exp_position;
      // The lookup order decides which ID is reported. If both et_exp_position and progressBar are
      // absent, the exception names et_exp_position.
      AppCompatAutoCompleteTextView etExpPosition = ViewBindings.findChildViewById(rootView, id);
      if (etExpPosition == null) {
        break missingId;
      }

      id = R.id.experience_container;
      ConstraintLayout experienceContainer = ViewBindings.findChildViewById(rootView, id);
      if (experienceContainer == null) {
        break missingId;
      }

      id = R.id.experience_current_job;
      SwitchCompatOcc experienceCurrentJob = ViewBindings.findChildViewById(rootView, id);
      if (experienceCurrentJob == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sp_exp_start_date_month;
      SpinnerOcc spExpStartDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (spExpStartDateMonth == null) {
        break missingId;
      }

      id = R.id.sp_exp_start_date_year;
      SpinnerOcc spExpStartDateYear = ViewBindings.findChildViewById(rootView, id);
      if (spExpStartDateYear == null) {
        break missingId;
      }

      id = R.id.sp_experience_end_date_month;
      SpinnerOcc spExperienceEndDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (spExperienceEndDateMonth == null) {
        break missingId;
      }

      id = R.id.sp_experience_end_date_year;
      SpinnerOcc spExperienceEndDateYear = ViewBindings.findChildViewById(rootView, id);
      if (spExperienceEndDateYear == null) {
        break missingId;
      }

      id = R.id.ti_exp_company_name;
      TextInputLayoutOcc tiExpCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tiExpCompanyName == null) {
        break missingId;
      }

      id = R.id.ti_exp_functions;
      TextInputLayoutOcc tiExpFunctions = ViewBindings.findChildViewById(rootView, id);
      if (tiExpFunctions == null) {
        break missingId;
      }

      id = R.id.ti_exp_position;
      TextInputLayoutOcc tiExpPosition = ViewBindings.findChildViewById(rootView, id);
      if (tiExpPosition == null) {
        break missingId;
      }

      id = R.id.tv_exp_start_date;
      TextViewOcc tvExpStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpStartDate == null) {
        break missingId;
      }

      id = R.id.tv_experience_end_date;
      TextViewOcc tvExperienceEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceEndDate == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the layout's root has another type, even
      // after all nineteen lookups succeed.
      return new ActivityExperienceDetailBinding((ScrollView) rootView,
          buttonEliminarExperienciaProfesional, clearTextTitleSuggestion, dateContainer,
          dateContainer1, etExpCompanyName, etExpFunctions, etExpPosition, experienceContainer,
          experienceCurrentJob, progressBar, spExpStartDateMonth, spExpStartDateYear,
          spExperienceEndDateMonth, spExperienceEndDateYear, tiExpCompanyName, tiExpFunctions,
          tiExpPosition, tvExpStartDate, tvExperienceEndDate);
    }
    // id was last assigned just before the failing lookup, so it names the missing view.
    // getResourceName turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
