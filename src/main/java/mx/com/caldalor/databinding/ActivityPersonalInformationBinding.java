/*
 * Holds direct references to the seventeen views of the personal-information layout, so callers
 * can reach them without repeated lookups. A binding can come from inflate, which builds
 * R.layout.activity_personal_information and hands the root to bind. It can also come from bind
 * alone, when the view tree already exists. bind looks up each of the sixteen required children by
 * id in a fixed order and builds the object only if all of them are found; otherwise it throws.
 * Every field is final, so a binding keeps pointing at the same view objects for its whole life.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mx.com.caldalor.R;

public final class ActivityPersonalInformationBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot; bind fills it by
   * casting the view it was given to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Group autocompleteGroup;

  @NonNull
  public final AppCompatTextView btnCancel;

  /**
   * Typed as a plain View, so a widget of any class carrying the clickArea_location id satisfies
   * the lookup in bind.
   */
  @NonNull
  public final View clickAreaLocation;

  @NonNull
  public final Group formGroup;

  @NonNull
  public final TextInputEditText fullname;

  @NonNull
  public final TextInputEditText location;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextInputEditText postalCode;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView searches;

  @NonNull
  public final TextInputEditText textSearch;

  @NonNull
  public final TextInputLayout tiFullName;

  @NonNull
  public final TextInputLayout tiLocation;

  @NonNull
  public final TextInputLayout tiPhone;

  @NonNull
  public final TextInputLayout tiPostalCode;

  @NonNull
  public final TextInputLayout tiSearch;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found; the constructor stores them without further checks.
   */
  private ActivityPersonalInformationBinding(@NonNull ScrollView rootView,
      @NonNull Group autocompleteGroup, @NonNull AppCompatTextView btnCancel,
      @NonNull View clickAreaLocation, @NonNull Group formGroup,
      @NonNull TextInputEditText fullname, @NonNull TextInputEditText location,
      @NonNull TextInputEditText phone, @NonNull TextInputEditText postalCode,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RecyclerView searches,
      @NonNull TextInputEditText textSearch, @NonNull TextInputLayout tiFullName,
      @NonNull TextInputLayout tiLocation, @NonNull TextInputLayout tiPhone,
      @NonNull TextInputLayout tiPostalCode, @NonNull TextInputLayout tiSearch) {
    this.rootView = rootView;
    this.autocompleteGroup = autocompleteGroup;
    this.btnCancel = btnCancel;
    this.clickAreaLocation = clickAreaLocation;
    this.formGroup = formGroup;
    this.fullname = fullname;
    this.location = location;
    this.phone = phone;
    this.postalCode = postalCode;
    this.progressIndicator = progressIndicator;
    this.searches = searches;
    this.textSearch = textSearch;
    this.tiFullName = tiFullName;
    this.tiLocation = tiLocation;
    this.tiPhone = tiPhone;
    this.tiPostalCode = tiPostalCode;
    this.tiSearch = tiSearch;
  }

  /**
   * Returns the ScrollView that was passed to bind, which is the top of the whole inflated tree.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the inflater uses parent only to build
    // layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_personal_information, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view throws only after the root has already
    // been attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up in id before searching. A break out of this
    // labeled block therefore leaves id naming the first missing view. The checks run in field
    // order and stop at the first failure; for example, if fullname and phone are both absent, the
    // break happens at fullname and the message names only that id.
    missingId: {
      id = R.id.autocomplete_group;
      // findChildViewById searches below rootView and returns null when nothing carries the id;
      // each null result breaks out of the block.
      Group autocompleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteGroup == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.clickArea_location;
      View clickAreaLocation = ViewBindings.findChildViewById(rootView, id);
      if (clickAreaLocation == null) {
        break missingId;
      }

      id = R.id.form_group;
      Group formGroup = ViewBindings.findChildViewById(rootView, id);
      if (formGroup == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextInputEditText fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.location;
      TextInputEditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.postalCode;
      TextInputEditText postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.searches;
      RecyclerView searches = ViewBindings.findChildViewById(rootView, id);
      if (searches == null) {
        break missingId;
      }

      id = R.id.text_search;
      TextInputEditText textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.tiFullName;
      TextInputLayout tiFullName = ViewBindings.findChildViewById(rootView, id);
      if (tiFullName == null) {
        break missingId;
      }

      id = R.id.tiLocation;
      TextInputLayout tiLocation = ViewBindings.findChildViewById(rootView, id);
      if (tiLocation == null) {
        break missingId;
      }

      id = R.id.tiPhone;
      TextInputLayout tiPhone = ViewBindings.findChildViewById(rootView, id);
      if (tiPhone == null) {
        break missingId;
      }

      id = R.id.tiPostalCode;
      TextInputLayout tiPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tiPostalCode == null) {
        break missingId;
      }

      id = R.id.tiSearch;
      TextInputLayout tiSearch = ViewBindings.findChildViewById(rootView, id);
      if (tiSearch == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root passed to bind is not a ScrollView.
      return new ActivityPersonalInformationBinding((ScrollView) rootView, autocompleteGroup,
          btnCancel, clickAreaLocation, formGroup, fullname, location, phone, postalCode,
          progressIndicator, searches, textSearch, tiFullName, tiLocation, tiPhone, tiPostalCode,
          tiSearch);
    }
    // getResourceName turns the stored numeric id into its package:type/name form, so the message
    // shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
