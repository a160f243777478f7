/*
 * Gives typed, final references to the 26 views that the fragment_profession_info layout must
 * contain, several of them the app's own component classes. Callers reach them without doing their
 * own id lookups. The inflate overloads build the layout and pass its root to bind, and bind also
 * accepts a root inflated elsewhere. bind looks up each id in a fixed order and, at the first view
 * not found, throws a NullPointerException that names that id's resource. The private constructor
 * is called only from bind, after every lookup has returned a view, so a returned binding has
 * every field set.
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;
import mx.com.caldalor.component.AddExpertiseAreaView;
import mx.com.caldalor.component.CustomInputText;
import mx.com.caldalor.component.CustomTags;

public final class FragmentProfessionInfoBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot; bind casts the view it is given to FrameLayout,
   * so the layout's root must be a FrameLayout or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and set once by the constructor; callers can change the views
   * themselves, but not which view a field refers to.
   */
  @NonNull
  public final AppCompatImageView icBell;

  @NonNull
  public final ConstraintLayout savedSearchContainer;

  @NonNull
  public final TextView wizardProfeessionSubtitle;

  /**
   * Holds an AddExpertiseAreaView from the app's component package; the view under
   * wizard_profession_add_expertice must be of that class or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AddExpertiseAreaView wizardProfessionAddExpertice;

  @NonNull
  public final ImageView wizardProfessionClear;

  @NonNull
  public final TextView wizardProfessionExperticeButton;

  /**
   * Typed as plain View, so any kind of view under wizard_profession_expertice_divisor satisfies
   * the lookup; it is the only field here whose cast cannot fail.
   */
  @NonNull
  public final View wizardProfessionExperticeDivisor;

  @NonNull
  public final TextView wizardProfessionExperticeError;

  @NonNull
  public final ImageView wizardProfessionExperticeErrorIc;

  @NonNull
  public final ConstraintLayout wizardProfessionExperticeErrorLabel;

  @NonNull
  public final TextView wizardProfessionExperticeLabel;

  @NonNull
  public final CustomTags wizardProfessionExperticeRL;

  @NonNull
  public final TextView wizardProfessionExperticeText;

  @NonNull
  public final SwitchCompat wizardProfessionExperticeTextAlert;

  @NonNull
  public final ConstraintLayout wizardProfessionFill;

  @NonNull
  public final ImageView wizardProfessionFillClose;

  @NonNull
  public final AppCompatAutoCompleteTextView wizardProfessionFillInput;

  @NonNull
  public final TextView wizardProfessionFillInputMarker;

  @NonNull
  public final TextView wizardProfessionFillText;

  @NonNull
  public final ImageView wizardProfessionNext;

  @NonNull
  public final ConstraintLayout wizardProfessionNextParent;

  /**
   * wizardProfessionPosition and wizardProfessionSalary share the CustomInputText class but come
   * from separate ids, so each id must be present on its own.
   */
  @NonNull
  public final CustomInputText wizardProfessionPosition;

  @NonNull
  public final TextView wizardProfessionPositionMarker;

  @NonNull
  public final CustomInputText wizardProfessionSalary;

  @NonNull
  public final NestedScrollView wizardProfessionScroll;

  @NonNull
  public final TextView wizardProfessionTitle;

  /**
   * Stores the views that bind found and checks nothing itself, so the non-null annotations hold
   * only because bind is its sole caller and passes all 27 arguments already found or cast.
   */
  private FragmentProfessionInfoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView icBell, @NonNull ConstraintLayout savedSearchContainer,
      @NonNull TextView wizardProfeessionSubtitle,
      @NonNull AddExpertiseAreaView wizardProfessionAddExpertice,
      @NonNull ImageView wizardProfessionClear,
      @NonNull TextView wizardProfessionExperticeButton, @NonNull View wizardProfessionExperticeDivisor,
      @NonNull TextView wizardProfessionExperticeError,
      @NonNull ImageView wizardProfessionExperticeErrorIc,
      @NonNull ConstraintLayout wizardProfessionExperticeErrorLabel,
      @NonNull TextView wizardProfessionExperticeLabel, @NonNull CustomTags wizardProfessionExperticeRL,
      @NonNull TextView wizardProfessionExperticeText,
      @NonNull SwitchCompat wizardProfessionExperticeTextAlert,
      @NonNull ConstraintLayout wizardProfessionFill, @NonNull ImageView wizardProfessionFillClose,
      @NonNull AppCompatAutoCompleteTextView wizardProfessionFillInput,
      @NonNull TextView wizardProfessionFillInputMarker, @NonNull TextView wizardProfessionFillText,
      @NonNull ImageView wizardProfessionNext,
      @NonNull ConstraintLayout wizardProfessionNextParent,
      @NonNull CustomInputText wizardProfessionPosition,
      @NonNull TextView wizardProfessionPositionMarker,
      @NonNull CustomInputText wizardProfessionSalary,
      @NonNull NestedScrollView wizardProfessionScroll, @NonNull TextView wizardProfessionTitle) {
    this.rootView = rootView;
    this.icBell = icBell;
    this.savedSearchContainer = savedSearchContainer;
    this.wizardProfeessionSubtitle = wizardProfeessionSubtitle;
    this.wizardProfessionAddExpertice = wizardProfessionAddExpertice;
    this.wizardProfessionClear = wizardProfessionClear;
    this.wizardProfessionExperticeButton = wizardProfessionExperticeButton;
    this.wizardProfessionExperticeDivisor = wizardProfessionExperticeDivisor;
    this.wizardProfessionExperticeError = wizardProfessionExperticeError;
    this.wizardProfessionExperticeErrorIc = wizardProfessionExperticeErrorIc;
    this.wizardProfessionExperticeErrorLabel = wizardProfessionExperticeErrorLabel;
    this.wizardProfessionExperticeLabel = wizardProfessionExperticeLabel;
    this.wizardProfessionExperticeRL = wizardProfessionExperticeRL;
    this.wizardProfessionExperticeText = wizardProfessionExperticeText;
    this.wizardProfessionExperticeTextAlert = wizardProfessionExperticeTextAlert;
    this.wizardProfessionFill = wizardProfessionFill;
    this.wizardProfessionFillClose = wizardProfessionFillClose;
    this.wizardProfessionFillInput = wizardProfessionFillInput;
    this.wizardProfessionFillInputMarker = wizardProfessionFillInputMarker;
    this.wizardProfessionFillText = wizardProfessionFillText;
    this.wizardProfessionNext = wizardProfessionNext;
    this.wizardProfessionNextParent = wizardProfessionNextParent;
    this.wizardProfessionPosition = wizardProfessionPosition;
    this.wizardProfessionPositionMarker = wizardProfessionPositionMarker;
    this.wizardProfessionSalary = wizardProfessionSalary;
    this.wizardProfessionScroll = wizardProfessionScroll;
    this.wizardProfessionTitle = wizardProfessionTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root's layout
   * attributes are not turned into layout params.
   */
  @NonNull
  public static FragmentProfessionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfessionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater, with attach set to false, only so it can build
    // matching layout params for the root; attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_profession_info, parent, false);
    // When true, parent must be non-null, since addView is called on it directly; the view is
    // added before bind checks its children, so a failing bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root, inflated here or elsewhere; the root must contain all 26 ids and be a
   * FrameLayout, otherwise the call throws rather than returning a partial binding.
   */
  @NonNull
  public static FragmentProfessionInfoBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the earliest is
      // reported: with wizard_profession_clear and wizard_profession_title both absent, the
      // message names wizard_profession_clear. Once that id is added, the next run reports
      // wizard_profession_title.
      id = R.id.ic_bell;
      // The found view is cast to the local's type at this assignment, so a view with this id but
      // another class throws ClassCastException, not the missing-view error.
      AppCompatImageView icBell = ViewBindings.findChildViewById(rootView, id);
      if (icBell == null) {
        break missingId;
      }

      id = R.id.saved_search_container;
      ConstraintLayout savedSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchContainer == null) {
        break missingId;
      }

      id = R.id.wizard_profeession_subtitle;
      TextView wizardProfeessionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfeessionSubtitle == null) {
        break missingId;
      }

      id = R.id.wizard_profession_add_expertice;
      AddExpertiseAreaView wizardProfessionAddExpertice = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionAddExpertice == null) {
        break missingId;
      }

      id = R.id.wizard_profession_clear;
      ImageView wizardProfessionClear = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionClear == null) {
        break missingId;
      }

      id = R.id.wizard_profession_expertice_button;
      TextView wizardProfessionExperticeButton = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionExperticeButton == null) {
        break missingId;
      }

      id = R.id.wizard_profession_expertice_divisor;
      View wizardProfessionExperticeDivisor = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionExperticeDivisor == null) {
        break missingId;
      }

      id = R.id.wizard_profession_expertice_error;
      TextView wizardProfessionExperticeError = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionExperticeError == null) {
        break missingId;
      }

      id = R.id.wizard_profession_expertice_error_ic;
      ImageView wizardProfessionExperticeErrorIc = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionExperticeErrorIc == null) {
        break missingId;
      }

      id = R.id.wizard_profession_expertice_error_label;
      ConstraintLayout wizardProfessionExperticeErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionExperticeErrorLabel == null) {
        break missingId;
      }

      id = R.id.wizard_profession_expertice_label;
      TextView wizardProfessionExperticeLabel = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionExperticeLabel == null) {
        break missingId;
      }

      id = R.id.wizard_profession_expertice_r_l;
      CustomTags wizardProfessionExperticeRL = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionExperticeRL == null) {
        break missingId;
      }

      id = R.id.wizard_profession_expertice_text;
      TextView wizardProfessionExperticeText = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionExperticeText == null) {
        break missingId;
      }

      // The view under wizard_profession_expertice_text_alert must be a SwitchCompat or a
      // subclass; a framework Switch is not a SwitchCompat, so it would fail the cast.
      id = R.id.wizard_profession_expertice_text_alert;
      SwitchCompat wizardProfessionExperticeTextAlert = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionExperticeTextAlert == null) {
        break missingId;
      }

      id = R.id.wizard_profession_fill;
      ConstraintLayout wizardProfessionFill = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionFill == null) {
        break missingId;
      }

      id = R.id.wizard_profession_fill_close;
      ImageView wizardProfessionFillClose = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionFillClose == null) {
        break missingId;
      }

      id = R.id.wizard_profession_fill_input;
      // The cast needs an AppCompatAutoCompleteTextView or a subclass under
      // wizard_profession_fill_input; a plain AutoCompleteTextView instance would fail it.
      AppCompatAutoCompleteTextView wizardProfessionFillInput = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionFillInput == null) {
        break missingId;
      }

      id = R.id.wizard_profession_fill_input_marker;
      TextView wizardProfessionFillInputMarker = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionFillInputMarker == null) {
        break missingId;
      }

      id = R.id.wizard_profession_fill_text;
      TextView wizardProfessionFillText = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionFillText == null) {
        break missingId;
      }

      id = R.id.wizard_profession_next;
      ImageView wizardProfessionNext = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionNext == null) {
        break missingId;
      }

      id = R.id.wizard_profession_next_parent;
      ConstraintLayout wizardProfessionNextParent = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionNextParent == null) {
        break missingId;
      }

      id = R.id.wizard_profession_position;
      CustomInputText wizardProfessionPosition = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionPosition == null) {
        break missingId;
      }

      id = R.id.wizard_profession_position_marker;
      TextView wizardProfessionPositionMarker = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionPositionMarker == null) {
        break missingId;
      }

      id = R.id.wizard_profession_salary;
      CustomInputText wizardProfessionSalary = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionSalary == null) {
        break missingId;
      }

      id = R.id.wizard_profession_scroll;
      // NestedScrollView is a different class from ScrollView, so the view under
      // wizard_profession_scroll must be a NestedScrollView or a subclass.
      NestedScrollView wizardProfessionScroll = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionScroll == null) {
        break missingId;
      }

      id = R.id.wizard_profession_title;
      TextView wizardProfessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardProfessionTitle == null) {
        break missingId;
      }

      // Reached only after all 26 lookups returned a view; the FrameLayout cast of rootView
      // happens here, last, so a wrong root type shows up only once every child is present.
      return new FragmentProfessionInfoBinding((FrameLayout) rootView, icBell,
          savedSearchContainer, wizardProfeessionSubtitle, wizardProfessionAddExpertice,
          wizardProfessionClear, wizardProfessionExperticeButton, wizardProfessionExperticeDivisor,
          wizardProfessionExperticeError, wizardProfessionExperticeErrorIc,
          wizardProfessionExperticeErrorLabel, wizardProfessionExperticeLabel,
          wizardProfessionExperticeRL, wizardProfessionExperticeText,
          wizardProfessionExperticeTextAlert, wizardProfessionFill, wizardProfessionFillClose,
          wizardProfessionFillInput, wizardProfessionFillInputMarker, wizardProfessionFillText,
          wizardProfessionNext, wizardProfessionNextParent, wizardProfessionPosition,
          wizardProfessionPositionMarker, wizardProfessionSalary, wizardProfessionScroll,
          wizardProfessionTitle);
    }
    // id still holds the id that failed: if wizard_profession_salary was the first missing view,
    // it is R.id.wizard_profession_salary here, and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate declare nothing; no binding object
    // exists at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
