/*
 * Binds the resume_contact_data layout, a ConstraintLayout holding contact texts, an edit icon, a
 * click area, a relocation switch and an embedded email banner. bind resolves nine children by id
 * in the order below, stopping at the first missing one with a NullPointerException that names it.
 * The email banner child is handed to EmailBannerBinding.bind, and any exception that call throws
 * propagates out of this bind. The result exposes the banner as a nested binding instead of a raw
 * view.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;

public final class ResumeContactDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider05;

  @NonNull
  public final AppCompatTextView labelRelocate;

  @NonNull
  public final View resumeContactClickArea;

  @NonNull
  public final AppCompatImageView resumeContactEdit;

  @NonNull
  public final AppCompatTextView resumeContactLocation;

  @NonNull
  public final AppCompatTextView resumeContactPhone;

  /**
   * Nested binding built from the view found under resume_email_banner, so the included layout's
   * views are reached through this object.
   */
  @NonNull
  public final EmailBannerBinding resumeEmailBanner;

  @NonNull
  public final SwitchCompat resumeRelocationSwitch;

  @NonNull
  public final AppCompatTextView titleContactData;

  private ResumeContactDataBinding(@NonNull ConstraintLayout rootView, @NonNull View divider05,
      @NonNull AppCompatTextView labelRelocate, @NonNull View resumeContactClickArea,
      @NonNull AppCompatImageView resumeContactEdit,
      @NonNull AppCompatTextView resumeContactLocation,
      @NonNull AppCompatTextView resumeContactPhone, @NonNull EmailBannerBinding resumeEmailBanner,
      @NonNull SwitchCompat resumeRelocationSwitch, @NonNull AppCompatTextView titleContactData) {
    this.rootView = rootView;
    this.divider05 = divider05;
    this.labelRelocate = labelRelocate;
    this.resumeContactClickArea = resumeContactClickArea;
    this.resumeContactEdit = resumeContactEdit;
    this.resumeContactLocation = resumeContactLocation;
    this.resumeContactPhone = resumeContactPhone;
    this.resumeEmailBanner = resumeEmailBanner;
    this.resumeRelocationSwitch = resumeRelocationSwitch;
    this.titleContactData = titleContactData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeContactDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeContactDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the returned view the layout root; attaching with true would return
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.resume_contact_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeContactDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View divider05 = ViewBindings.findChildViewById(rootView, R.id.divider_05);
      if (divider05 == null) {
        id = R.id.divider_05;
        break missingId;
      }

      AppCompatTextView labelRelocate = ViewBindings.findChildViewById(rootView, R.id.label_relocate);
      if (labelRelocate == null) {
        id = R.id.label_relocate;
        break missingId;
      }

      View resumeContactClickArea = ViewBindings.findChildViewById(rootView, R.id.resume_contact_click_area);
      if (resumeContactClickArea == null) {
        id = R.id.resume_contact_click_area;
        break missingId;
      }

      AppCompatImageView resumeContactEdit = ViewBindings.findChildViewById(rootView, R.id.resume_contact_edit);
      if (resumeContactEdit == null) {
        id = R.id.resume_contact_edit;
        break missingId;
      }

      AppCompatTextView resumeContactLocation = ViewBindings.findChildViewById(rootView, R.id.resume_contact_location);
      if (resumeContactLocation == null) {
        id = R.id.resume_contact_location;
        break missingId;
      }

      AppCompatTextView resumeContactPhone = ViewBindings.findChildViewById(rootView, R.id.resume_contact_phone);
      if (resumeContactPhone == null) {
        id = R.id.resume_contact_phone;
        break missingId;
      }

      // Looked up as a plain View because it is then rebound as a whole layout instead of being
      // used directly.
      View resumeEmailBanner = ViewBindings.findChildViewById(rootView, R.id.resume_email_banner);
      if (resumeEmailBanner == null) {
        id = R.id.resume_email_banner;
        break missingId;
      }
      // The nested bind runs before the switch and title lookups, so if it throws, those later
      // views are never checked.
      EmailBannerBinding binding_resumeEmailBanner = EmailBannerBinding.bind(resumeEmailBanner);

      SwitchCompat resumeRelocationSwitch = ViewBindings.findChildViewById(rootView, R.id.resume_relocation_switch);
      if (resumeRelocationSwitch == null) {
        id = R.id.resume_relocation_switch;
        break missingId;
      }

      AppCompatTextView titleContactData = ViewBindings.findChildViewById(rootView, R.id.title_contact_data);
      if (titleContactData == null) {
        id = R.id.title_contact_data;
        break missingId;
      }

      // Passes the nested binding, not the raw banner view; the root cast throws
      // ClassCastException unless it is a ConstraintLayout.
      return new ResumeContactDataBinding((ConstraintLayout) rootView, divider05, labelRelocate,
          resumeContactClickArea, resumeContactEdit, resumeContactLocation, resumeContactPhone,
          binding_resumeEmailBanner, resumeRelocationSwitch, titleContactData);
    }
    // Reached only from a break in this method; anything EmailBannerBinding.bind throws leaves
    // directly from that call rather than through this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
