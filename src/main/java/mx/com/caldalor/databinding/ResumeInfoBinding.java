/*
 * Gives typed access to the child views of the resume_info layout, so callers use final fields
 * instead of repeated id lookups. Both inflate methods inflate the layout and then pass the new
 * root to bind; a root inflated elsewhere can go to bind directly. bind resolves the eight
 * required child ids in a fixed order and hands them to the private constructor, which only stores
 * them. Once an instance exists, every field has been found and none of them is null.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class ResumeInfoBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot; bind casts the supplied root to
   * ConstraintLayout, so a root of any other class fails with a ClassCastException before the
   * instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView locationResume;

  @NonNull
  public final AppCompatTextView resumeContactName;

  /**
   * Declared as plain View because bind fetches it without a cast, so any view class carrying this
   * id in the layout is accepted.
   */
  @NonNull
  public final View resumeInfoClickArea;

  @NonNull
  public final AppCompatTextView resumeRelocationLabel;

  @NonNull
  public final AppCompatImageView resumeStatusIcon;

  @NonNull
  public final AppCompatTextView resumeStatusSwitch;

  @NonNull
  public final AppCompatTextView tvResumeLoadNotice;

  @NonNull
  public final LinearLayoutCompat visibilityResume;

  /**
   * Only bind calls this, after every child has been checked, so the constructor does no
   * validation of its own.
   */
  private ResumeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView locationResume, @NonNull AppCompatTextView resumeContactName,
      @NonNull View resumeInfoClickArea, @NonNull AppCompatTextView resumeRelocationLabel,
      @NonNull AppCompatImageView resumeStatusIcon, @NonNull AppCompatTextView resumeStatusSwitch,
      @NonNull AppCompatTextView tvResumeLoadNotice,
      @NonNull LinearLayoutCompat visibilityResume) {
    this.rootView = rootView;
    this.locationResume = locationResume;
    this.resumeContactName = resumeContactName;
    this.resumeInfoClickArea = resumeInfoClickArea;
    this.resumeRelocationLabel = resumeRelocationLabel;
    this.resumeStatusIcon = resumeStatusIcon;
    this.resumeStatusSwitch = resumeStatusSwitch;
    this.tvResumeLoadNotice = tvResumeLoadNotice;
    this.visibilityResume = visibilityResume;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller must place getRoot() into a
   * hierarchy itself.
   */
  @NonNull
  public static ResumeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so any parent only supplies layout parameters;
    // attachToParent true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.resume_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeInfoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names exactly the view
    // that was not found.
    int id;
    // A failed lookup breaks out of this labelled block, which skips the return and falls through
    // to the throw. Checks run in field order, so only the first missing id is reported: if
    // resumeContactName is absent, locationResume has already passed and the remaining six are
    // never tried.
    missingId: {
      id = R.id.locationResume;
      AppCompatTextView locationResume = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationResume == null) {
        break missingId;
      }

      id = R.id.resumeContactName;
      AppCompatTextView resumeContactName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (resumeContactName == null) {
        break missingId;
      }

      id = R.id.resumeInfoClickArea;
      View resumeInfoClickArea = ViewBindings.findChildViewById(rootView, id);
      if (resumeInfoClickArea == null) {
        break missingId;
      }

      id = R.id.resumeRelocationLabel;
      AppCompatTextView resumeRelocationLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (resumeRelocationLabel == null) {
        break missingId;
      }

      id = R.id.resumeStatusIcon;
      AppCompatImageView resumeStatusIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (resumeStatusIcon == null) {
        break missingId;
      }

      id = R.id.resumeStatusSwitch;
      AppCompatTextView resumeStatusSwitch = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (resumeStatusSwitch == null) {
        break missingId;
      }

      id = R.id.tvResumeLoadNotice;
      AppCompatTextView tvResumeLoadNotice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResumeLoadNotice == null) {
        break missingId;
      }

      id = R.id.visibilityResume;
      LinearLayoutCompat visibilityResume = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (visibilityResume == null) {
        break missingId;
      }

      return new ResumeInfoBinding((ConstraintLayout) rootView, locationResume, resumeContactName,
          resumeInfoClickArea, resumeRelocationLabel, resumeStatusIcon, resumeStatusSwitch,
          tvResumeLoadNotice, visibilityResume);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported through an exception rather than a null return, which keeps the
    // @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
