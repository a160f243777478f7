/*
 * Binds the resume_specialty_area layout: a notice text, an action icon, a RecyclerView and a
 * title, all reached through public final fields. inflate creates the view tree and delegates to
 * bind. Bind resolves each child by id in declaration order and calls the private constructor only
 * after all four are non-null; otherwise it throws a NullPointerException naming the absent id.
 * Each binding is tied to the single tree it was given.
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

public final class ResumeSpecialtyAreaBinding {
  /**
   * Same object as the view passed to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView noticeNotSpecialtyArea;

  @NonNull
  public final AppCompatImageView resumeSpecialtyAreaAction;

  @NonNull
  public final RecyclerView resumeSpecialtyAreasList;

  @NonNull
  public final AppCompatTextView titleSpecialtyArea;

  /**
   * Fields are final and assigned once here, so a binding never points at views of another tree.
   */
  private ResumeSpecialtyAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView noticeNotSpecialtyArea,
      @NonNull AppCompatImageView resumeSpecialtyAreaAction,
      @NonNull RecyclerView resumeSpecialtyAreasList,
      @NonNull AppCompatTextView titleSpecialtyArea) {
    this.rootView = rootView;
    this.noticeNotSpecialtyArea = noticeNotSpecialtyArea;
    this.resumeSpecialtyAreaAction = resumeSpecialtyAreaAction;
    this.resumeSpecialtyAreasList = resumeSpecialtyAreasList;
    this.titleSpecialtyArea = titleSpecialtyArea;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeSpecialtyAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits cases where the root's XML layout_ attributes can be ignored, since no parent is there
    // to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeSpecialtyAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater read the root's layout_ attributes, while attachment stays
    // under attachToParent.
    View root = inflater.inflate(mx.com.caldalor.R.layout.resume_specialty_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeSpecialtyAreaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.noticeNotSpecialtyArea;
      AppCompatTextView noticeNotSpecialtyArea = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeNotSpecialtyArea == null) {
        break missingId;
      }

      // The cast to AppCompatImageView happens before the null check. A view of another class
      // under this id throws ClassCastException rather than taking the break.
      id = R.id.resume_specialty_area_action;
      AppCompatImageView resumeSpecialtyAreaAction = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (resumeSpecialtyAreaAction == null) {
        break missingId;
      }

      id = R.id.resume_specialty_areas_list;
      RecyclerView resumeSpecialtyAreasList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resumeSpecialtyAreasList == null) {
        break missingId;
      }

      id = R.id.titleSpecialtyArea;
      AppCompatTextView titleSpecialtyArea = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleSpecialtyArea == null) {
        break missingId;
      }

      return new ResumeSpecialtyAreaBinding((ConstraintLayout) rootView, noticeNotSpecialtyArea,
          resumeSpecialtyAreaAction, resumeSpecialtyAreasList, titleSpecialtyArea);
    }
    // A break out of the labelled block lands here with id set to the failed lookup. The message
    // then carries the full name, such as "mx.com.caldalor:id/titleSpecialtyArea".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
