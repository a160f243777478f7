/*
 * Holds typed references to the views of the activity_extended_info layout, so callers read fields
 * instead of repeating ID lookups. Either inflate method builds the view tree and passes its root
 * to bind. bind finds each required child by ID, casts it to the field's type and hands all of
 * them to the private constructor. bind either returns an object with every field set or throws a
 * NullPointerException naming the first ID it could not find, so no partly filled instance exists.
 * The root must be a NestedScrollView, because bind casts it to that type.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mx.com.caldalor.R;
import mx.com.caldalor.component.SpinnerOcc;

/**
 * The class is final and its constructor is private, so bind is the sole way to get an instance;
 * the public fields are final and never change after construction.
 */
public final class ActivityExtendedInfoBinding {
  /**
   * This is the same object that bind received, cast to NestedScrollView; it is kept private and
   * read through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field here, it is found by searching the root's descendants, never by
   * matching the root itself.
   */
  @NonNull
  public final TextInputEditText fullname;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout llNoticePrivacyManpower;

  /**
   * Each SpinnerOcc field has a TextView field of the same name plus Label; bind looks up the
   * spinner first, so if both are absent the error names the spinner's ID.
   */
  @NonNull
  public final SpinnerOcc manpowerAcademicLevel;

  @NonNull
  public final TextView manpowerAcademicLevelLabel;

  @NonNull
  public final TextInputEditText manpowerApartmentNumber;

  @NonNull
  public final SpinnerOcc manpowerBirthCountry;

  @NonNull
  public final TextView manpowerBirthCountryLabel;

  @NonNull
  public final SpinnerOcc manpowerBirthState;

  @NonNull
  public final TextView manpowerBirthStateLabel;

  @NonNull
  public final AppCompatButton manpowerButtonSend;

  @NonNull
  public final SpinnerOcc manpowerCareer;

  @NonNull
  public final TextView manpowerCareerLabel;

  @NonNull
  public final SpinnerOcc manpowerImpairment;

  @NonNull
  public final TextView manpowerImpairmentLabel;

  @NonNull
  public final SwitchCompat manpowerImpairmentSwitch;

  @NonNull
  public final TextInputEditText manpowerLastName;

  @NonNull
  public final TextInputEditText manpowerNationalId;

  @NonNull
  public final TextInputEditText manpowerNeighborhood;

  @NonNull
  public final TextInputEditText manpowerRFC;

  @NonNull
  public final SpinnerOcc manpowerResidenceCity;

  @NonNull
  public final TextView manpowerResidenceCityLabel;

  @NonNull
  public final SpinnerOcc manpowerResidenceCountry;

  @NonNull
  public final TextView manpowerResidenceCountryLabel;

  @NonNull
  public final SpinnerOcc manpowerResidenceState;

  @NonNull
  public final TextView manpowerResidenceStateLabel;

  @NonNull
  public final SpinnerOcc manpowerSchool;

  @NonNull
  public final TextView manpowerSchoolLabel;

  @NonNull
  public final TextInputEditText manpowerSecondLastName;

  @NonNull
  public final TextInputEditText manpowerSocialSecurityNumber;

  @NonNull
  public final TextInputEditText manpowerStreet;

  @NonNull
  public final TextInputEditText manpowerStreetNumber;

  /**
   * The nine TextInputLayout fields are told apart only by a number suffix, and the first has
   * none; which input each one wraps is set by the layout resource, not by this class.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputLayout textInputLayout4;

  @NonNull
  public final TextInputLayout textInputLayout5;

  @NonNull
  public final TextInputLayout textInputLayout6;

  @NonNull
  public final TextInputLayout textInputLayout7;

  @NonNull
  public final TextInputLayout textInputLayout8;

  @NonNull
  public final TextInputLayout textInputLayout9;

  /**
   * This is looked up last, so a layout lacking it fails only after the other forty-two lookups
   * have succeeded.
   */
  @NonNull
  public final TextInputLayout tiFullName;

