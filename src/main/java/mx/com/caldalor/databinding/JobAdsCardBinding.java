/*
 * Holds typed references to the views of the job_ads_card layout so callers can fill in a job ad
 * card without repeated id lookups. Either inflate overload inflates that layout and passes the
 * result to bind, or a caller hands an already inflated root straight to bind. bind looks up each
 * required child by id in the order written and wraps the two included tag layouts in their own
 * binding objects. Only then does it call the private constructor, so every looked-up field of a
 * returned instance is non-null. A missing view stops the lookup and surfaces as a
 * NullPointerException naming the missing resource.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import mx.com.caldalor.R;
import mx.com.caldalor.component.ButtonOcc;
import mx.com.caldalor.component.TextViewOcc;

/**
 * All fields are final and set once in the constructor, so an instance stays tied to the one view
 * tree it was built from; a different tree needs a new bind call.
 */
public final class JobAdsCardBinding {
  /**
   * The inflated or supplied root, kept private and exposed only through getRoot, which returns it
   * typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout applyButtonContainer;

  @NonNull
  public final ConstraintLayout contentConfidence;

  @NonNull
  public final LinearLayout externalLinkContainer;

  @NonNull
  public final ImageView icRoundedCheck;

  @NonNull
  public final AppCompatImageView iconConfidential;

  @NonNull
  public final ButtonOcc jobAdsCardActionApply;

  @NonNull
  public final ImageView jobAdsCardActionFavorite;

  @NonNull
  public final ProgressBar jobAdsCardActionProggress;

  @NonNull
  public final LinearLayout jobAdsCardActions;

  @NonNull
  public final LinearLayout jobAdsCardBullet1;

  @NonNull
  public final TextViewOcc jobAdsCardBullet1Text;

  @NonNull
  public final LinearLayout jobAdsCardBullet2;

  @NonNull
  public final TextViewOcc jobAdsCardBullet2Text;

  @NonNull
  public final LinearLayout jobAdsCardBullet3;

  @NonNull
  public final TextViewOcc jobAdsCardBullet3Text;

  @NonNull
  public final LinearLayout jobAdsCardBulletContainer;

  @NonNull
  public final TextViewOcc jobAdsCardCompany;

  @NonNull
  public final LinearLayout jobAdsCardContent;

  @NonNull
  public final TextViewOcc jobAdsCardDate;

  @NonNull
  public final LinearLayout jobAdsCardLinearActionFavorite;

  @NonNull
  public final LinearLayout jobAdsCardLinearActionShare;

  @NonNull
  public final TextViewOcc jobAdsCardLocation;

  @NonNull
  public final ShapeableImageView jobAdsCardLogoImage;

  @NonNull
  public final TextViewOcc jobAdsCardPremiumTag;

  /**
   * Refers to the same object as rootView: bind casts the root itself into this field instead of
   * looking up a child, so changes made through either reference affect the same view.
   */
  @NonNull
  public final FrameLayout jobAdsCardRoot;

  @NonNull
  public final TextViewOcc jobAdsCardSalary;

  @NonNull
  public final FrameLayout jobAdsCardStrip;

  @NonNull
  public final TextViewOcc jobAdsCardTitle;

  /**
   * Holds a nested binding for the included tag layout rather than a raw view, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final TagLess20applyBinding tags;

  /**
   * Follows the same pattern as tags, for the layout found under R.id.tags_affinity.
   */
  @NonNull
  public final TagAffinityBinding tagsAffinity;

