/*
 * Binds the child views of layout fragment_candidate_info to typed public fields, so calling code
 * can reach them without its own findViewById calls. A caller gets an instance from either inflate
 * overload, which inflates the layout and hands its root to bind, or calls bind directly on a view
 * tree it already has. bind looks up 22 child views by id in a fixed order. It either returns an
 * instance holding all of them or throws an exception naming the first id it could not find. Every
 * reference is final, so the root and each field point at the same views for the instance's whole
 * lifetime.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;
import mx.com.caldalor.component.CustomInputText;

/**
 * The constructor is private, so bind is the only way to get an instance. Because bind checks
 * every lookup for null before constructing, no field of a live instance is ever null.
 */
public final class FragmentCandidateInfoBinding implements ViewBinding {
  /**
   * Root of the bound layout, exposed through getRoot. It holds the view passed to bind after it
   * was cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field's type is the cast target for its lookup in bind. If a view has the right id but an
   * incompatible class, bind fails with a ClassCastException at that assignment rather than with
   * the missing-view message.
   */
  @NonNull
  public final ImageView wizardCandidateInfoClose;

  @NonNull
  public final LinearLayoutCompat wizardCandidateInfoDate;

  @NonNull
  public final TextView wizardCandidateInfoDateError;

  @NonNull
  public final ImageView wizardCandidateInfoDateErrorIc;

  @NonNull
  public final ConstraintLayout wizardCandidateInfoDateErrorLabel;

  /**
   * Day, month and year share the project type CustomInputText but sit at different points in
   * bind's lookup order. Year is checked last, so a missing year id is reported only after all 21
   * earlier lookups have succeeded.
   */
  @NonNull
  public final CustomInputText wizardCandidateInfoDay;

  @NonNull
  public final CustomInputText wizardCandidateInfoMonth;

  @NonNull
  public final ConstraintLayout wizardCandidateInfoMonths;

  @NonNull
  public final RecyclerView wizardCandidateInfoMonthsRv;

  @NonNull
  public final TextView wizardCandidateInfoMonthsTitle;

  @NonNull
  public final ImageView wizardCandidateInfoNext;

  @NonNull
  public final ConstraintLayout wizardCandidateInfoNextParent;

  @NonNull
  public final TextView wizardCandidateInfoRbError;

  @NonNull
  public final ImageView wizardCandidateInfoRbErrorIc;

  @NonNull
  public final ConstraintLayout wizardCandidateInfoRbErrorLabel;

  /**
   * Field names follow their ids: wizard_candidate_info_rb_female becomes
   * wizardCandidateInfoRbFemale, with underscores dropped and the next letter upper-cased. Search
   * the layout by the id form.
   */
  @NonNull
  public final AppCompatRadioButton wizardCandidateInfoRbFemale;

  @NonNull
  public final AppCompatRadioButton wizardCandidateInfoRbMale;

  @NonNull
  public final TextView wizardCandidateInfoSubtitle;

  @NonNull
  public final TextView wizardCandidateInfoSubtitle2;

  @NonNull
  public final TextView wizardCandidateInfoTitle;

  @NonNull
  public final TextView wizardCandidateInfoTitle2;

  @NonNull
  public final CustomInputText wizardCandidateInfoYear;

