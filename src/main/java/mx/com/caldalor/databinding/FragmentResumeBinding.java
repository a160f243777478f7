/*
 * Holds typed references to the views of the fragment_resume layout so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * methods or hands an existing view tree to bind, and both routes end in bind. bind looks up each
 * required id beneath the root, wraps the included sections in their own binding classes, and
 * passes everything to the private constructor. If any id is absent, bind stops at the first
 * missing one and throws instead of returning a partly filled object. An instance only stores
 * references and keeps no other state.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import mx.com.caldalor.R;

/**
 * Instances come only from bind, so each plain view field holds a view that bind checked to be
 * non-null, and each section field wraps such a view.
 */
public final class FragmentResumeBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This field is typed as another binding class rather than as a view: the view found under this
   * id is wrapped by that class's bind, and its own children are reached through this object.
   */
  @NonNull
  public final HolderResumeStatusBinding holderResumeStatus;

  @NonNull
  public final AppCompatImageView imgUserPicture;

  @NonNull
  public final TextView joinDate;

  @NonNull
  public final ImageView menuShare;

  @NonNull
  public final LayoutFacetsNoResultsBinding myResumeNofound;

  @NonNull
  public final AppCompatImageView occDiana;

  @NonNull
  public final ImageView resumeButtonQr;

  @NonNull
  public final ConstraintLayout resumeContainer;

  @NonNull
  public final CoordinatorLayout resumeCoordinatorLayout;

  @NonNull
  public final NestedScrollView resumeNestedScroll;

  @NonNull
  public final SwipeRefreshLayout resumeSwipe;

  @NonNull
  public final ResumeAttachmentBinding sectionAttach;

  @NonNull
  public final ResumeContactDataBinding sectionContactData;

  @NonNull
  public final ResumeEducationBinding sectionEducation;

  @NonNull
  public final ResumeInfoBinding sectionInfo;

  @NonNull
  public final ResumeLanguageBinding sectionLanguage;

  @NonNull
  public final ResumeOnlinePresenceBinding sectionOnlinePresence;

  @NonNull
  public final ResumeProfessionalExpertiseBinding sectionProfessionalExpertise;

  @NonNull
  public final ResumeProfessionalGoalBinding sectionProfessionalGoal;

  @NonNull
  public final ResumeSalaryBinding sectionSalaryRelocate;

  @NonNull
  public final ResumeSkillsBinding sectionSkills;

  @NonNull
  public final ResumeSpecialtyAreaBinding sectionSpecialtyArea;

  /**
   * Only bind calls this constructor, passing arguments in field order. It copies references and
   * does no checks of its own, so the non-null guarantee rests entirely on bind.
   */
  private FragmentResumeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull HolderResumeStatusBinding holderResumeStatus,
      @NonNull AppCompatImageView imgUserPicture, @NonNull TextView joinDate,
      @NonNull ImageView menuShare, @NonNull LayoutFacetsNoResultsBinding myResumeNofound,
      @NonNull AppCompatImageView occDiana, @NonNull ImageView resumeButtonQr,
      @NonNull ConstraintLayout resumeContainer,
      @NonNull CoordinatorLayout resumeCoordinatorLayout,
      @NonNull NestedScrollView resumeNestedScroll, @NonNull SwipeRefreshLayout resumeSwipe,
      @NonNull ResumeAttachmentBinding sectionAttach,
      @NonNull ResumeContactDataBinding sectionContactData,
      @NonNull ResumeEducationBinding sectionEducation, @NonNull ResumeInfoBinding sectionInfo,
      @NonNull ResumeLanguageBinding sectionLanguage,
      @NonNull ResumeOnlinePresenceBinding sectionOnlinePresence,
      @NonNull ResumeProfessionalExpertiseBinding sectionProfessionalExpertise,
      @NonNull ResumeProfessionalGoalBinding sectionProfessionalGoal,
      @NonNull ResumeSalaryBinding sectionSalaryRelocate, @NonNull ResumeSkillsBinding sectionSkills,
      @NonNull ResumeSpecialtyAreaBinding sectionSpecialtyArea) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.holderResumeStatus = holderResumeStatus;
    this.imgUserPicture = imgUserPicture;
    this.joinDate = joinDate;
    this.menuShare = menuShare;
    this.myResumeNofound = myResumeNofound;
    this.occDiana = occDiana;
    this.resumeButtonQr = resumeButtonQr;
    this.resumeContainer = resumeContainer;
    this.resumeCoordinatorLayout = resumeCoordinatorLayout;
    this.resumeNestedScroll = resumeNestedScroll;
    this.resumeSwipe = resumeSwipe;
    this.sectionAttach = sectionAttach;
    this.sectionContactData = sectionContactData;
    this.sectionEducation = sectionEducation;
    this.sectionInfo = sectionInfo;
    this.sectionLanguage = sectionLanguage;
    this.sectionOnlinePresence = sectionOnlinePresence;
    this.sectionProfessionalExpertise = sectionProfessionalExpertise;
    this.sectionProfessionalGoal = sectionProfessionalGoal;
    this.sectionSalaryRelocate = sectionSalaryRelocate;
    this.sectionSkills = sectionSkills;
    this.sectionSpecialtyArea = sectionSpecialtyArea;
  }

  /**
   * Returns the LinearLayout passed to bind, which is the top of the bound tree and the view
   * callers attach or display.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent the inflater
   * builds no layout params for the root, so the caller must supply them when adding it to a
   * container.
   */
  @NonNull
  public static FragmentResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params for the root
    // from parent without adding it. With true, LayoutInflater would return the parent instead of
    // the layout's root, and bind would then receive the wrong view; attachment is therefore done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_resume, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The view is added before bind runs, so if bind then throws, the view
    // stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, including one inflated elsewhere, and searches
   * rootView's descendants for each required id in the fixed order below. The binding is built
   * only if all ids are found. rootView itself must be a LinearLayout, or the cast in the final
   * return throws ClassCastException.
   */
  @NonNull
  public static FragmentResumeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it is set before each search, it still names
    // the failing view when control leaves the block through break.
    int id;
    // The labeled block is the single failure exit: every null check breaks out of it and skips
    // the return, so execution falls through to the exception below. The return inside the block
    // runs only when all lookups succeed.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // For an included layout the lookup is typed as plain View, and the wrapping bind call comes
      // right after the null check, so the nested binding is built only from a view known to
      // exist.
      id = R.id.holder_resume_status;
      View holderResumeStatus = ViewBindings.findChildViewById(rootView, id);
      if (holderResumeStatus == null) {
        break missingId;
      }
      HolderResumeStatusBinding binding_holderResumeStatus = HolderResumeStatusBinding.bind(holderResumeStatus);

      id = R.id.img_user_picture;
      AppCompatImageView imgUserPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPicture == null) {
        break missingId;
      }

      id = R.id.join_date;
      TextView joinDate = ViewBindings.findChildViewById(rootView, id);
      if (joinDate == null) {
        break missingId;
      }

      id = R.id.menu_share;
      ImageView menuShare = ViewBindings.findChildViewById(rootView, id);
      if (menuShare == null) {
        break missingId;
      }

      id = R.id.my_resume_nofound;
      View myResumeNofound = ViewBindings.findChildViewById(rootView, id);
      if (myResumeNofound == null) {
        break missingId;
      }
      LayoutFacetsNoResultsBinding binding_myResumeNofound = LayoutFacetsNoResultsBinding.bind(myResumeNofound);

      id = R.id.occ_diana;
      AppCompatImageView occDiana = ViewBindings.findChildViewById(rootView, id);
      if (occDiana == null) {
        break missingId;
      }

      id = R.id.resume_button_qr;
      ImageView resumeButtonQr = ViewBindings.findChildViewById(rootView, id);
      if (resumeButtonQr == null) {
        break missingId;
      }

      id = R.id.resume_container;
      ConstraintLayout resumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (resumeContainer == null) {
        break missingId;
      }

      id = R.id.resume_coordinator_layout;
      CoordinatorLayout resumeCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.resume_nested_scroll;
      NestedScrollView resumeNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (resumeNestedScroll == null) {
        break missingId;
      }

      id = R.id.resume_swipe;
      SwipeRefreshLayout resumeSwipe = ViewBindings.findChildViewById(rootView, id);
      if (resumeSwipe == null) {
        break missingId;
      }

      // The ids are searched in alphabetical order, sections included. When several are absent,
      // the error names the earliest in that order; for example, a layout lacking both
      // section_attach and section_skills reports section_attach.
      id = R.id.section_attach;
      View sectionAttach = ViewBindings.findChildViewById(rootView, id);
      if (sectionAttach == null) {
        break missingId;
      }
      ResumeAttachmentBinding binding_sectionAttach = ResumeAttachmentBinding.bind(sectionAttach);

      id = R.id.section_contact_data;
      View sectionContactData = ViewBindings.findChildViewById(rootView, id);
      if (sectionContactData == null) {
        break missingId;
      }
      ResumeContactDataBinding binding_sectionContactData = ResumeContactDataBinding.bind(sectionContactData);

      id = R.id.section_education;
      View sectionEducation = ViewBindings.findChildViewById(rootView, id);
      if (sectionEducation == null) {
        break missingId;
      }
      ResumeEducationBinding binding_sectionEducation = ResumeEducationBinding.bind(sectionEducation);

      id = R.id.section_info;
      View sectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (sectionInfo == null) {
        break missingId;
      }
      ResumeInfoBinding binding_sectionInfo = ResumeInfoBinding.bind(sectionInfo);

      id = R.id.section_language;
      View sectionLanguage = ViewBindings.findChildViewById(rootView, id);
      if (sectionLanguage == null) {
        break missingId;
      }
      ResumeLanguageBinding binding_sectionLanguage = ResumeLanguageBinding.bind(sectionLanguage);

      id = R.id.section_online_presence;
      View sectionOnlinePresence = ViewBindings.findChildViewById(rootView, id);
      if (sectionOnlinePresence == null) {
        break missingId;
      }
      ResumeOnlinePresenceBinding binding_sectionOnlinePresence = ResumeOnlinePresenceBinding.bind(sectionOnlinePresence);

      id = R.id.section_professional_expertise;
      View sectionProfessionalExpertise = ViewBindings.findChildViewById(rootView, id);
      if (sectionProfessionalExpertise == null) {
        break missingId;
      }
      ResumeProfessionalExpertiseBinding binding_sectionProfessionalExpertise = ResumeProfessionalExpertiseBinding.bind(sectionProfessionalExpertise);

      id = R.id.section_professional_goal;
      View sectionProfessionalGoal = ViewBindings.findChildViewById(rootView, id);
      if (sectionProfessionalGoal == null) {
        break missingId;
      }
      ResumeProfessionalGoalBinding binding_sectionProfessionalGoal = ResumeProfessionalGoalBinding.bind(sectionProfessionalGoal);

      id = R.id.section_salary_relocate;
      View sectionSalaryRelocate = ViewBindings.findChildViewById(rootView, id);
      if (sectionSalaryRelocate == null) {
        break missingId;
      }
      ResumeSalaryBinding binding_sectionSalaryRelocate = ResumeSalaryBinding.bind(sectionSalaryRelocate);

      id = R.id.section_skills;
      View sectionSkills = ViewBindings.findChildViewById(rootView, id);
      if (sectionSkills == null) {
        break missingId;
      }
      ResumeSkillsBinding binding_sectionSkills = ResumeSkillsBinding.bind(sectionSkills);

      id = R.id.section_specialty_area;
      View sectionSpecialtyArea = ViewBindings.findChildViewById(rootView, id);
      if (sectionSpecialtyArea == null) {
        break missingId;
      }
      ResumeSpecialtyAreaBinding binding_sectionSpecialtyArea = ResumeSpecialtyAreaBinding.bind(sectionSpecialtyArea);

      // Reached only after all 23 lookups succeeded. The cast of rootView is the one place where
      // the root's type is checked.
      return new FragmentResumeBinding((LinearLayout) rootView, appBar, binding_holderResumeStatus,
          imgUserPicture, joinDate, menuShare, binding_myResumeNofound, occDiana, resumeButtonQr,
          resumeContainer, resumeCoordinatorLayout, resumeNestedScroll, resumeSwipe,
          binding_sectionAttach, binding_sectionContactData, binding_sectionEducation,
          binding_sectionInfo, binding_sectionLanguage, binding_sectionOnlinePresence,
          binding_sectionProfessionalExpertise, binding_sectionProfessionalGoal,
          binding_sectionSalaryRelocate, binding_sectionSkills, binding_sectionSpecialtyArea);
    }
    // Converts the numeric id into its full resource name (package, type and entry), so the
    // message identifies the view by its layout name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that name appended. Each bind
    // attempt yields one exception, naming only the first absent view even when later ones are
    // also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
