/*
 * Binds the 14 child views of layout fragment_education_info, including a SwitchCompat and a
 * RecyclerView, to typed public fields. The inflate overloads inflate the layout and hand its root
 * to bind, and bind can also wrap an existing tree. bind checks each id in a fixed order. It
 * returns a fully populated instance or throws a NullPointerException whose message names the
 * first id it could not find.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;
import mx.com.caldalor.component.CustomInputText;

/**
 * The private constructor makes bind the only way to get an instance, so no field is ever null on
 * one.
 */
public final class FragmentEducationInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The four CustomInputText fields (career, ends, institute, level) are looked up first, in that
   * order. A layout missing several of them reports career before the others.
   */
  @NonNull
  public final CustomInputText wizardEducationCareer;

  @NonNull
  public final CustomInputText wizardEducationEnds;

  @NonNull
  public final CustomInputText wizardEducationInstitute;

  @NonNull
  public final CustomInputText wizardEducationLevel;

  @NonNull
  public final ImageView wizardEducationLevelsClose;

  @NonNull
  public final ConstraintLayout wizardEducationLevelsContainer;

  @NonNull
  public final RecyclerView wizardEducationLevelsRv;

  @NonNull
  public final TextView wizardEducationLevelsTitle;

  @NonNull
  public final ImageView wizardEducationNext;

  @NonNull
  public final ConstraintLayout wizardEducationNextParent;

  /**
   * The layout must hold a SwitchCompat, or a subclass, under this id. A view of another class
   * fails bind with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final SwitchCompat wizardEducationStill;

  @NonNull
  public final TextView wizardEducationStillText;

  @NonNull
  public final TextView wizardEducationSubtitle;

  @NonNull
  public final TextView wizardEducationTitle;

  /**
   * Arguments arrive in bind's lookup order. With four CustomInputText and four TextView
   * parameters, swapping two of the same type compiles but binds the wrong views.
   */
  private FragmentEducationInfoBinding(@NonNull FrameLayout rootView,
      @NonNull CustomInputText wizardEducationCareer,
      @NonNull CustomInputText wizardEducationEnds,
      @NonNull CustomInputText wizardEducationInstitute,
      @NonNull CustomInputText wizardEducationLevel,
      @NonNull ImageView wizardEducationLevelsClose,
      @NonNull ConstraintLayout wizardEducationLevelsContainer,
      @NonNull RecyclerView wizardEducationLevelsRv, @NonNull TextView wizardEducationLevelsTitle,
      @NonNull ImageView wizardEducationNext,
      @NonNull ConstraintLayout wizardEducationNextParent,
      @NonNull SwitchCompat wizardEducationStill, @NonNull TextView wizardEducationStillText,
      @NonNull TextView wizardEducationSubtitle, @NonNull TextView wizardEducationTitle) {
    this.rootView = rootView;
    this.wizardEducationCareer = wizardEducationCareer;
    this.wizardEducationEnds = wizardEducationEnds;
    this.wizardEducationInstitute = wizardEducationInstitute;
    this.wizardEducationLevel = wizardEducationLevel;
    this.wizardEducationLevelsClose = wizardEducationLevelsClose;
    this.wizardEducationLevelsContainer = wizardEducationLevelsContainer;
    this.wizardEducationLevelsRv = wizardEducationLevelsRv;
    this.wizardEducationLevelsTitle = wizardEducationLevelsTitle;
    this.wizardEducationNext = wizardEducationNext;
    this.wizardEducationNextParent = wizardEducationNextParent;
    this.wizardEducationStill = wizardEducationStill;
    this.wizardEducationStillText = wizardEducationStillText;
    this.wizardEducationSubtitle = wizardEducationSubtitle;
    this.wizardEducationTitle = wizardEducationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, the common ancestor of all 14 fields.
    return rootView;
  }

  @NonNull
  public static FragmentEducationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attach is false so that the returned view is
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_education_info, parent, false);
    if (attachToParent) {
      // addView needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after attachment, so a failure leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEducationInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any break exits to the throw below with id set to the lookup that failed.
    missingId: {
      id = R.id.wizard_education_career;
      CustomInputText wizardEducationCareer = ViewBindings.findChildViewById(rootView, id);
      if (wizardEducationCareer == null) {
        break missingId;
      }

      id = R.id.wizard_education_ends;
      CustomInputText wizardEducationEnds = ViewBindings.findChildViewById(rootView, id);
      if (wizardEducationEnds == null) {
        break missingId;
      }

      id = R.id.wizard_education_institute;
      CustomInputText wizardEducationInstitute = ViewBindings.findChildViewById(rootView, id);
      if (wizardEducationInstitute == null) {
        break missingId;
      }

      id = R.id.wizard_education_level;
      CustomInputText wizardEducationLevel = ViewBindings.findChildViewById(rootView, id);
      if (wizardEducationLevel == null) {
        break missingId;
      }

      id = R.id.wizard_education_levels_close;
      ImageView wizardEducationLevelsClose = ViewBindings.findChildViewById(rootView, id);
      if (wizardEducationLevelsClose == null) {
        break missingId;
      }

      id = R.id.wizard_education_levels_container;
      ConstraintLayout wizardEducationLevelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (wizardEducationLevelsContainer == null) {
        break missingId;
      }

      id = R.id.wizard_education_levels_rv;
      RecyclerView wizardEducationLevelsRv = ViewBindings.findChildViewById(rootView, id);
      if (wizardEducationLevelsRv == null) {
        break missingId;
      }

      id = R.id.wizard_education_levels_title;
      TextView wizardEducationLevelsTitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardEducationLevelsTitle == null) {
        break missingId;
      }

      id = R.id.wizard_education_next;
      ImageView wizardEducationNext = ViewBindings.findChildViewById(rootView, id);
      if (wizardEducationNext == null) {
        break missingId;
      }

      id = R.id.wizard_education_next_parent;
      ConstraintLayout wizardEducationNextParent = ViewBindings.findChildViewById(rootView, id);
      if (wizardEducationNextParent == null) {
        break missingId;
      }

      // For example, if every view through wizard_education_next_parent is found but this one is
      // missing, the message names wizard_education_still and the last three ids are never
      // checked.
      id = R.id.wizard_education_still;
      SwitchCompat wizardEducationStill = ViewBindings.findChildViewById(rootView, id);
      if (wizardEducationStill == null) {
        break missingId;
      }

      id = R.id.wizard_education_still_text;
      TextView wizardEducationStillText = ViewBindings.findChildViewById(rootView, id);
      if (wizardEducationStillText == null) {
        break missingId;
      }

      id = R.id.wizard_education_subtitle;
      TextView wizardEducationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardEducationSubtitle == null) {
        break missingId;
      }

      id = R.id.wizard_education_title;
      TextView wizardEducationTitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardEducationTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all 14 lookups succeed.
      return new FragmentEducationInfoBinding((FrameLayout) rootView, wizardEducationCareer,
          wizardEducationEnds, wizardEducationInstitute, wizardEducationLevel,
          wizardEducationLevelsClose, wizardEducationLevelsContainer, wizardEducationLevelsRv,
          wizardEducationLevelsTitle, wizardEducationNext, wizardEducationNextParent,
          wizardEducationStill, wizardEducationStillText, wizardEducationSubtitle,
          wizardEducationTitle);
    }
    // getResourceName gives the package:type/entry form, which the message appends after its fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
