/*
 * Binds the activity_apply_flow layout to typed view references. inflate builds the view tree from
 * the layout and hands its root to bind. bind looks up each required child by ID, casts the root
 * to NestedScrollView and passes everything to the private constructor. Callers may also call bind
 * directly on a tree that was inflated elsewhere. The object holds only final references and keeps
 * no other state, while the views belong to whatever hierarchy the root is in. A missing child
 * aborts binding with a NullPointerException naming its resource, so no partly filled binding is
 * returned.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;
import mx.com.caldalor.component.ButtonOcc;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every public field is
 * final, set once by the private constructor and never reassigned.
 */
public final class ActivityApplyFlowBinding implements ViewBinding {
  /**
   * Holds the same object as nsApply, because bind passes the cast root for both; it stays private
   * and is exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView applyResultSubtitle;

  @NonNull
  public final AppCompatTextView applyResultTitle;

  @NonNull
  public final ConstraintLayout bannerAlertApply;

  @NonNull
  public final ConstraintLayout bannerMailTemporary;

  /**
   * Barrier is a ConstraintLayout helper rather than visible content, yet its ID is still
   * required, so dropping it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * ButtonOcc is a project type; the generic lookup in bind casts to it, so the view under
   * btnCancelApply must be a ButtonOcc or a subclass of it.
   */
  @NonNull
  public final ButtonOcc btnCancelApply;

  @NonNull
  public final AppCompatButton btnRetryApply;

  /**
   * bind only locates this host view; it sets no composable content on it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout contactButtonMail;

  @NonNull
  public final LinearLayout contactButtonPhone;

  @NonNull
  public final AppCompatTextView contactDataTitle;

  @NonNull
  public final ConstraintLayout contactInfoContainer;

  @NonNull
  public final AppCompatTextView contactName;

  @NonNull
  public final View divider;

  /**
   * The three Group fields are ConstraintLayout helpers that change the visibility of all the
   * views they reference at once; bind treats each as a required view like any other.
   */
  @NonNull
  public final Group groupContactInfo;

  @NonNull
  public final Group groupMail;

  @NonNull
  public final Group groupPhone;

  @NonNull
  public final AppCompatImageView iconApply;

  @NonNull
  public final AppCompatImageView iconContact;

  @NonNull
  public final AppCompatImageView iconInfo;

  @NonNull
  public final AppCompatTextView labelPhone;

  @NonNull
  public final TextView labelSimilars;

  @NonNull
  public final ConstraintLayout llSimilars;

  /**
   * Refers to the root itself, not a child: bind casts rootView here instead of searching for an
   * ID.
   */
  @NonNull
  public final NestedScrollView nsApply;

  @NonNull
  public final ProgressBar pbApplying;

  @NonNull
  public final RecyclerView rvSimilarJobs;

  @NonNull
  public final Space spacer;

