/*
 * Binds the resume_skills layout, exposing its notice text, action icon, skills RecyclerView and
 * title as typed fields. Either inflate overload inflates the layout and passes the root to bind.
 * Bind looks up the four children in order and builds the binding only when all are found; the
 * root is kept privately and returned by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;

import mx.com.caldalor.R;

public final class ResumeSkillsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView noticeNotSkills;

  @NonNull
  public final AppCompatImageView resumeSkillAction;

  /**
   * The list's adapter and layout manager are not set here; the binding only hands out the
   * RecyclerView reference.
   */
  @NonNull
  public final RecyclerView resumeSkillsList;

  @NonNull
  public final AppCompatTextView titleSpecialtyArea;

  private ResumeSkillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView noticeNotSkills, @NonNull AppCompatImageView resumeSkillAction,
      @NonNull RecyclerView resumeSkillsList, @NonNull AppCompatTextView titleSpecialtyArea) {
    this.rootView = rootView;
    this.noticeNotSkills = noticeNotSkills;
    this.resumeSkillAction = resumeSkillAction;
    this.resumeSkillsList = resumeSkillsList;
    this.titleSpecialtyArea = titleSpecialtyArea;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater. Attaching, when asked, is done by the addView below,
    // which throws if parent is null.
    View root = inflater.inflate(mx.com.caldalor.R.layout.resume_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeSkillsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.noticeNotSkills;
      AppCompatTextView noticeNotSkills = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeNotSkills == null) {
        break missingId;
      }

      // Lookups run noticeNotSkills, resume_skill_action, resume_skills_list, titleSpecialtyArea.
      // If two are missing, the earlier one in this order is the one named in the exception.
      id = R.id.resume_skill_action;
      AppCompatImageView resumeSkillAction = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (resumeSkillAction == null) {
        break missingId;
      }

      id = R.id.resume_skills_list;
      RecyclerView resumeSkillsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resumeSkillsList == null) {
        break missingId;
      }

      id = R.id.titleSpecialtyArea;
      AppCompatTextView titleSpecialtyArea = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleSpecialtyArea == null) {
        break missingId;
      }

      return new ResumeSkillsBinding((ConstraintLayout) rootView, noticeNotSkills,
          resumeSkillAction, resumeSkillsList, titleSpecialtyArea);
    }
    // Reached only through a break, so id is the constant of a lookup that returned null.
    // getResourceName turns it back into a name such as mx.com.caldalor:id/resume_skills_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
