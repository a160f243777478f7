/*
 * Binds the resume_education layout: a ConstraintLayout root with an empty-state notice, an action
 * icon, a RecyclerView list and a title. bind finds these four children by id in order and throws
 * a NullPointerException naming the first absent one; only when all are present does it build the
 * binding around the root.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;

public final class ResumeEducationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView noticeNotEducation;

  @NonNull
  public final AppCompatImageView resumeEducationAction;

  /**
   * Only the view is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView resumeEducationList;

  @NonNull
  public final AppCompatTextView titleProfessionalExpertise;

  private ResumeEducationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView noticeNotEducation,
      @NonNull AppCompatImageView resumeEducationAction,
      @NonNull RecyclerView resumeEducationList,
      @NonNull AppCompatTextView titleProfessionalExpertise) {
    this.rootView = rootView;
    this.noticeNotEducation = noticeNotEducation;
    this.resumeEducationAction = resumeEducationAction;
    this.resumeEducationList = resumeEducationList;
    this.titleProfessionalExpertise = titleProfessionalExpertise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the inflated result; parent, if non-null, still shapes the
    // layout parameters.
    View root = inflater.inflate(R.layout.resume_education, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeEducationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AppCompatTextView noticeNotEducation = ViewBindings.findChildViewById(rootView, R.id.notice_not_education);
      if (noticeNotEducation == null) {
        id = R.id.notice_not_education;
        break missingId;
      }

      AppCompatImageView resumeEducationAction = ViewBindings.findChildViewById(rootView, R.id.resume_education_action);
      if (resumeEducationAction == null) {
        id = R.id.resume_education_action;
        break missingId;
      }

      // A missing list ends the search here, so the title lookup below is skipped and the
      // exception reports resume_education_list.
      RecyclerView resumeEducationList = ViewBindings.findChildViewById(rootView, R.id.resume_education_list);
      if (resumeEducationList == null) {
        id = R.id.resume_education_list;
        break missingId;
      }

      AppCompatTextView titleProfessionalExpertise = ViewBindings.findChildViewById(rootView, R.id.title_professional_expertise);
      if (titleProfessionalExpertise == null) {
        id = R.id.title_professional_expertise;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ResumeEducationBinding((ConstraintLayout) rootView, noticeNotEducation,
          resumeEducationAction, resumeEducationList, titleProfessionalExpertise);
    }
    // Example: with every child present except title_professional_expertise, three lookups succeed
    // and the message names that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