  private ActivityApplyFlowBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView applyResultSubtitle, @NonNull AppCompatTextView applyResultTitle,
      @NonNull ConstraintLayout bannerAlertApply, @NonNull ConstraintLayout bannerMailTemporary,
      @NonNull Barrier barrier, @NonNull ButtonOcc btnCancelApply,
      @NonNull AppCompatButton btnRetryApply, @NonNull ComposeView composeView,
      @NonNull LinearLayout contactButtonMail, @NonNull LinearLayout contactButtonPhone,
      @NonNull AppCompatTextView contactDataTitle, @NonNull ConstraintLayout contactInfoContainer,
      @NonNull AppCompatTextView contactName, @NonNull View divider,
      @NonNull Group groupContactInfo, @NonNull Group groupMail, @NonNull Group groupPhone,
      @NonNull AppCompatImageView iconApply, @NonNull AppCompatImageView iconContact,
      @NonNull AppCompatImageView iconInfo, @NonNull AppCompatTextView labelPhone,
      @NonNull TextView labelSimilars, @NonNull ConstraintLayout llSimilars,
      @NonNull NestedScrollView nsApply, @NonNull ProgressBar pbApplying,
      @NonNull RecyclerView rvSimilarJobs, @NonNull Space spacer) {
    this.rootView = rootView;
    this.applyResultSubtitle = applyResultSubtitle;
    this.applyResultTitle = applyResultTitle;
    this.bannerAlertApply = bannerAlertApply;
    this.bannerMailTemporary = bannerMailTemporary;
    this.barrier = barrier;
    this.btnCancelApply = btnCancelApply;
    this.btnRetryApply = btnRetryApply;
    this.composeView = composeView;
    this.contactButtonMail = contactButtonMail;
    this.contactButtonPhone = contactButtonPhone;
    this.contactDataTitle = contactDataTitle;
    this.contactInfoContainer = contactInfoContainer;
    this.contactName = contactName;
    this.divider = divider;
    this.groupContactInfo = groupContactInfo;
    this.groupMail = groupMail;
    this.groupPhone = groupPhone;
    this.iconApply = iconApply;
    this.iconContact = iconContact;
    this.iconInfo = iconInfo;
    this.labelPhone = labelPhone;
    this.labelSimilars = labelSimilars;
    this.llSimilars = llSimilars;
    this.nsApply = nsApply;
    this.pbApplying = pbApplying;
    this.rvSimilarJobs = rvSimilarJobs;
    this.spacer = spacer;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is left detached and receives no layout params from a container.
   */
  @NonNull
  public static ActivityApplyFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attachment is done by hand below; when parent is
    // non-null, LayoutInflater still uses it to build matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_apply_flow, parent, false);
    // Asking for attachment with a null parent reaches parent.addView and throws
    // NullPointerException, so a parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a lookup fails the inflated root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityApplyFlowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each break jumps past the return to the throw below, with id still holding the ID that
    // failed; lookups run in declaration order, so if iconApply and spacer are both absent the
    // message names iconApply.
    missingId: {
      id = R.id.applyResultSubtitle;
      // findChildViewById is generic, so the cast happens at this assignment: a view of another
      // type under this ID throws ClassCastException instead of being reported missing.
      AppCompatTextView applyResultSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (applyResultSubtitle == null) {
        break missingId;
      }

      id = R.id.applyResultTitle;
      AppCompatTextView applyResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyResultTitle == null) {
        break missingId;
      }

      id = R.id.bannerAlertApply;
      ConstraintLayout bannerAlertApply = ViewBindings.findChildViewById(rootView, id);
      if (bannerAlertApply == null) {
        break missingId;
      }

      id = R.id.bannerMailTemporary;
      ConstraintLayout bannerMailTemporary = ViewBindings.findChildViewById(rootView, id);
      if (bannerMailTemporary == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnCancelApply;
      ButtonOcc btnCancelApply = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelApply == null) {
        break missingId;
      }

      id = R.id.btnRetryApply;
      AppCompatButton btnRetryApply = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryApply == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.contactButtonMail;
      LinearLayout contactButtonMail = ViewBindings.findChildViewById(rootView, id);
      if (contactButtonMail == null) {
        break missingId;
      }

      id = R.id.contactButtonPhone;
      LinearLayout contactButtonPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactButtonPhone == null) {
        break missingId;
      }

      id = R.id.contactDataTitle;
      AppCompatTextView contactDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactDataTitle == null) {
        break missingId;
      }

      id = R.id.contactInfoContainer;
      ConstraintLayout contactInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoContainer == null) {
        break missingId;
      }

      id = R.id.contactName;
      AppCompatTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any view class under this ID passes without a cast failure.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.groupContactInfo;
      Group groupContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupContactInfo == null) {
        break missingId;
      }

      id = R.id.groupMail;
      Group groupMail = ViewBindings.findChildViewById(rootView, id);
      if (groupMail == null) {
        break missingId;
      }

      id = R.id.groupPhone;
      Group groupPhone = ViewBindings.findChildViewById(rootView, id);
      if (groupPhone == null) {
        break missingId;
      }

      id = R.id.iconApply;
      AppCompatImageView iconApply = ViewBindings.findChildViewById(rootView, id);
      if (iconApply == null) {
        break missingId;
      }

      id = R.id.iconContact;
      AppCompatImageView iconContact = ViewBindings.findChildViewById(rootView, id);
      if (iconContact == null) {
        break missingId;
      }

      id = R.id.iconInfo;
      AppCompatImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.labelPhone;
      AppCompatTextView labelPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelPhone == null) {
        break missingId;
      }

      id = R.id.labelSimilars;
      TextView labelSimilars = ViewBindings.findChildViewById(rootView, id);
      if (labelSimilars == null) {
        break missingId;
      }

      id = R.id.llSimilars;
      ConstraintLayout llSimilars = ViewBindings.findChildViewById(rootView, id);
      if (llSimilars == null) {
        break missingId;
      }

      // Cast instead of looked up; a root that is not a NestedScrollView throws ClassCastException
      // here, after the earlier lookups have already passed.
      NestedScrollView nsApply = (NestedScrollView) rootView;

      id = R.id.pbApplying;
      ProgressBar pbApplying = ViewBindings.findChildViewById(rootView, id);
      if (pbApplying == null) {
        break missingId;
      }

      id = R.id.rvSimilarJobs;
      RecyclerView rvSimilarJobs = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilarJobs == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The root reaches the constructor twice, as rootView and as nsApply, so both fields hold
      // one object.
      return new ActivityApplyFlowBinding((NestedScrollView) rootView, applyResultSubtitle,
          applyResultTitle, bannerAlertApply, bannerMailTemporary, barrier, btnCancelApply,
          btnRetryApply, composeView, contactButtonMail, contactButtonPhone, contactDataTitle,
          contactInfoContainer, contactName, divider, groupContactInfo, groupMail, groupPhone,
          iconApply, iconContact, iconInfo, labelPhone, labelSimilars, llSimilars, nsApply,
          pbApplying, rvSimilarJobs, spacer);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; an ID
    // absent from the resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing pbApplying produces the prefix followed by a name ending in
    // id/pbApplying.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
