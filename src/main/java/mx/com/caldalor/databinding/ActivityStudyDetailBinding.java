/*
 * Wraps a layout whose root is a ScrollView and exposes its fourteen required child widgets as
 * typed final fields, so callers avoid repeated lookups. Callers get an instance from one of the
 * inflate methods, which inflate the layout and pass its root to bind, or they call bind directly
 * on a view they already inflated. bind looks up every required child and either builds the object
 * or throws naming the first missing ID, so a returned instance never holds a null field. The
 * object keeps no other state and does no work after construction.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;
import mx.com.caldalor.component.SpinnerOcc;
import mx.com.caldalor.component.SwitchCompatOcc;
import mx.com.caldalor.component.TextInputLayoutOcc;
import mx.com.caldalor.component.TextViewOcc;

public final class ActivityStudyDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btDeleteStudy;

  @NonNull
  public final AppCompatImageView clearTextCoursesSuggestion;

  @NonNull
  public final AppCompatImageView clearTextEducationSuggestion;

  @NonNull
  public final LinearLayout containerYears;

  @NonNull
  public final TextInputLayoutOcc degreeAchieved;

  @NonNull
  public final AppCompatAutoCompleteTextView etDegreeAchieved;

  @NonNull
  public final AppCompatAutoCompleteTextView etSchoolName;

  @NonNull
  public final SpinnerOcc spAcademicLevel;

  @NonNull
  public final SpinnerOcc spEndYear;

  @NonNull
  public final SpinnerOcc spStartYear;

  @NonNull
  public final SwitchCompatOcc swCurrentStudy;

  @NonNull
  public final TextInputLayoutOcc tiSchoolName;

  @NonNull
  public final TextViewOcc tvAcademicLevel;

  @NonNull
  public final TextViewOcc tvStudyEndYear;

  /**
   * Private, so the only way in is bind, which checks every argument before calling this. The
   * parameter order must match the call in bind because several parameters share a type; for
   * example, the three SpinnerOcc arguments would silently swap if reordered.
   */
  private ActivityStudyDetailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btDeleteStudy,
      @NonNull AppCompatImageView clearTextCoursesSuggestion,
      @NonNull AppCompatImageView clearTextEducationSuggestion,
      @NonNull LinearLayout containerYears, @NonNull TextInputLayoutOcc degreeAchieved,
      @NonNull AppCompatAutoCompleteTextView etDegreeAchieved,
      @NonNull AppCompatAutoCompleteTextView etSchoolName, @NonNull SpinnerOcc spAcademicLevel,
      @NonNull SpinnerOcc spEndYear, @NonNull SpinnerOcc spStartYear,
      @NonNull SwitchCompatOcc swCurrentStudy, @NonNull TextInputLayoutOcc tiSchoolName,
      @NonNull TextViewOcc tvAcademicLevel, @NonNull TextViewOcc tvStudyEndYear) {
    this.rootView = rootView;
    this.btDeleteStudy = btDeleteStudy;
    this.clearTextCoursesSuggestion = clearTextCoursesSuggestion;
    this.clearTextEducationSuggestion = clearTextEducationSuggestion;
    this.containerYears = containerYears;
    this.degreeAchieved = degreeAchieved;
    this.etDegreeAchieved = etDegreeAchieved;
    this.etSchoolName = etSchoolName;
    this.spAcademicLevel = spAcademicLevel;
    this.spEndYear = spEndYear;
    this.spStartYear = spStartYear;
    this.swCurrentStudy = swCurrentStudy;
    this.tiSchoolName = tiSchoolName;
    this.tvAcademicLevel = tvAcademicLevel;
    this.tvStudyEndYear = tvStudyEndYear;
  }

  /**
   * Returns the ScrollView that bind received, narrowed from the View type the interface declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent, so the root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityStudyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Forces the inflater's own attach flag to false and adds the root afterwards only when asked,
   * so bind always receives the layout's root rather than the parent. When attachToParent is true,
   * parent must not be null because addView is called on it.
   */
  @NonNull
  public static ActivityStudyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even without attaching lets the inflater build the root's layout params from
    // the parent's type.
    View root = inflater.inflate(R.layout.activity_study_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw, so inflating a layout that lacks a required view fails
    // here rather than later at first use.
    return bind(root);
  }

  /**
   * Looks up the required children beneath rootView in a fixed order. rootView must itself be a
   * ScrollView, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityStudyDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the ID that
    // failed. This skips the constructor call and falls through to the exception code below.
    missingId: {
      // id is assigned before each lookup, so it always names the view being searched for when a
      // break happens.
      id = R.id.btDeleteStudy;
      AppCompatButton btDeleteStudy = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteStudy == null) {
        break missingId;
      }

      id = R.id.clearTextCoursesSuggestion;
      AppCompatImageView clearTextCoursesSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (clearTextCoursesSuggestion == null) {
        break missingId;
      }

      id = R.id.clearTextEducationSuggestion;
      AppCompatImageView clearTextEducationSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (clearTextEducationSuggestion == null) {
        break missingId;
      }

      id = R.id.container_years;
      LinearLayout containerYears = ViewBindings.findChildViewById(rootView, id);
      if (containerYears == null) {
        break missingId;
      }

      id = R.id.degreeAchieved;
      TextInputLayoutOcc degreeAchieved = ViewBindings.findChildViewById(rootView, id);
      if (degreeAchieved == null) {
        break missingId;
      }

      id = R.id.etDegreeAchieved;
      AppCompatAutoCompleteTextView etDegreeAchieved = ViewBindings.findChildViewById(rootView, id);
      if (etDegreeAchieved == null) {
        break missingId;
      }

      id = R.id.etSchoolName;
      AppCompatAutoCompleteTextView etSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (etSchoolName == null) {
        break missingId;
      }

      id = R.id.spAcademicLevel;
      SpinnerOcc spAcademicLevel = ViewBindings.findChildViewById(rootView, id);
      if (spAcademicLevel == null) {
        break missingId;
      }

      id = R.id.sp_end_year;
      SpinnerOcc spEndYear = ViewBindings.findChildViewById(rootView, id);
      if (spEndYear == null) {
        break missingId;
      }

      id = R.id.sp_start_year;
      SpinnerOcc spStartYear = ViewBindings.findChildViewById(rootView, id);
      if (spStartYear == null) {
        break missingId;
      }

      id = R.id.swCurrentStudy;
      SwitchCompatOcc swCurrentStudy = ViewBindings.findChildViewById(rootView, id);
      if (swCurrentStudy == null) {
        break missingId;
      }

      id = R.id.tiSchoolName;
      TextInputLayoutOcc tiSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tiSchoolName == null) {
        break missingId;
      }

      id = R.id.tvAcademicLevel;
      TextViewOcc tvAcademicLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAcademicLevel == null) {
        break missingId;
      }

      id = R.id.tv_study_end_year;
      TextViewOcc tvStudyEndYear = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyEndYear == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view, so every argument passed here is
      // non-null.
      return new ActivityStudyDetailBinding((ScrollView) rootView, btDeleteStudy,
          clearTextCoursesSuggestion, clearTextEducationSuggestion, containerYears, degreeAchieved,
          etDegreeAchieved, etSchoolName, spAcademicLevel, spEndYear, spStartYear, swCurrentStudy,
          tiSchoolName, tvAcademicLevel, tvStudyEndYear);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, a
    // missing etSchoolName gives a name ending in id/etSchoolName, which is easier to trace than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception marks the layout as lacking a view this class requires. If several views are
    // missing, only the first in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