  private ActivityExtendedInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText fullname, @NonNull ImageView icon, @NonNull TextView labelText,
      @NonNull LinearLayout llNoticePrivacyManpower, @NonNull SpinnerOcc manpowerAcademicLevel,
      @NonNull TextView manpowerAcademicLevelLabel,
      @NonNull TextInputEditText manpowerApartmentNumber, @NonNull SpinnerOcc manpowerBirthCountry,
      @NonNull TextView manpowerBirthCountryLabel, @NonNull SpinnerOcc manpowerBirthState,
      @NonNull TextView manpowerBirthStateLabel, @NonNull AppCompatButton manpowerButtonSend,
      @NonNull SpinnerOcc manpowerCareer, @NonNull TextView manpowerCareerLabel,
      @NonNull SpinnerOcc manpowerImpairment, @NonNull TextView manpowerImpairmentLabel,
      @NonNull SwitchCompat manpowerImpairmentSwitch,
      @NonNull TextInputEditText manpowerLastName,
      @NonNull TextInputEditText manpowerNationalId,
      @NonNull TextInputEditText manpowerNeighborhood, @NonNull TextInputEditText manpowerRFC,
      @NonNull SpinnerOcc manpowerResidenceCity, @NonNull TextView manpowerResidenceCityLabel,
      @NonNull SpinnerOcc manpowerResidenceCountry,
      @NonNull TextView manpowerResidenceCountryLabel, @NonNull SpinnerOcc manpowerResidenceState,
      @NonNull TextView manpowerResidenceStateLabel, @NonNull SpinnerOcc manpowerSchool,
      @NonNull TextView manpowerSchoolLabel, @NonNull TextInputEditText manpowerSecondLastName,
      @NonNull TextInputEditText manpowerSocialSecurityNumber,
      @NonNull TextInputEditText manpowerStreet,
      @NonNull TextInputEditText manpowerStreetNumber, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputLayout textInputLayout2, @NonNull TextInputLayout textInputLayout3,
      @NonNull TextInputLayout textInputLayout4, @NonNull TextInputLayout textInputLayout5,
      @NonNull TextInputLayout textInputLayout6, @NonNull TextInputLayout textInputLayout7,
      @NonNull TextInputLayout textInputLayout8, @NonNull TextInputLayout textInputLayout9,
      @NonNull TextInputLayout tiFullName) {
    this.rootView = rootView;
    this.fullname = fullname;
    this.icon = icon;
    this.labelText = labelText;
    this.llNoticePrivacyManpower = llNoticePrivacyManpower;
    this.manpowerAcademicLevel = manpowerAcademicLevel;
    this.manpowerAcademicLevelLabel = manpowerAcademicLevelLabel;
    this.manpowerApartmentNumber = manpowerApartmentNumber;
    this.manpowerBirthCountry = manpowerBirthCountry;
    this.manpowerBirthCountryLabel = manpowerBirthCountryLabel;
    this.manpowerBirthState = manpowerBirthState;
    this.manpowerBirthStateLabel = manpowerBirthStateLabel;
    this.manpowerButtonSend = manpowerButtonSend;
    this.manpowerCareer = manpowerCareer;
    this.manpowerCareerLabel = manpowerCareerLabel;
    this.manpowerImpairment = manpowerImpairment;
    this.manpowerImpairmentLabel = manpowerImpairmentLabel;
    this.manpowerImpairmentSwitch = manpowerImpairmentSwitch;
    this.manpowerLastName = manpowerLastName;
    this.manpowerNationalId = manpowerNationalId;
    this.manpowerNeighborhood = manpowerNeighborhood;
    this.manpowerRFC = manpowerRFC;
    this.manpowerResidenceCity = manpowerResidenceCity;
    this.manpowerResidenceCityLabel = manpowerResidenceCityLabel;
    this.manpowerResidenceCountry = manpowerResidenceCountry;
    this.manpowerResidenceCountryLabel = manpowerResidenceCountryLabel;
    this.manpowerResidenceState = manpowerResidenceState;
    this.manpowerResidenceStateLabel = manpowerResidenceStateLabel;
    this.manpowerSchool = manpowerSchool;
    this.manpowerSchoolLabel = manpowerSchoolLabel;
    this.manpowerSecondLastName = manpowerSecondLastName;
    this.manpowerSocialSecurityNumber = manpowerSocialSecurityNumber;
    this.manpowerStreet = manpowerStreet;
    this.manpowerStreetNumber = manpowerStreetNumber;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.textInputLayout4 = textInputLayout4;
    this.textInputLayout5 = textInputLayout5;
    this.textInputLayout6 = textInputLayout6;
    this.textInputLayout7 = textInputLayout7;
    this.textInputLayout8 = textInputLayout8;
    this.textInputLayout9 = textInputLayout9;
    this.tiFullName = tiFullName;
  }

  /**
   * Every call returns the same reference that was passed to bind.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the tree detached; without a parent, LayoutInflater does
   * not apply the root's layout parameters from the XML.
   */
  @NonNull
  public static ActivityExtendedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtendedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params, but attachToRoot is
    // false so the call returns the root itself; passing true would return parent, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_extended_info, parent, false);
    // attachToParent set to true requires a non-null parent; with null, addView is called on null
    // and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing, the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere from this layout; rootView must be a NestedScrollView
   * or the cast at the return throws ClassCastException, but that cast comes after every child
   * check, so a missing child is reported first.
   */
  @NonNull
  public static ActivityExtendedInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labelled block with break acts as a shared exit: each failed lookup jumps past the
    // return to the error code below. id still holds the failing view's ID, because it is assigned
    // just before each search.
    missingId: {
      // Example: if fullname, icon and labelText are found but llNoticePrivacyManpower is not, id
      // equals R.id.llNoticePrivacyManpower when break runs, and the message ends with that view's
      // full resource name.
      id = R.id.fullname;
      // findChildViewById returns null when no descendant has the ID; a view with the right ID but
      // a different class throws ClassCastException at this assignment rather than reaching the
      // null check.
      TextInputEditText fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.llNoticePrivacyManpower;
      LinearLayout llNoticePrivacyManpower = ViewBindings.findChildViewById(rootView, id);
      if (llNoticePrivacyManpower == null) {
        break missingId;
      }

      id = R.id.manpower_academic_level;
      SpinnerOcc manpowerAcademicLevel = ViewBindings.findChildViewById(rootView, id);
      if (manpowerAcademicLevel == null) {
        break missingId;
      }

      id = R.id.manpower_academic_level_label;
      TextView manpowerAcademicLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (manpowerAcademicLevelLabel == null) {
        break missingId;
      }

      id = R.id.manpower_apartment_number;
      TextInputEditText manpowerApartmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (manpowerApartmentNumber == null) {
        break missingId;
      }

      id = R.id.manpower_birth_country;
      SpinnerOcc manpowerBirthCountry = ViewBindings.findChildViewById(rootView, id);
      if (manpowerBirthCountry == null) {
        break missingId;
      }

      id = R.id.manpower_birth_country_label;
      TextView manpowerBirthCountryLabel = ViewBindings.findChildViewById(rootView, id);
      if (manpowerBirthCountryLabel == null) {
        break missingId;
      }

      id = R.id.manpower_birth_state;
      SpinnerOcc manpowerBirthState = ViewBindings.findChildViewById(rootView, id);
      if (manpowerBirthState == null) {
        break missingId;
      }

      id = R.id.manpower_birth_state_label;
      TextView manpowerBirthStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (manpowerBirthStateLabel == null) {
        break missingId;
      }

      id = R.id.manpower_button_send;
      AppCompatButton manpowerButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (manpowerButtonSend == null) {
        break missingId;
      }

      id = R.id.manpower_career;
      SpinnerOcc manpowerCareer = ViewBindings.findChildViewById(rootView, id);
      if (manpowerCareer == null) {
        break missingId;
      }

      id = R.id.manpower_career_label;
      TextView manpowerCareerLabel = ViewBindings.findChildViewById(rootView, id);
      if (manpowerCareerLabel == null) {
        break missingId;
      }

      id = R.id.manpower_impairment;
      SpinnerOcc manpowerImpairment = ViewBindings.findChildViewById(rootView, id);
      if (manpowerImpairment == null) {
        break missingId;
      }

      id = R.id.manpower_impairment_label;
      TextView manpowerImpairmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (manpowerImpairmentLabel == null) {
        break missingId;
      }

      id = R.id.manpower_impairment_switch;
      SwitchCompat manpowerImpairmentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (manpowerImpairmentSwitch == null) {
        break missingId;
      }

      id = R.id.manpower_last_name;
      TextInputEditText manpowerLastName = ViewBindings.findChildViewById(rootView, id);
      if (manpowerLastName == null) {
        break missingId;
      }

      id = R.id.manpower_national_id;
      TextInputEditText manpowerNationalId = ViewBindings.findChildViewById(rootView, id);
      if (manpowerNationalId == null) {
        break missingId;
      }

      id = R.id.manpower_neighborhood;
      TextInputEditText manpowerNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (manpowerNeighborhood == null) {
        break missingId;
      }

      // The ID is manpower_r_f_c while the field is manpowerRFC, so a missing view is reported
      // under the ID's form, not the field name.
      id = R.id.manpower_r_f_c;
      TextInputEditText manpowerRFC = ViewBindings.findChildViewById(rootView, id);
      if (manpowerRFC == null) {
        break missingId;
      }

      id = R.id.manpower_residence_city;
      SpinnerOcc manpowerResidenceCity = ViewBindings.findChildViewById(rootView, id);
      if (manpowerResidenceCity == null) {
        break missingId;
      }

      id = R.id.manpower_residence_city_label;
      TextView manpowerResidenceCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (manpowerResidenceCityLabel == null) {
        break missingId;
      }

      id = R.id.manpower_residence_country;
      SpinnerOcc manpowerResidenceCountry = ViewBindings.findChildViewById(rootView, id);
      if (manpowerResidenceCountry == null) {
        break missingId;
      }

      id = R.id.manpower_residence_country_label;
      TextView manpowerResidenceCountryLabel = ViewBindings.findChildViewById(rootView, id);
      if (manpowerResidenceCountryLabel == null) {
        break missingId;
      }

      id = R.id.manpower_residence_state;
      SpinnerOcc manpowerResidenceState = ViewBindings.findChildViewById(rootView, id);
      if (manpowerResidenceState == null) {
        break missingId;
      }

      id = R.id.manpower_residence_state_label;
      TextView manpowerResidenceStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (manpowerResidenceStateLabel == null) {
        break missingId;
      }

      id = R.id.manpower_school;
      SpinnerOcc manpowerSchool = ViewBindings.findChildViewById(rootView, id);
      if (manpowerSchool == null) {
        break missingId;
      }

      id = R.id.manpower_school_label;
      TextView manpowerSchoolLabel = ViewBindings.findChildViewById(rootView, id);
      if (manpowerSchoolLabel == null) {
        break missingId;
      }

      id = R.id.manpower_second_last_name;
      TextInputEditText manpowerSecondLastName = ViewBindings.findChildViewById(rootView, id);
      if (manpowerSecondLastName == null) {
        break missingId;
      }

      id = R.id.manpower_social_security_number;
      TextInputEditText manpowerSocialSecurityNumber = ViewBindings.findChildViewById(rootView, id);
      if (manpowerSocialSecurityNumber == null) {
        break missingId;
      }

      id = R.id.manpower_street;
      TextInputEditText manpowerStreet = ViewBindings.findChildViewById(rootView, id);
      if (manpowerStreet == null) {
        break missingId;
      }

      id = R.id.manpower_street_number;
      TextInputEditText manpowerStreetNumber = ViewBindings.findChildViewById(rootView, id);
      if (manpowerStreetNumber == null) {
        break missingId;
      }

      // The numbered layouts are checked from the unnumbered one through 9, so a layout lacking
      // several of them reports the lowest-numbered one.
      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textInputLayout3;
      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      id = R.id.textInputLayout4;
      TextInputLayout textInputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout4 == null) {
        break missingId;
      }

      id = R.id.textInputLayout5;
      TextInputLayout textInputLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout5 == null) {
        break missingId;
      }

      id = R.id.textInputLayout6;
      TextInputLayout textInputLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout6 == null) {
        break missingId;
      }

      id = R.id.textInputLayout7;
      TextInputLayout textInputLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout7 == null) {
        break missingId;
      }

      id = R.id.textInputLayout8;
      TextInputLayout textInputLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout8 == null) {
        break missingId;
      }

      id = R.id.textInputLayout9;
      TextInputLayout textInputLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout9 == null) {
        break missingId;
      }

      id = R.id.tiFullName;
      TextInputLayout tiFullName = ViewBindings.findChildViewById(rootView, id);
      if (tiFullName == null) {
        break missingId;
      }

      // This is reached only when all forty-three lookups succeeded, so every constructor argument
      // is non-null; the root cast happens here, after the children are checked.
      return new ActivityExtendedInfoBinding((NestedScrollView) rootView, fullname, icon, labelText,
          llNoticePrivacyManpower, manpowerAcademicLevel, manpowerAcademicLevelLabel,
          manpowerApartmentNumber, manpowerBirthCountry, manpowerBirthCountryLabel,
          manpowerBirthState, manpowerBirthStateLabel, manpowerButtonSend, manpowerCareer,
          manpowerCareerLabel, manpowerImpairment, manpowerImpairmentLabel, manpowerImpairmentSwitch,
          manpowerLastName, manpowerNationalId, manpowerNeighborhood, manpowerRFC,
          manpowerResidenceCity, manpowerResidenceCityLabel, manpowerResidenceCountry,
          manpowerResidenceCountryLabel, manpowerResidenceState, manpowerResidenceStateLabel,
          manpowerSchool, manpowerSchoolLabel, manpowerSecondLastName, manpowerSocialSecurityNumber,
          manpowerStreet, manpowerStreetNumber, textInputLayout, textInputLayout2, textInputLayout3,
          textInputLayout4, textInputLayout5, textInputLayout6, textInputLayout7, textInputLayout8,
          textInputLayout9, tiFullName);
    }
    // getResourceName turns the numeric ID back into its name, e.g. mx.com.caldalor:id/manpower_street.
    // The raw int alone would not say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though no null is dereferenced; the message carries the
    // name, e.g. "Missing required view with ID: mx.com.caldalor:id/tiFullName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