  /**
   * Private so that instances come only from bind, which has already checked every looked-up
   * argument for null before calling it.
   */
  private JobAdsCardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout applyButtonContainer, @NonNull ConstraintLayout contentConfidence,
      @NonNull LinearLayout externalLinkContainer, @NonNull ImageView icRoundedCheck,
      @NonNull AppCompatImageView iconConfidential, @NonNull ButtonOcc jobAdsCardActionApply,
      @NonNull ImageView jobAdsCardActionFavorite,
      @NonNull ProgressBar jobAdsCardActionProggress, @NonNull LinearLayout jobAdsCardActions,
      @NonNull LinearLayout jobAdsCardBullet1, @NonNull TextViewOcc jobAdsCardBullet1Text,
      @NonNull LinearLayout jobAdsCardBullet2, @NonNull TextViewOcc jobAdsCardBullet2Text,
      @NonNull LinearLayout jobAdsCardBullet3, @NonNull TextViewOcc jobAdsCardBullet3Text,
      @NonNull LinearLayout jobAdsCardBulletContainer, @NonNull TextViewOcc jobAdsCardCompany,
      @NonNull LinearLayout jobAdsCardContent, @NonNull TextViewOcc jobAdsCardDate,
      @NonNull LinearLayout jobAdsCardLinearActionFavorite,
      @NonNull LinearLayout jobAdsCardLinearActionShare, @NonNull TextViewOcc jobAdsCardLocation,
      @NonNull ShapeableImageView jobAdsCardLogoImage,
      @NonNull TextViewOcc jobAdsCardPremiumTag, @NonNull FrameLayout jobAdsCardRoot,
      @NonNull TextViewOcc jobAdsCardSalary, @NonNull FrameLayout jobAdsCardStrip,
      @NonNull TextViewOcc jobAdsCardTitle, @NonNull TagLess20applyBinding tags,
      @NonNull TagAffinityBinding tagsAffinity) {
    this.rootView = rootView;
    this.applyButtonContainer = applyButtonContainer;
    this.contentConfidence = contentConfidence;
    this.externalLinkContainer = externalLinkContainer;
    this.icRoundedCheck = icRoundedCheck;
    this.iconConfidential = iconConfidential;
    this.jobAdsCardActionApply = jobAdsCardActionApply;
    this.jobAdsCardActionFavorite = jobAdsCardActionFavorite;
    this.jobAdsCardActionProggress = jobAdsCardActionProggress;
    this.jobAdsCardActions = jobAdsCardActions;
    this.jobAdsCardBullet1 = jobAdsCardBullet1;
    this.jobAdsCardBullet1Text = jobAdsCardBullet1Text;
    this.jobAdsCardBullet2 = jobAdsCardBullet2;
    this.jobAdsCardBullet2Text = jobAdsCardBullet2Text;
    this.jobAdsCardBullet3 = jobAdsCardBullet3;
    this.jobAdsCardBullet3Text = jobAdsCardBullet3Text;
    this.jobAdsCardBulletContainer = jobAdsCardBulletContainer;
    this.jobAdsCardCompany = jobAdsCardCompany;
    this.jobAdsCardContent = jobAdsCardContent;
    this.jobAdsCardDate = jobAdsCardDate;
    this.jobAdsCardLinearActionFavorite = jobAdsCardLinearActionFavorite;
    this.jobAdsCardLinearActionShare = jobAdsCardLinearActionShare;
    this.jobAdsCardLocation = jobAdsCardLocation;
    this.jobAdsCardLogoImage = jobAdsCardLogoImage;
    this.jobAdsCardPremiumTag = jobAdsCardPremiumTag;
    this.jobAdsCardRoot = jobAdsCardRoot;
    this.jobAdsCardSalary = jobAdsCardSalary;
    this.jobAdsCardStrip = jobAdsCardStrip;
    this.jobAdsCardTitle = jobAdsCardTitle;
    this.tags = tags;
    this.tagsAffinity = tagsAffinity;
  }

  /**
   * Returns the outermost view of the card, which is the view to add to a container when inflate
   * was called with attachToParent false.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container from which to build layout parameters, so
   * the root's layout_* attributes are not turned into LayoutParams at this point.
   */
  @NonNull
  public static JobAdsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so the inflater returns the
   * card's own root rather than the parent. bind needs that root because it searches below the
   * view it is given. Passing parent still lets the inflater build layout parameters suited to
   * that container.
   */
  @NonNull
  public static JobAdsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_ads_card, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent fails on
    // this call with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks any required id, bind throws here, so a layout edit that drops
    // one shows up as soon as the card is inflated.
    return bind(root);
  }

  /**
   * Each child is found with ViewBindings.findChildViewById, which returns null when no view with
   * that id is found below rootView. id is set before every lookup, so the failure path after the
   * block can report which one failed.
   */
  @NonNull
  public static JobAdsCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as an early exit: a failed lookup breaks out of it, skips the
    // return, and falls through to the exception below. The checks stop at the first failure. For
    // example, if both content_confidence and job_ads_card_date are absent, the message names
    // content_confidence and the date is never checked.
    missingId: {
      id = R.id.apply_button_container;
      LinearLayout applyButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonContainer == null) {
        break missingId;
      }

      id = R.id.content_confidence;
      ConstraintLayout contentConfidence = ViewBindings.findChildViewById(rootView, id);
      if (contentConfidence == null) {
        break missingId;
      }

      id = R.id.external_link_container;
      LinearLayout externalLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (externalLinkContainer == null) {
        break missingId;
      }

      id = R.id.ic_rounded_check;
      ImageView icRoundedCheck = ViewBindings.findChildViewById(rootView, id);
      if (icRoundedCheck == null) {
        break missingId;
      }

      id = R.id.icon_confidential;
      AppCompatImageView iconConfidential = ViewBindings.findChildViewById(rootView, id);
      if (iconConfidential == null) {
        break missingId;
      }

      id = R.id.job_ads_card_action_apply;
      ButtonOcc jobAdsCardActionApply = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardActionApply == null) {
        break missingId;
      }

      id = R.id.job_ads_card_action_favorite;
      ImageView jobAdsCardActionFavorite = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardActionFavorite == null) {
        break missingId;
      }

      id = R.id.job_ads_card_action_proggress;
      ProgressBar jobAdsCardActionProggress = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardActionProggress == null) {
        break missingId;
      }

      id = R.id.job_ads_card_actions;
      LinearLayout jobAdsCardActions = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardActions == null) {
        break missingId;
      }

      id = R.id.job_ads_card_bullet_1;
      LinearLayout jobAdsCardBullet1 = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardBullet1 == null) {
        break missingId;
      }

      id = R.id.job_ads_card_bullet_1_text;
      TextViewOcc jobAdsCardBullet1Text = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardBullet1Text == null) {
        break missingId;
      }

      id = R.id.job_ads_card_bullet_2;
      LinearLayout jobAdsCardBullet2 = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardBullet2 == null) {
        break missingId;
      }

      id = R.id.job_ads_card_bullet_2_text;
      TextViewOcc jobAdsCardBullet2Text = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardBullet2Text == null) {
        break missingId;
      }

      id = R.id.job_ads_card_bullet_3;
      LinearLayout jobAdsCardBullet3 = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardBullet3 == null) {
        break missingId;
      }

      id = R.id.job_ads_card_bullet_3_text;
      TextViewOcc jobAdsCardBullet3Text = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardBullet3Text == null) {
        break missingId;
      }

      id = R.id.job_ads_card_bullet_container;
      LinearLayout jobAdsCardBulletContainer = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardBulletContainer == null) {
        break missingId;
      }

      id = R.id.job_ads_card_company;
      TextViewOcc jobAdsCardCompany = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardCompany == null) {
        break missingId;
      }

      id = R.id.job_ads_card_content;
      LinearLayout jobAdsCardContent = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardContent == null) {
        break missingId;
      }

      id = R.id.job_ads_card_date;
      TextViewOcc jobAdsCardDate = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardDate == null) {
        break missingId;
      }

      id = R.id.job_ads_card_linear_action_favorite;
      LinearLayout jobAdsCardLinearActionFavorite = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardLinearActionFavorite == null) {
        break missingId;
      }

      id = R.id.job_ads_card_linear_action_share;
      LinearLayout jobAdsCardLinearActionShare = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardLinearActionShare == null) {
        break missingId;
      }

      id = R.id.job_ads_card_location;
      TextViewOcc jobAdsCardLocation = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardLocation == null) {
        break missingId;
      }

      id = R.id.job_ads_card_logo_image;
      ShapeableImageView jobAdsCardLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardLogoImage == null) {
        break missingId;
      }

      id = R.id.job_ads_card_premium_tag;
      TextViewOcc jobAdsCardPremiumTag = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardPremiumTag == null) {
        break missingId;
      }

      // The card root needs no lookup because it is the root itself, cast to FrameLayout. A root
      // of any other view class throws ClassCastException here, before the remaining ids are
      // checked.
      FrameLayout jobAdsCardRoot = (FrameLayout) rootView;

      id = R.id.job_ads_card_salary;
      TextViewOcc jobAdsCardSalary = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardSalary == null) {
        break missingId;
      }

      id = R.id.job_ads_card_strip;
      FrameLayout jobAdsCardStrip = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardStrip == null) {
        break missingId;
      }

      id = R.id.job_ads_card_title;
      TextViewOcc jobAdsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobAdsCardTitle == null) {
        break missingId;
      }

      id = R.id.tags;
      // Found as a plain View because its typed handling is left to TagLess20applyBinding.bind,
      // which receives this subtree next. Any exception thrown there propagates out of this method
      // unchanged.
      View tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }
      TagLess20applyBinding binding_tags = TagLess20applyBinding.bind(tags);

      id = R.id.tags_affinity;
      // Uses the same two-step pattern as tags: find the include's root by id, then bind it with
      // its own binding class.
      View tagsAffinity = ViewBindings.findChildViewById(rootView, id);
      if (tagsAffinity == null) {
        break missingId;
      }
      TagAffinityBinding binding_tagsAffinity = TagAffinityBinding.bind(tagsAffinity);

      // Reached only when every lookup above succeeded, so each argument is non-null, as the
      // constructor's annotations require.
      return new JobAdsCardBinding((FrameLayout) rootView, applyButtonContainer, contentConfidence,
          externalLinkContainer, icRoundedCheck, iconConfidential, jobAdsCardActionApply,
          jobAdsCardActionFavorite, jobAdsCardActionProggress, jobAdsCardActions,
          jobAdsCardBullet1, jobAdsCardBullet1Text, jobAdsCardBullet2, jobAdsCardBullet2Text,
          jobAdsCardBullet3, jobAdsCardBullet3Text, jobAdsCardBulletContainer, jobAdsCardCompany,
          jobAdsCardContent, jobAdsCardDate, jobAdsCardLinearActionFavorite,
          jobAdsCardLinearActionShare, jobAdsCardLocation, jobAdsCardLogoImage, jobAdsCardPremiumTag,
          jobAdsCardRoot, jobAdsCardSalary, jobAdsCardStrip, jobAdsCardTitle, binding_tags,
          binding_tagsAffinity);
    }
    // After a break, id holds the failing resource id. getResourceName turns it into
    // package:type/entry form; a missing title, for example, yields a message ending in
    // id/job_ads_card_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound card, and the
    // message names the layout id to look for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
