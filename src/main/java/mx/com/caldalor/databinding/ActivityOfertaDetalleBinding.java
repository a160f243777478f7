/*
 * Wraps the view tree of the job-offer detail layout (R.layout.activity_oferta_detalle) so callers
 * get typed, non-null references to its views instead of looking each one up by id. Control enters
 * through inflate, which builds the tree and hands its root to bind, or through bind directly when
 * a root view already exists. bind looks up every required child in a fixed order, wraps four
 * included sub-layouts in their own binding objects, and then calls the private constructor once
 * with all the results. If any lookup fails, it throws instead of returning a partly filled
 * object. getRoot returns the same ConstraintLayout that bind was given.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

/**
 * Immutable holder: every field is final and is set exactly once in the private constructor, so a
 * binding never points at views from two different inflations.
 */
public final class ActivityOfertaDetalleBinding implements ViewBinding {
    /**
     * This is the same object as rootView, because bind casts the root and passes that reference
     * for both parameters; hiding or re-laying out this view affects the whole screen.
     */
    public final ConstraintLayout JobDetailParent;

    public final AppCompatTextView aboutJobTitle;

    /**
     * The list is only located here; no adapter or layout manager is set in this class, so the
     * screen code must supply both before anything shows.
     */
    public final RecyclerView affinityList;

    public final AppCompatTextView affinityTitle;

    public final AppCompatImageView appCompatImageView3;

    public final AppCompatImageView appCompatImageView4;

    public final AppCompatTextView appCompatTextView;

    /**
     * Holds a nested binding for an included sub-layout, not a plain View; reach the banner's own
     * views through this object.
     */
    public final ButtonExpiredJobBinding bannerExpiredJob;

    public final TextView bulletTitle;

    public final View buttonSpace;

    public final AppCompatTextView categoryJob;

    public final AppCompatTextView categoryJobText;

    public final View clickAreaReport;

    public final AppCompatTextView contactDataTitle;

    public final View contactDivider;

    public final AppCompatTextView contactName;

    public final ConstraintLayout contentJob;

    public final View detailDivider;

    public final AppCompatTextView detailJobTitle;

    public final View dividerAbout;

    public final View dividerBullet;

    public final View expiredDivider;

    /**
     * Only the container view is located here; no fragment is placed into it by this class, so the
     * caller has to commit one itself.
     */
    public final FragmentContainerView fragmentExpiredSimilars;

    /**
     * These are ConstraintLayout Group helpers. Changing a group's visibility also changes the
     * visibility of every view it references, so the groups show or hide whole sections together.
     */
    public final Group groupAbout;

    public final Group groupBullet;

    public final Group groupContactInfo;

    public final Group groupDetail;

    public final Group groupMail;

    public final Group groupPhone;

    public final Group groupReportJobAd;

    public final AppCompatTextView hiringJob;

    public final AppCompatTextView hiringJobText;

    public final AppCompatImageView iconContact;

    public final AppCompatImageView iconCopyEmail;

    public final AppCompatImageView iconInfo;

    public final ImageView iconVerified;

    public final ShapeableImageView ivJobDetailLogo;

    public final TextView jobAdDescription;

    public final TextViewOcc jobAdsCardPremiumTag;

    public final TextViewOcc jobBullet1;

    public final TextView jobBullet1Text;

    public final TextViewOcc jobBullet2;

    public final TextView jobBullet2Text;

    public final TextViewOcc jobBullet3;

    public final TextView jobBullet3Text;

    /**
     * Buttons are bound without listeners; click handling has to be attached by the code that owns
     * this binding.
     */
    public final AppCompatButton jobDetailBottomApply;

    /**
     * Typed as a plain View even though its name says image, so only View methods are available
     * without a cast.
     */
    public final View jobDetailImageView;

    public final NestedScrollView jobDetailScroll;

    /**
     * Like bannerExpiredJob, these two fields and tags below hold nested bindings built from
     * included sub-layouts, not raw views.
     */
    public final SuccessApplyBannerBinding jobExternalApply;

    public final ExternalLinkDetailBinding jobExternalButton;

    public final AppCompatTextView jobIdLabel;

    public final AppCompatTextView labelPhone;

