/*
 * Gives typed access to the eight child views of the resume_professional_goal section: text views,
 * an edit icon, a divider and a click area. The inflate overloads inflate the layout and pass the
 * root to bind, which looks up each child in field order and then calls the private constructor.
 * If any lookup fails, bind throws with that view's resource name, so a constructed instance
 * always has every field set.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class ResumeProfessionalGoalBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionJob;

  /**
   * Declared as plain View because bind fetches it without a cast, so any view class with this id
   * satisfies the lookup.
   */
  @NonNull
  public final View divider04;

  @NonNull
  public final AppCompatImageView editProfessionalGoal;

  @NonNull
  public final AppCompatTextView labelJob;

  @NonNull
  public final AppCompatTextView moreDescription;

  /**
   * Also a plain View with no cast in bind; like divider04, only its presence is checked, not its
   * class.
   */
  @NonNull
  public final View resumeProfessionalGoalClickArea;

  @NonNull
  public final AppCompatTextView titleJob;

  @NonNull
  public final AppCompatTextView titleProfessionalGoal;

  /**
   * Called only from bind after all eight children were found; it stores references and does
   * nothing else.
   */
  private ResumeProfessionalGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionJob, @NonNull View divider04,
      @NonNull AppCompatImageView editProfessionalGoal, @NonNull AppCompatTextView labelJob,
      @NonNull AppCompatTextView moreDescription, @NonNull View resumeProfessionalGoalClickArea,
      @NonNull AppCompatTextView titleJob, @NonNull AppCompatTextView titleProfessionalGoal) {
    this.rootView = rootView;
    this.descriptionJob = descriptionJob;
    this.divider04 = divider04;
    this.editProfessionalGoal = editProfessionalGoal;
    this.labelJob = labelJob;
    this.moreDescription = moreDescription;
    this.resumeProfessionalGoalClickArea = resumeProfessionalGoalClickArea;
    this.titleJob = titleJob;
    this.titleProfessionalGoal = titleProfessionalGoal;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeProfessionalGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeProfessionalGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so a parent only supplies layout parameters; with
    // attachToParent true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.resume_professional_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeProfessionalGoalBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this block, skipping the return; id then still
    // names the child that failed, in field order from descriptionJob to titleProfessionalGoal.
    missingId: {
      id = R.id.descriptionJob;
      AppCompatTextView descriptionJob = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionJob == null) {
        break missingId;
      }

      id = R.id.divider04;
      // No cast is applied here, so this step fails only when the id is absent, never because of a
      // mismatched view class.
      View divider04 = ViewBindings.findChildViewById(rootView, id);
      if (divider04 == null) {
        break missingId;
      }

      id = R.id.editProfessionalGoal;
      AppCompatImageView editProfessionalGoal = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (editProfessionalGoal == null) {
        break missingId;
      }

      id = R.id.labelJob;
      AppCompatTextView labelJob = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelJob == null) {
        break missingId;
      }

      id = R.id.moreDescription;
      AppCompatTextView moreDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (moreDescription == null) {
        break missingId;
      }

      // Like divider04, this is fetched as a plain View, so only a missing id can stop the bind at
      // this step.
      id = R.id.resumeProfessionalGoalClickArea;
      View resumeProfessionalGoalClickArea = ViewBindings.findChildViewById(rootView, id);
      if (resumeProfessionalGoalClickArea == null) {
        break missingId;
      }

      id = R.id.titleJob;
      AppCompatTextView titleJob = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleJob == null) {
        break missingId;
      }

      id = R.id.titleProfessionalGoal;
      AppCompatTextView titleProfessionalGoal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleProfessionalGoal == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups passed, so a missing
      // child is reported before a root of the wrong class.
      return new ResumeProfessionalGoalBinding((ConstraintLayout) rootView, descriptionJob,
          divider04, editProfessionalGoal, labelJob, moreDescription, resumeProfessionalGoalClickArea,
          titleJob, titleProfessionalGoal);
    }
    // e.g. if moreDescription is absent, the first four checks have passed, the last three are
    // never tried, and the message carries moreDescription's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
