/*
 * Gives typed access to the resume_professional_expertise section: a title, a notice text, an
 * action icon and a RecyclerView. The inflate overloads inflate the layout and pass the root to
 * bind, which looks up the four children in field order and builds the instance. Only references
 * are stored here; list content and the visibility of the notice are up to the code holding the
 * binding.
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

public final class ResumeProfessionalExpertiseBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other child: bind fails if the layout lacks this id, even when the notice
   * is never shown.
   */
  @NonNull
  public final AppCompatTextView noticeNotExpertise;

  @NonNull
  public final AppCompatImageView resumeExpertiseAction;

  /**
   * Only found and stored; no adapter or layout manager is attached to it in this class.
   */
  @NonNull
  public final RecyclerView resumeProfessionalExpertiseList;

  @NonNull
  public final AppCompatTextView titleProfessionalExpertise;

  private ResumeProfessionalExpertiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView noticeNotExpertise,
      @NonNull AppCompatImageView resumeExpertiseAction,
      @NonNull RecyclerView resumeProfessionalExpertiseList,
      @NonNull AppCompatTextView titleProfessionalExpertise) {
    this.rootView = rootView;
    this.noticeNotExpertise = noticeNotExpertise;
    this.resumeExpertiseAction = resumeExpertiseAction;
    this.resumeProfessionalExpertiseList = resumeProfessionalExpertiseList;
    this.titleProfessionalExpertise = titleProfessionalExpertise;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeProfessionalExpertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeProfessionalExpertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; attachment happens only through addView
    // when attachToParent is true, so a non-null parent is needed then.
    View root = inflater.inflate(R.layout.resume_professional_expertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeProfessionalExpertiseBinding bind(@NonNull View rootView) {
    int id;
    // The checks run noticeNotExpertise, resumeExpertiseAction, resumeProfessionalExpertiseList,
    // titleProfessionalExpertise; the first one missing stops the block, so later ids go
    // unchecked.
    missingId: {
      id = R.id.noticeNotExpertise;
      AppCompatTextView noticeNotExpertise = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeNotExpertise == null) {
        break missingId;
      }

      id = R.id.resumeExpertiseAction;
      AppCompatImageView resumeExpertiseAction = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (resumeExpertiseAction == null) {
        break missingId;
      }

      id = R.id.resumeProfessionalExpertiseList;
      RecyclerView resumeProfessionalExpertiseList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resumeProfessionalExpertiseList == null) {
        break missingId;
      }

      id = R.id.titleProfessionalExpertise;
      AppCompatTextView titleProfessionalExpertise = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleProfessionalExpertise == null) {
        break missingId;
      }

      // All four lookups succeeded at this point; the cast here still requires the root to be a
      // ConstraintLayout.
      return new ResumeProfessionalExpertiseBinding((ConstraintLayout) rootView, noticeNotExpertise,
          resumeExpertiseAction, resumeProfessionalExpertiseList, titleProfessionalExpertise);
    }
    // Resolves the failing id to its full resource name, e.g. a missing resumeExpertiseAction is
    // named and the list and title checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