    public final AppCompatTextView labelReportedWarning;

    public final View middleDivider;

    public final TextView minimumEducationRequired;

    public final AppCompatTextView minimumEducationRequiredText;

    public final AppCompatButton reportVacancyButton;

    public final AppCompatTextView scheduleJob;

    public final AppCompatTextView scheduleJobText;

    public final TagLess20applyBinding tags;

    /**
     * The field name follows the layout id R.id.textVeiwJobType used in bind, so renaming one
     * without the other breaks the lookup or the caller.
     */
    public final TextView textVeiwJobType;

    public final TextView textVerified;

    public final View topDivider;

    public final View topDividerDetail;

    public final TextView tvJobCompanyName;

    public final TextView tvJobDescription;

    public final TextView tvJobLocation;

    public final TextView tvJobSalary;

    public final TextView tvJobTitle;

    public final TextView tvPublishDate;

    public final AppCompatTextView workSpaceJob;

    public final AppCompatTextView workSpaceJobText;

    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way to build an instance; parameters follow the field order,
     * and bind must pass them in exactly that order because many neighbours share a type and a
     * swap would still compile.
     */
    private ActivityOfertaDetalleBinding(ConstraintLayout rootView,
            ConstraintLayout JobDetailParent, AppCompatTextView aboutJobTitle,
            RecyclerView affinityList, AppCompatTextView affinityTitle,
            AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4,
            AppCompatTextView appCompatTextView, ButtonExpiredJobBinding bannerExpiredJob,
            TextView bulletTitle, View buttonSpace, AppCompatTextView categoryJob,
            AppCompatTextView categoryJobText, View clickAreaReport,
            AppCompatTextView contactDataTitle, View contactDivider,
            AppCompatTextView contactName, ConstraintLayout contentJob, View detailDivider,
            AppCompatTextView detailJobTitle, View dividerAbout, View dividerBullet,
            View expiredDivider, FragmentContainerView fragmentExpiredSimilars, Group groupAbout,
            Group groupBullet, Group groupContactInfo, Group groupDetail, Group groupMail,
            Group groupPhone, Group groupReportJobAd, AppCompatTextView hiringJob,
            AppCompatTextView hiringJobText, AppCompatImageView iconContact,
            AppCompatImageView iconCopyEmail, AppCompatImageView iconInfo, ImageView iconVerified,
            ShapeableImageView ivJobDetailLogo, TextView jobAdDescription,
            TextViewOcc jobAdsCardPremiumTag, TextViewOcc jobBullet1, TextView jobBullet1Text,
            TextViewOcc jobBullet2, TextView jobBullet2Text, TextViewOcc jobBullet3,
            TextView jobBullet3Text, AppCompatButton jobDetailBottomApply, View jobDetailImageView,
            NestedScrollView jobDetailScroll, SuccessApplyBannerBinding jobExternalApply,
            ExternalLinkDetailBinding jobExternalButton, AppCompatTextView jobIdLabel,
            AppCompatTextView labelPhone, AppCompatTextView labelReportedWarning,
            View middleDivider, TextView minimumEducationRequired,
            AppCompatTextView minimumEducationRequiredText, AppCompatButton reportVacancyButton,
            AppCompatTextView scheduleJob, AppCompatTextView scheduleJobText,
            TagLess20applyBinding tags, TextView textVeiwJobType, TextView textVerified,
            View topDivider, View topDividerDetail, TextView tvJobCompanyName,
            TextView tvJobDescription, TextView tvJobLocation, TextView tvJobSalary,
            TextView tvJobTitle, TextView tvPublishDate, AppCompatTextView workSpaceJob,
            AppCompatTextView workSpaceJobText) {
        // Plain assignments with no checks: bind has already made sure that every argument is
        // non-null before this runs.
        this.rootView = rootView;
        this.JobDetailParent = JobDetailParent;
        this.aboutJobTitle = aboutJobTitle;
        this.affinityList = affinityList;
        this.affinityTitle = affinityTitle;
        this.appCompatImageView3 = appCompatImageView3;
        this.appCompatImageView4 = appCompatImageView4;
        this.appCompatTextView = appCompatTextView;
        this.bannerExpiredJob = bannerExpiredJob;
        this.bulletTitle = bulletTitle;
        this.buttonSpace = buttonSpace;
        this.categoryJob = categoryJob;
        this.categoryJobText = categoryJobText;
        this.clickAreaReport = clickAreaReport;
        this.contactDataTitle = contactDataTitle;
        this.contactDivider = contactDivider;
        this.contactName = contactName;
        this.contentJob = contentJob;
        this.detailDivider = detailDivider;
        this.detailJobTitle = detailJobTitle;
        this.dividerAbout = dividerAbout;
        this.dividerBullet = dividerBullet;
        this.expiredDivider = expiredDivider;
        this.fragmentExpiredSimilars = fragmentExpiredSimilars;
        this.groupAbout = groupAbout;
        this.groupBullet = groupBullet;
        this.groupContactInfo = groupContactInfo;
        this.groupDetail = groupDetail;
        this.groupMail = groupMail;
        this.groupPhone = groupPhone;
        this.groupReportJobAd = groupReportJobAd;
        this.hiringJob = hiringJob;
        this.hiringJobText = hiringJobText;
        this.iconContact = iconContact;
        this.iconCopyEmail = iconCopyEmail;
        this.iconInfo = iconInfo;
        this.iconVerified = iconVerified;
        this.ivJobDetailLogo = ivJobDetailLogo;
        this.jobAdDescription = jobAdDescription;
        this.jobAdsCardPremiumTag = jobAdsCardPremiumTag;
        this.jobBullet1 = jobBullet1;
        this.jobBullet1Text = jobBullet1Text;
        this.jobBullet2 = jobBullet2;
        this.jobBullet2Text = jobBullet2Text;
        this.jobBullet3 = jobBullet3;
        this.jobBullet3Text = jobBullet3Text;
        this.jobDetailBottomApply = jobDetailBottomApply;
        this.jobDetailImageView = jobDetailImageView;
        this.jobDetailScroll = jobDetailScroll;
        this.jobExternalApply = jobExternalApply;
        this.jobExternalButton = jobExternalButton;
        this.jobIdLabel = jobIdLabel;
        this.labelPhone = labelPhone;
        this.labelReportedWarning = labelReportedWarning;
        this.middleDivider = middleDivider;
        this.minimumEducationRequired = minimumEducationRequired;
        this.minimumEducationRequiredText = minimumEducationRequiredText;
        this.reportVacancyButton = reportVacancyButton;
        this.scheduleJob = scheduleJob;
        this.scheduleJobText = scheduleJobText;
        this.tags = tags;
        this.textVeiwJobType = textVeiwJobType;
        this.textVerified = textVerified;
        this.topDivider = topDivider;
        this.topDividerDetail = topDividerDetail;
        this.tvJobCompanyName = tvJobCompanyName;
        this.tvJobDescription = tvJobDescription;
        this.tvJobLocation = tvJobLocation;
        this.tvJobSalary = tvJobSalary;
        this.tvJobTitle = tvJobTitle;
        this.tvPublishDate = tvPublishDate;
        this.workSpaceJob = workSpaceJob;
        this.workSpaceJobText = workSpaceJobText;
    }

