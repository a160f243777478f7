/*
 * Gives typed, final references to the views of the fragment_options layout, so callers reach them
 * without doing their own id lookups. Both inflate overloads build the layout and pass its root to
 * bind, and bind can also wrap a root inflated elsewhere. bind finds each required child by id in
 * a fixed order. At the first one not found, it throws a NullPointerException that names that id's
 * resource. Only bind calls the private constructor, and only after every lookup has succeeded, so
 * a returned binding has every field set.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import mx.com.caldalor.R;

public final class FragmentOptionsBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object as optionsMenuConstraint.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout loLogoutSession;

  @NonNull
  public final LinearLayout loOptionsApplications;

  @NonNull
  public final LinearLayout loOptionsFavorites;

  @NonNull
  public final LinearLayout loOptionsMatch;

  @NonNull
  public final LinearLayout loOptionsQrReader;

  @NonNull
  public final LinearLayout loOptionsRateUs;

  @NonNull
  public final LinearLayout loOptionsSavedSearches;

  @NonNull
  public final LinearLayout loOptionsSettings;

  @NonNull
  public final LinearLayout loOptionsVisits;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so no missing-view check
   * applies to it.
   */
  @NonNull
  public final ConstraintLayout optionsMenuConstraint;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout titleBarContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views that bind already found and checks nothing itself, so the non-null fields
   * rely on bind being its only caller.
   */
  private FragmentOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout loLogoutSession,
      @NonNull LinearLayout loOptionsApplications, @NonNull LinearLayout loOptionsFavorites,
      @NonNull LinearLayout loOptionsMatch, @NonNull LinearLayout loOptionsQrReader,
      @NonNull LinearLayout loOptionsRateUs, @NonNull LinearLayout loOptionsSavedSearches,
      @NonNull LinearLayout loOptionsSettings, @NonNull LinearLayout loOptionsVisits,
      @NonNull ConstraintLayout optionsMenuConstraint, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout titleBarContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.loLogoutSession = loLogoutSession;
    this.loOptionsApplications = loOptionsApplications;
    this.loOptionsFavorites = loOptionsFavorites;
    this.loOptionsMatch = loOptionsMatch;
    this.loOptionsQrReader = loOptionsQrReader;
    this.loOptionsRateUs = loOptionsRateUs;
    this.loOptionsSavedSearches = loOptionsSavedSearches;
    this.loOptionsSettings = loOptionsSettings;
    this.loOptionsVisits = loOptionsVisits;
    this.optionsMenuConstraint = optionsMenuConstraint;
    this.scrollView = scrollView;
    this.titleBarContainer = titleBarContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes are not turned into layout params and the
   * view is attached nowhere.
   */
  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false only so it can build matching
    // layout params for the root; attaching is done below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_options, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout holding every required child id; once the lookups pass,
   * the casts throw ClassCastException if it is another type.
   */
  @NonNull
  public static FragmentOptionsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the earliest:
      // with both lo_options_match and toolbar absent, it reports lo_options_match. Each result is
      // cast to its local's type at the assignment, so a view with the right id but another class
      // throws ClassCastException instead.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.lo_logout_session;
      LinearLayout loLogoutSession = ViewBindings.findChildViewById(rootView, id);
      if (loLogoutSession == null) {
        break missingId;
      }

      id = R.id.lo_options_applications;
      LinearLayout loOptionsApplications = ViewBindings.findChildViewById(rootView, id);
      if (loOptionsApplications == null) {
        break missingId;
      }

      id = R.id.lo_options_favorites;
      LinearLayout loOptionsFavorites = ViewBindings.findChildViewById(rootView, id);
      if (loOptionsFavorites == null) {
        break missingId;
      }

      id = R.id.lo_options_match;
      LinearLayout loOptionsMatch = ViewBindings.findChildViewById(rootView, id);
      if (loOptionsMatch == null) {
        break missingId;
      }

      id = R.id.lo_options_qr_reader;
      LinearLayout loOptionsQrReader = ViewBindings.findChildViewById(rootView, id);
      if (loOptionsQrReader == null) {
        break missingId;
      }

      id = R.id.lo_options_rate_us;
      LinearLayout loOptionsRateUs = ViewBindings.findChildViewById(rootView, id);
      if (loOptionsRateUs == null) {
        break missingId;
      }

      id = R.id.lo_options_saved_searches;
      LinearLayout loOptionsSavedSearches = ViewBindings.findChildViewById(rootView, id);
      if (loOptionsSavedSearches == null) {
        break missingId;
      }

      id = R.id.lo_options_settings;
      LinearLayout loOptionsSettings = ViewBindings.findChildViewById(rootView, id);
      if (loOptionsSettings == null) {
        break missingId;
      }

      id = R.id.lo_options_visits;
      LinearLayout loOptionsVisits = ViewBindings.findChildViewById(rootView, id);
      if (loOptionsVisits == null) {
        break missingId;
      }

      // Needs no id, so this step cannot leave the block, and its place in the order does not
      // matter.
      ConstraintLayout optionsMenuConstraint = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      ConstraintLayout titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root is passed twice, once as
      // rootView and once as optionsMenuConstraint.
      return new FragmentOptionsBinding((ConstraintLayout) rootView, appBarLayout,
          loLogoutSession, loOptionsApplications, loOptionsFavorites, loOptionsMatch,
          loOptionsQrReader, loOptionsRateUs, loOptionsSavedSearches, loOptionsSettings,
          loOptionsVisits, optionsMenuConstraint, scrollView, titleBarContainer, toolbar);
    }
    // Turns the numeric id into its full resource name, such as mx.com.caldalor:id/toolbar, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers declare nothing, and bind never returns a binding
    // with a view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
