/*
 * Binds the 13 child views of layout fragment_contact_info to typed public fields. Either inflate
 * overload inflates the layout and passes the root to bind, and bind can also be called on an
 * existing view tree. bind looks up each id in a fixed order and builds an instance only if all
 * are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;
import mx.com.caldalor.component.CustomInputText;

/**
 * Only bind constructs instances, so a live instance guarantees that every field refers to a view
 * that was found.
 */
public final class FragmentContactInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field comes from id wizard_contact_c_p: the separate c and p segments collapse into the
   * upper-case CP of the field name. Search the layout by the id form.
   */
  @NonNull
  public final CustomInputText wizardContactCP;

  @NonNull
  public final CustomInputText wizardContactLocation;

  @NonNull
  public final ImageView wizardContactLocationClose;

  @NonNull
  public final ConstraintLayout wizardContactLocationList;

  /**
   * If a view has a matching id but a class incompatible with ProgressBar or RecyclerView, bind
   * fails with a ClassCastException at its assignment, not with the missing-view message.
   */
  @NonNull
  public final ProgressBar wizardContactLocationPb;

  @NonNull
  public final RecyclerView wizardContactLocationRv;

  @NonNull
  public final TextView wizardContactLocationTitle;

  @NonNull
  public final ImageView wizardContactNext;

  @NonNull
  public final ConstraintLayout wizardContactNextParent;

  @NonNull
  public final CustomInputText wizardContactPhone;

  @NonNull
  public final TextView wizardContactSubtitle;

  @NonNull
  public final TextView wizardContactTitle;

  @NonNull
  public final TextView wizardContactUseLocation;

  /**
   * Arguments arrive in bind's lookup order. With three CustomInputText and four TextView
   * parameters, swapping two of the same type compiles but mixes up the fields.
   */
  private FragmentContactInfoBinding(@NonNull FrameLayout rootView,
      @NonNull CustomInputText wizardContactCP,
      @NonNull CustomInputText wizardContactLocation,
      @NonNull ImageView wizardContactLocationClose,
      @NonNull ConstraintLayout wizardContactLocationList,
      @NonNull ProgressBar wizardContactLocationPb, @NonNull RecyclerView wizardContactLocationRv,
      @NonNull TextView wizardContactLocationTitle, @NonNull ImageView wizardContactNext,
      @NonNull ConstraintLayout wizardContactNextParent,
      @NonNull CustomInputText wizardContactPhone, @NonNull TextView wizardContactSubtitle,
      @NonNull TextView wizardContactTitle, @NonNull TextView wizardContactUseLocation) {
    this.rootView = rootView;
    this.wizardContactCP = wizardContactCP;
    this.wizardContactLocation = wizardContactLocation;
    this.wizardContactLocationClose = wizardContactLocationClose;
    this.wizardContactLocationList = wizardContactLocationList;
    this.wizardContactLocationPb = wizardContactLocationPb;
    this.wizardContactLocationRv = wizardContactLocationRv;
    this.wizardContactLocationTitle = wizardContactLocationTitle;
    this.wizardContactNext = wizardContactNext;
    this.wizardContactNextParent = wizardContactNextParent;
    this.wizardContactPhone = wizardContactPhone;
    this.wizardContactSubtitle = wizardContactSubtitle;
    this.wizardContactTitle = wizardContactTitle;
    this.wizardContactUseLocation = wizardContactUseLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that was passed to bind, the ancestor of every bound field.
    return rootView;
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment mean the root gets no container layout parameters and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the layout root itself rather than the
    // parent. Attaching, if requested, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_contact_info, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws with the root already
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentContactInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break from this block skips the return, and id then holds the lookup that came back null.
    missingId: {
      // For example, if the layout lacked wizard_contact_c_p, this first check fails and none of
      // the other 12 ids is looked up.
      id = R.id.wizard_contact_c_p;
      CustomInputText wizardContactCP = ViewBindings.findChildViewById(rootView, id);
      if (wizardContactCP == null) {
        break missingId;
      }

      id = R.id.wizard_contact_location;
      CustomInputText wizardContactLocation = ViewBindings.findChildViewById(rootView, id);
      if (wizardContactLocation == null) {
        break missingId;
      }

      id = R.id.wizard_contact_location_close;
      ImageView wizardContactLocationClose = ViewBindings.findChildViewById(rootView, id);
      if (wizardContactLocationClose == null) {
        break missingId;
      }

      id = R.id.wizard_contact_location_list;
      ConstraintLayout wizardContactLocationList = ViewBindings.findChildViewById(rootView, id);
      if (wizardContactLocationList == null) {
        break missingId;
      }

      id = R.id.wizard_contact_location_pb;
      ProgressBar wizardContactLocationPb = ViewBindings.findChildViewById(rootView, id);
      if (wizardContactLocationPb == null) {
        break missingId;
      }

      id = R.id.wizard_contact_location_rv;
      RecyclerView wizardContactLocationRv = ViewBindings.findChildViewById(rootView, id);
      if (wizardContactLocationRv == null) {
        break missingId;
      }

      id = R.id.wizard_contact_location_title;
      TextView wizardContactLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardContactLocationTitle == null) {
        break missingId;
      }

      id = R.id.wizard_contact_next;
      ImageView wizardContactNext = ViewBindings.findChildViewById(rootView, id);
      if (wizardContactNext == null) {
        break missingId;
      }

      id = R.id.wizard_contact_next_parent;
      ConstraintLayout wizardContactNextParent = ViewBindings.findChildViewById(rootView, id);
      if (wizardContactNextParent == null) {
        break missingId;
      }

      id = R.id.wizard_contact_phone;
      CustomInputText wizardContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (wizardContactPhone == null) {
        break missingId;
      }

      id = R.id.wizard_contact_subtitle;
      TextView wizardContactSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardContactSubtitle == null) {
        break missingId;
      }

      id = R.id.wizard_contact_title;
      TextView wizardContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardContactTitle == null) {
        break missingId;
      }

      id = R.id.wizard_contact_use_location;
      TextView wizardContactUseLocation = ViewBindings.findChildViewById(rootView, id);
      if (wizardContactUseLocation == null) {
        break missingId;
      }

      // rootView is cast here, after all 13 lookups, so a root that is not a FrameLayout fails
      // only once every child was found.
      return new FragmentContactInfoBinding((FrameLayout) rootView, wizardContactCP,
          wizardContactLocation, wizardContactLocationClose, wizardContactLocationList,
          wizardContactLocationPb, wizardContactLocationRv, wizardContactLocationTitle,
          wizardContactNext, wizardContactNextParent, wizardContactPhone, wizardContactSubtitle,
          wizardContactTitle, wizardContactUseLocation);
    }
    // Resolves the failing id to its package:type/entry resource name, which the message appends
    // after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