    /**
     * Convenience form that inflates without a parent and without attaching, for when the caller
     * sets the result as the content view itself.
     */
    public static ActivityOfertaDetalleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is called on it directly and a null parent would throw a NullPointerException.
     */
    public static ActivityOfertaDetalleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params that suit it, but
        // attachToRoot is always false here, so the call returns the layout's own root rather than
        // the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_oferta_detalle, parent, false);
        // Adding the view only after inflation keeps root pointing at the inflated layout, which
        // is what bind needs for its cast and lookups.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and binding are separate steps, so a missing view is reported by bind after
        // the tree already exists.
        return bind(root);
    }

    /**
     * Precondition: rootView must be the ConstraintLayout root of this layout. Passing any other
     * kind of view fails at the cast with a ClassCastException before any lookup runs.
     */
    public static ActivityOfertaDetalleBinding bind(View rootView) {
        // The root is also the view that JobDetailParent names, so it is not searched for among
        // the children.
        ConstraintLayout JobDetailParent = (ConstraintLayout) rootView;
        // The first required view that is missing breaks out with its id for the error message.
        int id;
        // Labelled block: every failed lookup jumps past the return to the throw below, and
        // falling off the end of the block is impossible because the block ends in a return.
        missingId: {
            // Each step writes the id into the shared variable before it looks the view up. This
            // order keeps id pointing at the failing view when the block breaks. A new lookup
            // added without first setting id would report the previous view's id in the error.
            id = R.id.about_job_title;
            // ViewBindings.findChildViewById searches the views below rootView for the id and
            // returns null when none matches, which is what each null check tests.
            AppCompatTextView aboutJobTitle = ViewBindings.findChildViewById(rootView, id);
            if (aboutJobTitle == null) {
                break missingId;
            }

            id = R.id.affinity_list;
            RecyclerView affinityList = ViewBindings.findChildViewById(rootView, id);
            if (affinityList == null) {
                break missingId;
            }

            id = R.id.affinity_title;
            AppCompatTextView affinityTitle = ViewBindings.findChildViewById(rootView, id);
            if (affinityTitle == null) {
                break missingId;
            }

            id = R.id.appCompatImageView3;
            AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView3 == null) {
                break missingId;
            }

            id = R.id.appCompatImageView4;
            AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView4 == null) {
                break missingId;
            }

            id = R.id.appCompatTextView;
            AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView == null) {
                break missingId;
            }

            // Included sub-layouts are first found as plain Views under their include id, then
            // checked for null like every other lookup.
            id = R.id.banner_expired_job;
            View bannerExpiredJob = ViewBindings.findChildViewById(rootView, id);
            if (bannerExpiredJob == null) {
                break missingId;
            }
            // The found view is handed to the nested binding's own bind, and the constructor
            // receives the nested binding rather than the raw view.
            ButtonExpiredJobBinding binding_bannerExpiredJob = ButtonExpiredJobBinding.bind(bannerExpiredJob);

            id = R.id.bullet_title;
            TextView bulletTitle = ViewBindings.findChildViewById(rootView, id);
            if (bulletTitle == null) {
                break missingId;
            }

            id = R.id.button_space;
            View buttonSpace = ViewBindings.findChildViewById(rootView, id);
            if (buttonSpace == null) {
                break missingId;
            }

            id = R.id.category_job;
            AppCompatTextView categoryJob = ViewBindings.findChildViewById(rootView, id);
            if (categoryJob == null) {
                break missingId;
            }

            id = R.id.category_job_text;
            AppCompatTextView categoryJobText = ViewBindings.findChildViewById(rootView, id);
            if (categoryJobText == null) {
                break missingId;
            }

            id = R.id.clickAreaReport;
            View clickAreaReport = ViewBindings.findChildViewById(rootView, id);
            if (clickAreaReport == null) {
                break missingId;
            }

            id = R.id.contact_data_title;
            AppCompatTextView contactDataTitle = ViewBindings.findChildViewById(rootView, id);
            if (contactDataTitle == null) {
                break missingId;
            }

            id = R.id.contact_divider;
            View contactDivider = ViewBindings.findChildViewById(rootView, id);
            if (contactDivider == null) {
                break missingId;
            }

            id = R.id.contact_name;
            AppCompatTextView contactName = ViewBindings.findChildViewById(rootView, id);
            if (contactName == null) {
                break missingId;
            }

            id = R.id.content_job;
            ConstraintLayout contentJob = ViewBindings.findChildViewById(rootView, id);
            if (contentJob == null) {
                break missingId;
            }

            id = R.id.detail_divider;
            View detailDivider = ViewBindings.findChildViewById(rootView, id);
            if (detailDivider == null) {
                break missingId;
            }

            id = R.id.detail_job_title;
            AppCompatTextView detailJobTitle = ViewBindings.findChildViewById(rootView, id);
            if (detailJobTitle == null) {
                break missingId;
            }

            id = R.id.divider_about;
            View dividerAbout = ViewBindings.findChildViewById(rootView, id);
            if (dividerAbout == null) {
                break missingId;
            }

            id = R.id.divider_bullet;
            View dividerBullet = ViewBindings.findChildViewById(rootView, id);
            if (dividerBullet == null) {
                break missingId;
            }

            id = R.id.expired_divider;
            View expiredDivider = ViewBindings.findChildViewById(rootView, id);
            if (expiredDivider == null) {
                break missingId;
            }

            // The container only has to exist for binding to succeed; whether it holds a fragment
            // is not checked here.
            id = R.id.fragmentExpiredSimilars;
            FragmentContainerView fragmentExpiredSimilars = ViewBindings.findChildViewById(rootView, id);
            if (fragmentExpiredSimilars == null) {
                break missingId;
            }

            // Groups are looked up like ordinary views, since a Group is a View subclass in
            // ConstraintLayout.
            id = R.id.group_about;
            Group groupAbout = ViewBindings.findChildViewById(rootView, id);
            if (groupAbout == null) {
                break missingId;
            }

            id = R.id.group_bullet;
            Group groupBullet = ViewBindings.findChildViewById(rootView, id);
            if (groupBullet == null) {
                break missingId;
            }

            id = R.id.group_contact_info;
            Group groupContactInfo = ViewBindings.findChildViewById(rootView, id);
            if (groupContactInfo == null) {
                break missingId;
            }

            id = R.id.group_detail;
            Group groupDetail = ViewBindings.findChildViewById(rootView, id);
            if (groupDetail == null) {
                break missingId;
            }

            id = R.id.group_mail;
            Group groupMail = ViewBindings.findChildViewById(rootView, id);
            if (groupMail == null) {
                break missingId;
            }

            id = R.id.group_phone;
            Group groupPhone = ViewBindings.findChildViewById(rootView, id);
            if (groupPhone == null) {
                break missingId;
            }

            id = R.id.group_report_job_ad;
            Group groupReportJobAd = ViewBindings.findChildViewById(rootView, id);
            if (groupReportJobAd == null) {
                break missingId;
            }

            id = R.id.hiring_job;
            AppCompatTextView hiringJob = ViewBindings.findChildViewById(rootView, id);
            if (hiringJob == null) {
                break missingId;
            }

            id = R.id.hiring_job_text;
            AppCompatTextView hiringJobText = ViewBindings.findChildViewById(rootView, id);
            if (hiringJobText == null) {
                break missingId;
            }

            id = R.id.iconContact;
            AppCompatImageView iconContact = ViewBindings.findChildViewById(rootView, id);
            if (iconContact == null) {
                break missingId;
            }

            id = R.id.iconCopyEmail;
            AppCompatImageView iconCopyEmail = ViewBindings.findChildViewById(rootView, id);
            if (iconCopyEmail == null) {
                break missingId;
            }

            id = R.id.iconInfo;
            AppCompatImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
            if (iconInfo == null) {
                break missingId;
            }

            id = R.id.icon_verified;
            ImageView iconVerified = ViewBindings.findChildViewById(rootView, id);
            if (iconVerified == null) {
                break missingId;
            }

            id = R.id.ivJobDetailLogo;
            ShapeableImageView ivJobDetailLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivJobDetailLogo == null) {
                break missingId;
            }

            id = R.id.job_ad_description;
            TextView jobAdDescription = ViewBindings.findChildViewById(rootView, id);
            if (jobAdDescription == null) {
                break missingId;
            }

            id = R.id.job_ads_card_premium_tag;
            TextViewOcc jobAdsCardPremiumTag = ViewBindings.findChildViewById(rootView, id);
            if (jobAdsCardPremiumTag == null) {
                break missingId;
            }

            id = R.id.job_bullet1;
            TextViewOcc jobBullet1 = ViewBindings.findChildViewById(rootView, id);
            if (jobBullet1 == null) {
                break missingId;
            }

            id = R.id.job_bullet1_text;
            TextView jobBullet1Text = ViewBindings.findChildViewById(rootView, id);
            if (jobBullet1Text == null) {
                break missingId;
            }

            id = R.id.job_bullet2;
            TextViewOcc jobBullet2 = ViewBindings.findChildViewById(rootView, id);
            if (jobBullet2 == null) {
                break missingId;
            }

            id = R.id.job_bullet2_text;
            TextView jobBullet2Text = ViewBindings.findChildViewById(rootView, id);
            if (jobBullet2Text == null) {
                break missingId;
            }

            id = R.id.job_bullet3;
            TextViewOcc jobBullet3 = ViewBindings.findChildViewById(rootView, id);
            if (jobBullet3 == null) {
                break missingId;
            }

            id = R.id.job_bullet3_text;
            TextView jobBullet3Text = ViewBindings.findChildViewById(rootView, id);
            if (jobBullet3Text == null) {
                break missingId;
            }

            id = R.id.job_detail_bottom_apply;
            AppCompatButton jobDetailBottomApply = ViewBindings.findChildViewById(rootView, id);
            if (jobDetailBottomApply == null) {
                break missingId;
            }

            // The lookup result is stored as a View, matching the field type, so no narrower type
            // is assumed.
            id = R.id.jobDetailImageView;
            View jobDetailImageView = ViewBindings.findChildViewById(rootView, id);
            if (jobDetailImageView == null) {
                break missingId;
            }

            id = R.id.job_detail_scroll;
            NestedScrollView jobDetailScroll = ViewBindings.findChildViewById(rootView, id);
            if (jobDetailScroll == null) {
                break missingId;
            }

            // Two more included sub-layouts are handled in the same two steps as
            // banner_expired_job: find the view, then wrap it in its own binding.
            id = R.id.job_external_apply;
            View jobExternalApply = ViewBindings.findChildViewById(rootView, id);
            if (jobExternalApply == null) {
                break missingId;
            }
            SuccessApplyBannerBinding binding_jobExternalApply = SuccessApplyBannerBinding.bind(jobExternalApply);

            id = R.id.job_external_button;
            View jobExternalButton = ViewBindings.findChildViewById(rootView, id);
            if (jobExternalButton == null) {
                break missingId;
            }
            ExternalLinkDetailBinding binding_jobExternalButton = ExternalLinkDetailBinding.bind(jobExternalButton);

            id = R.id.job_id_label;
            AppCompatTextView jobIdLabel = ViewBindings.findChildViewById(rootView, id);
            if (jobIdLabel == null) {
                break missingId;
            }

            id = R.id.label_phone;
            AppCompatTextView labelPhone = ViewBindings.findChildViewById(rootView, id);
            if (labelPhone == null) {
                break missingId;
            }

            id = R.id.labelReportedWarning;
            AppCompatTextView labelReportedWarning = ViewBindings.findChildViewById(rootView, id);
            if (labelReportedWarning == null) {
                break missingId;
            }

            id = R.id.middle_divider;
            View middleDivider = ViewBindings.findChildViewById(rootView, id);
            if (middleDivider == null) {
                break missingId;
            }

            id = R.id.minimumEducationRequired;
            TextView minimumEducationRequired = ViewBindings.findChildViewById(rootView, id);
            if (minimumEducationRequired == null) {
                break missingId;
            }

            id = R.id.minimum_education_required_text;
            AppCompatTextView minimumEducationRequiredText = ViewBindings.findChildViewById(rootView, id);
            if (minimumEducationRequiredText == null) {
                break missingId;
            }

            id = R.id.reportVacancyButton;
            AppCompatButton reportVacancyButton = ViewBindings.findChildViewById(rootView, id);
            if (reportVacancyButton == null) {
                break missingId;
            }

            id = R.id.schedule_job;
            AppCompatTextView scheduleJob = ViewBindings.findChildViewById(rootView, id);
            if (scheduleJob == null) {
                break missingId;
            }

            id = R.id.schedule_job_text;
            AppCompatTextView scheduleJobText = ViewBindings.findChildViewById(rootView, id);
            if (scheduleJobText == null) {
                break missingId;
            }

            // Worked case: if the layout lacks R.id.tags but every earlier view exists, the block
            // runs through schedule_job_text, sets id to R.id.tags, gets null and breaks. The
            // message then ends in id/tags, and later ids such as textVeiwJobType are never
            // checked.
            id = R.id.tags;
            View tags = ViewBindings.findChildViewById(rootView, id);
            if (tags == null) {
                break missingId;
            }
            // The tags field therefore holds this nested binding, not the raw view found just
            // above.
            TagLess20applyBinding binding_tags = TagLess20applyBinding.bind(tags);

            id = R.id.textVeiwJobType;
            TextView textVeiwJobType = ViewBindings.findChildViewById(rootView, id);
            if (textVeiwJobType == null) {
                break missingId;
            }

            id = R.id.textVerified;
            TextView textVerified = ViewBindings.findChildViewById(rootView, id);
            if (textVerified == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.topDividerDetail;
            View topDividerDetail = ViewBindings.findChildViewById(rootView, id);
            if (topDividerDetail == null) {
                break missingId;
            }

            id = R.id.tvJobCompanyName;
            TextView tvJobCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvJobCompanyName == null) {
                break missingId;
            }

            id = R.id.tvJobDescription;
            TextView tvJobDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvJobDescription == null) {
                break missingId;
            }

            id = R.id.tvJobLocation;
            TextView tvJobLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvJobLocation == null) {
                break missingId;
            }

            id = R.id.tvJobSalary;
            TextView tvJobSalary = ViewBindings.findChildViewById(rootView, id);
            if (tvJobSalary == null) {
                break missingId;
            }

            id = R.id.tvJobTitle;
            TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvJobTitle == null) {
                break missingId;
            }

            id = R.id.tvPublishDate;
            TextView tvPublishDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishDate == null) {
                break missingId;
            }

            // The last two lookups; once they pass, every required view has been found and the
            // constructor call below cannot see a null.
            id = R.id.work_space_job;
            AppCompatTextView workSpaceJob = ViewBindings.findChildViewById(rootView, id);
            if (workSpaceJob == null) {
                break missingId;
            }

            id = R.id.work_space_job_text;
            AppCompatTextView workSpaceJobText = ViewBindings.findChildViewById(rootView, id);
            if (workSpaceJobText == null) {
                break missingId;
            }

            // JobDetailParent appears twice because it fills both the private rootView parameter
            // and the public JobDetailParent field. The remaining arguments must stay in the
            // constructor's parameter order.
            return new ActivityOfertaDetalleBinding(JobDetailParent,
                    JobDetailParent, aboutJobTitle, affinityList, affinityTitle,
                    appCompatImageView3, appCompatImageView4, appCompatTextView, binding_bannerExpiredJob,
                    bulletTitle, buttonSpace, categoryJob, categoryJobText, clickAreaReport,
                    contactDataTitle, contactDivider, contactName, contentJob, detailDivider,
                    detailJobTitle, dividerAbout, dividerBullet, expiredDivider,
                    fragmentExpiredSimilars, groupAbout, groupBullet, groupContactInfo, groupDetail,
                    groupMail, groupPhone, groupReportJobAd, hiringJob, hiringJobText, iconContact,
                    iconCopyEmail, iconInfo, iconVerified, ivJobDetailLogo, jobAdDescription,
                    jobAdsCardPremiumTag, jobBullet1, jobBullet1Text, jobBullet2, jobBullet2Text,
                    jobBullet3, jobBullet3Text, jobDetailBottomApply, jobDetailImageView,
                    jobDetailScroll, binding_jobExternalApply, binding_jobExternalButton, jobIdLabel,
                    labelPhone, labelReportedWarning, middleDivider, minimumEducationRequired,
                    minimumEducationRequiredText, reportVacancyButton, scheduleJob, scheduleJobText,
                    binding_tags, textVeiwJobType, textVerified, topDivider, topDividerDetail,
                    tvJobCompanyName, tvJobDescription, tvJobLocation, tvJobSalary, tvJobTitle,
                    tvPublishDate, workSpaceJob, workSpaceJobText);
        }
        // Reached only through a break, with id holding the first lookup that failed in source
        // order; if two views are missing, only the earlier one is reported. getResourceName turns
        // the numeric id into a readable name of the form package:id/entry. The String here may
        // share the label's name because Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of a custom type, so callers that want to
        // recover from a mismatched layout have to catch that exception; no partial binding is
        // ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Satisfies ViewBinding; callers typically pass this view to setContentView or add it to a
     * container.
     */
    @Override
    public ConstraintLayout getRoot() {
        // This is the same ConstraintLayout instance exposed as JobDetailParent, not a copy or a
        // wrapper.
        return rootView;
    }
}