  /**
   * References are stored exactly as given, in the order bind passes them. Several parameters
   * share a type (seven TextView, four ImageView, four ConstraintLayout), so swapping two of the
   * same type would still compile but bind the wrong views.
   */
  private FragmentCandidateInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView wizardCandidateInfoClose, @NonNull LinearLayoutCompat wizardCandidateInfoDate,
      @NonNull TextView wizardCandidateInfoDateError,
      @NonNull ImageView wizardCandidateInfoDateErrorIc,
      @NonNull ConstraintLayout wizardCandidateInfoDateErrorLabel,
      @NonNull CustomInputText wizardCandidateInfoDay,
      @NonNull CustomInputText wizardCandidateInfoMonth,
      @NonNull ConstraintLayout wizardCandidateInfoMonths,
      @NonNull RecyclerView wizardCandidateInfoMonthsRv,
      @NonNull TextView wizardCandidateInfoMonthsTitle, @NonNull ImageView wizardCandidateInfoNext,
      @NonNull ConstraintLayout wizardCandidateInfoNextParent,
      @NonNull TextView wizardCandidateInfoRbError, @NonNull ImageView wizardCandidateInfoRbErrorIc,
      @NonNull ConstraintLayout wizardCandidateInfoRbErrorLabel,
      @NonNull AppCompatRadioButton wizardCandidateInfoRbFemale,
      @NonNull AppCompatRadioButton wizardCandidateInfoRbMale,
      @NonNull TextView wizardCandidateInfoSubtitle, @NonNull TextView wizardCandidateInfoSubtitle2,
      @NonNull TextView wizardCandidateInfoTitle, @NonNull TextView wizardCandidateInfoTitle2,
      @NonNull CustomInputText wizardCandidateInfoYear) {
    this.rootView = rootView;
    this.wizardCandidateInfoClose = wizardCandidateInfoClose;
    this.wizardCandidateInfoDate = wizardCandidateInfoDate;
    this.wizardCandidateInfoDateError = wizardCandidateInfoDateError;
    this.wizardCandidateInfoDateErrorIc = wizardCandidateInfoDateErrorIc;
    this.wizardCandidateInfoDateErrorLabel = wizardCandidateInfoDateErrorLabel;
    this.wizardCandidateInfoDay = wizardCandidateInfoDay;
    this.wizardCandidateInfoMonth = wizardCandidateInfoMonth;
    this.wizardCandidateInfoMonths = wizardCandidateInfoMonths;
    this.wizardCandidateInfoMonthsRv = wizardCandidateInfoMonthsRv;
    this.wizardCandidateInfoMonthsTitle = wizardCandidateInfoMonthsTitle;
    this.wizardCandidateInfoNext = wizardCandidateInfoNext;
    this.wizardCandidateInfoNextParent = wizardCandidateInfoNextParent;
    this.wizardCandidateInfoRbError = wizardCandidateInfoRbError;
    this.wizardCandidateInfoRbErrorIc = wizardCandidateInfoRbErrorIc;
    this.wizardCandidateInfoRbErrorLabel = wizardCandidateInfoRbErrorLabel;
    this.wizardCandidateInfoRbFemale = wizardCandidateInfoRbFemale;
    this.wizardCandidateInfoRbMale = wizardCandidateInfoRbMale;
    this.wizardCandidateInfoSubtitle = wizardCandidateInfoSubtitle;
    this.wizardCandidateInfoSubtitle2 = wizardCandidateInfoSubtitle2;
    this.wizardCandidateInfoTitle = wizardCandidateInfoTitle;
    this.wizardCandidateInfoTitle2 = wizardCandidateInfoTitle2;
    this.wizardCandidateInfoYear = wizardCandidateInfoYear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's own layout_ attributes get no
    // container to produce layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCandidateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attach is always false
    // because LayoutInflater returns the parent instead of the layout root when it attaches, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_candidate_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCandidateInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The labeled block is the single failure exit: any break skips the return and falls through
    // to the throw, with id still holding the lookup that came back null.
    missingId: {
      id = R.id.wizard_candidate_info_close;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches.
      ImageView wizardCandidateInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoClose == null) {
        break missingId;
      }

      // For example, if close is found but this id is absent, the break leaves id equal to
      // R.id.wizard_candidate_info_date and the message names that entry. No later ids are
      // checked, so several missing views surface one at a time.
      id = R.id.wizard_candidate_info_date;
      LinearLayoutCompat wizardCandidateInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoDate == null) {
        break missingId;
      }

      id = R.id.wizard_candidate_info_date_error;
      TextView wizardCandidateInfoDateError = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoDateError == null) {
        break missingId;
      }

      id = R.id.wizard_candidate_info_date_error_ic;
      ImageView wizardCandidateInfoDateErrorIc = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoDateErrorIc == null) {
        break missingId;
      }

      id = R.id.wizard_candidate_info_date_error_label;
      ConstraintLayout wizardCandidateInfoDateErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoDateErrorLabel == null) {
        break missingId;
      }

      id = R.id.wizard_candidate_info_day;
      CustomInputText wizardCandidateInfoDay = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoDay == null) {
        break missingId;
      }

      id = R.id.wizard_candidate_info_month;
      CustomInputText wizardCandidateInfoMonth = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoMonth == null) {
        break missingId;
      }

      id = R.id.wizard_candidate_info_months;
      ConstraintLayout wizardCandidateInfoMonths = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoMonths == null) {
        break missingId;
      }

      id = R.id.wizard_candidate_info_months_rv;
      RecyclerView wizardCandidateInfoMonthsRv = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoMonthsRv == null) {
        break missingId;
      }

      id = R.id.wizard_candidate_info_months_title;
      TextView wizardCandidateInfoMonthsTitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoMonthsTitle == null) {
        break missingId;
      }

      id = R.id.wizard_candidate_info_next;
      ImageView wizardCandidateInfoNext = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoNext == null) {
        break missingId;
      }

      id = R.id.wizard_candidate_info_next_parent;
      ConstraintLayout wizardCandidateInfoNextParent = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoNextParent == null) {
        break missingId;
      }

      id = R.id.wizard_candidate_info_rb_error;
      TextView wizardCandidateInfoRbError = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoRbError == null) {
        break missingId;
      }

      id = R.id.wizard_candidate_info_rb_error_ic;
      ImageView wizardCandidateInfoRbErrorIc = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoRbErrorIc == null) {
        break missingId;
      }

      id = R.id.wizard_candidate_info_rb_error_label;
      ConstraintLayout wizardCandidateInfoRbErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoRbErrorLabel == null) {
        break missingId;
      }

      id = R.id.wizard_candidate_info_rb_female;
      AppCompatRadioButton wizardCandidateInfoRbFemale = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoRbFemale == null) {
        break missingId;
      }

      id = R.id.wizard_candidate_info_rb_male;
      AppCompatRadioButton wizardCandidateInfoRbMale = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoRbMale == null) {
        break missingId;
      }

      id = R.id.wizard_candidate_info_subtitle;
      TextView wizardCandidateInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.wizard_candidate_info_subtitle2;
      TextView wizardCandidateInfoSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoSubtitle2 == null) {
        break missingId;
      }

      id = R.id.wizard_candidate_info_title;
      TextView wizardCandidateInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoTitle == null) {
        break missingId;
      }

      id = R.id.wizard_candidate_info_title2;
      TextView wizardCandidateInfoTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoTitle2 == null) {
        break missingId;
      }

      id = R.id.wizard_candidate_info_year;
      CustomInputText wizardCandidateInfoYear = ViewBindings.findChildViewById(rootView, id);
      if (wizardCandidateInfoYear == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. The arguments follow the constructor's
      // parameter order.
      return new FragmentCandidateInfoBinding((FrameLayout) rootView, wizardCandidateInfoClose,
          wizardCandidateInfoDate, wizardCandidateInfoDateError, wizardCandidateInfoDateErrorIc,
          wizardCandidateInfoDateErrorLabel, wizardCandidateInfoDay, wizardCandidateInfoMonth,
          wizardCandidateInfoMonths, wizardCandidateInfoMonthsRv, wizardCandidateInfoMonthsTitle,
          wizardCandidateInfoNext, wizardCandidateInfoNextParent, wizardCandidateInfoRbError,
          wizardCandidateInfoRbErrorIc, wizardCandidateInfoRbErrorLabel, wizardCandidateInfoRbFemale,
          wizardCandidateInfoRbMale, wizardCandidateInfoSubtitle, wizardCandidateInfoSubtitle2,
          wizardCandidateInfoTitle, wizardCandidateInfoTitle2, wizardCandidateInfoYear);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException whose text is the fixed prefix followed by
    // that resource name. Neither inflate overload nor bind declares it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
