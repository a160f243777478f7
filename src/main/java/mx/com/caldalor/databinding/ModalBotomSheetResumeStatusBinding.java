/*
 * Gives typed access to the views of the modal_botom_sheet_resume_status layout: a divider, plus a
 * title, description, icon and check icon for an active status and the same four for an inactive
 * status. The inflate overloads build the view tree and pass its root to bind; code that already
 * holds an inflated root can call bind directly. bind finds all nine children before it calls the
 * private constructor, so a built instance never holds a null view. getRoot returns the
 * ConstraintLayout that contains them.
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

public final class ModalBotomSheetResumeStatusBinding {
  /**
   * Private and reachable only through getRoot; bind fills it by casting the view it is given, so
   * that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView statusActiveDescription;

  @NonNull
  public final AppCompatImageView statusActiveIcon;

  @NonNull
  public final AppCompatTextView statusActiveTitle;

  @NonNull
  public final AppCompatImageView statusCheckActiveIcon;

  @NonNull
  public final AppCompatImageView statusCheckInactiveIcon;

  @NonNull
  public final AppCompatTextView statusInactiveDescription;

  @NonNull
  public final AppCompatImageView statusInactiveIcon;

  @NonNull
  public final AppCompatTextView statusInactiveTitle;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ModalBotomSheetResumeStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatTextView statusActiveDescription,
      @NonNull AppCompatImageView statusActiveIcon, @NonNull AppCompatTextView statusActiveTitle,
      @NonNull AppCompatImageView statusCheckActiveIcon,
      @NonNull AppCompatImageView statusCheckInactiveIcon,
      @NonNull AppCompatTextView statusInactiveDescription,
      @NonNull AppCompatImageView statusInactiveIcon,
      @NonNull AppCompatTextView statusInactiveTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.statusActiveDescription = statusActiveDescription;
    this.statusActiveIcon = statusActiveIcon;
    this.statusActiveTitle = statusActiveTitle;
    this.statusCheckActiveIcon = statusCheckActiveIcon;
    this.statusCheckInactiveIcon = statusCheckInactiveIcon;
    this.statusInactiveDescription = statusInactiveDescription;
    this.statusInactiveIcon = statusInactiveIcon;
    this.statusInactiveTitle = statusInactiveTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBotomSheetResumeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBotomSheetResumeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by addView below, so this method
    // always returns a binding on the layout's own root. A non-null parent still lets the inflater
    // build matching layout params. A true attachToParent needs a non-null parent, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.modal_botom_sheet_resume_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBotomSheetResumeStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.statusActiveDescription;
      AppCompatTextView statusActiveDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusActiveDescription == null) {
        break missingId;
      }

      id = R.id.statusActiveIcon;
      AppCompatImageView statusActiveIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusActiveIcon == null) {
        break missingId;
      }

      id = R.id.statusActiveTitle;
      AppCompatTextView statusActiveTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusActiveTitle == null) {
        break missingId;
      }

      id = R.id.statusCheckActiveIcon;
      AppCompatImageView statusCheckActiveIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusCheckActiveIcon == null) {
        break missingId;
      }

      id = R.id.statusCheckInactiveIcon;
      AppCompatImageView statusCheckInactiveIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusCheckInactiveIcon == null) {
        break missingId;
      }

      id = R.id.statusInactiveDescription;
      AppCompatTextView statusInactiveDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusInactiveDescription == null) {
        break missingId;
      }

      id = R.id.statusInactiveIcon;
      AppCompatImageView statusInactiveIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusInactiveIcon == null) {
        break missingId;
      }

      id = R.id.statusInactiveTitle;
      AppCompatTextView statusInactiveTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusInactiveTitle == null) {
        break missingId;
      }

      // The cast limits bind to the ConstraintLayout root of this layout; a child view or another
      // root type fails here with ClassCastException.
      return new ModalBotomSheetResumeStatusBinding((ConstraintLayout) rootView, divider,
          statusActiveDescription, statusActiveIcon, statusActiveTitle, statusCheckActiveIcon,
          statusCheckInactiveIcon, statusInactiveDescription, statusInactiveIcon,
          statusInactiveTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
