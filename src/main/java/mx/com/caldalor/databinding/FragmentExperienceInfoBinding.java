/*
 * Binds the fragment_experience_info layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up fifteen child views by id and passes them, with the root,
 * to the private constructor. The lookups run in a fixed order inside a labeled block, and the
 * first null result breaks out to a NullPointerException that names that id. A returned binding
 * therefore holds every view, and its root must be a FrameLayout.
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
import mx.com.caldalor.component.AddExperienceView;

public final class FragmentExperienceInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is FrameLayout because bind casts the
   * given root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView wizardExperienceAdd;

  /**
   * Typed as the custom AddExperienceView class, so the layout must declare that class (or a
   * subclass) at this id, or bind fails.
   */
  @NonNull
  public final AddExperienceView wizardExperienceAddConstraint;

  /**
   * Held as a plain View, so any widget class at this id is accepted.
   */
  @NonNull
  public final View wizardExperienceDivisor;

  @NonNull
  public final TextView wizardExperienceError;

  @NonNull
  public final ImageView wizardExperienceErrorIc;

  @NonNull
  public final ConstraintLayout wizardExperienceErrorLabel;

  @NonNull
  public final SwitchCompat wizardExperienceHasExp;

  @NonNull
  public final TextView wizardExperienceHasExpText;

  @NonNull
  public final TextView wizardExperienceHint;

  @NonNull
  public final ImageView wizardExperienceInfoNext;

  @NonNull
  public final ConstraintLayout wizardExperienceInfoNextParent;

  @NonNull
  public final RecyclerView wizardExperienceRv;

  @NonNull
  public final TextView wizardExperienceSubtitle;

  @NonNull
  public final TextView wizardExperienceText;

  @NonNull
  public final TextView wizardExperienceTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null; the constructor only stores the references.
   */
  private FragmentExperienceInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView wizardExperienceAdd, @NonNull AddExperienceView wizardExperienceAddConstraint,
      @NonNull View wizardExperienceDivisor, @NonNull TextView wizardExperienceError,
      @NonNull ImageView wizardExperienceErrorIc,
      @NonNull ConstraintLayout wizardExperienceErrorLabel,
      @NonNull SwitchCompat wizardExperienceHasExp, @NonNull TextView wizardExperienceHasExpText,
      @NonNull TextView wizardExperienceHint, @NonNull ImageView wizardExperienceInfoNext,
      @NonNull ConstraintLayout wizardExperienceInfoNextParent,
      @NonNull RecyclerView wizardExperienceRv, @NonNull TextView wizardExperienceSubtitle,
      @NonNull TextView wizardExperienceText, @NonNull TextView wizardExperienceTitle) {
    this.rootView = rootView;
    this.wizardExperienceAdd = wizardExperienceAdd;
    this.wizardExperienceAddConstraint = wizardExperienceAddConstraint;
    this.wizardExperienceDivisor = wizardExperienceDivisor;
    this.wizardExperienceError = wizardExperienceError;
    this.wizardExperienceErrorIc = wizardExperienceErrorIc;
    this.wizardExperienceErrorLabel = wizardExperienceErrorLabel;
    this.wizardExperienceHasExp = wizardExperienceHasExp;
    this.wizardExperienceHasExpText = wizardExperienceHasExpText;
    this.wizardExperienceHint = wizardExperienceHint;
    this.wizardExperienceInfoNext = wizardExperienceInfoNext;
    this.wizardExperienceInfoNextParent = wizardExperienceInfoNextParent;
    this.wizardExperienceRv = wizardExperienceRv;
    this.wizardExperienceSubtitle = wizardExperienceSubtitle;
    this.wizardExperienceText = wizardExperienceText;
    this.wizardExperienceTitle = wizardExperienceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, so attaching it to a container attaches
    // this exact tree.
    return rootView;
  }

  @NonNull
  public static FragmentExperienceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent, when given, only builds the root's LayoutParams.
    // Attaching happens below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_experience_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentExperienceInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block ends in a return, so the code after it is reached only by a break. Example: if
    // wizard_experience_add is found but wizard_experience_add_constraint is not, id still holds
    // the second id when the break runs, and the message names it.
    missingId: {
      id = R.id.wizard_experience_add;
      // The lookup takes its result type from the assignment, so a view of another class at this
      // id fails with a ClassCastException rather than a null break.
      TextView wizardExperienceAdd = ViewBindings.findChildViewById(rootView, id);
      if (wizardExperienceAdd == null) {
        break missingId;
      }

      id = R.id.wizard_experience_add_constraint;
      AddExperienceView wizardExperienceAddConstraint = ViewBindings.findChildViewById(rootView, id);
      if (wizardExperienceAddConstraint == null) {
        break missingId;
      }

      id = R.id.wizard_experience_divisor;
      View wizardExperienceDivisor = ViewBindings.findChildViewById(rootView, id);
      if (wizardExperienceDivisor == null) {
        break missingId;
      }

      id = R.id.wizard_experience_error;
      TextView wizardExperienceError = ViewBindings.findChildViewById(rootView, id);
      if (wizardExperienceError == null) {
        break missingId;
      }

      id = R.id.wizard_experience_error_ic;
      ImageView wizardExperienceErrorIc = ViewBindings.findChildViewById(rootView, id);
      if (wizardExperienceErrorIc == null) {
        break missingId;
      }

      id = R.id.wizard_experience_error_label;
      ConstraintLayout wizardExperienceErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (wizardExperienceErrorLabel == null) {
        break missingId;
      }

      id = R.id.wizard_experience_has_exp;
      SwitchCompat wizardExperienceHasExp = ViewBindings.findChildViewById(rootView, id);
      if (wizardExperienceHasExp == null) {
        break missingId;
      }

      id = R.id.wizard_experience_has_exp_text;
      TextView wizardExperienceHasExpText = ViewBindings.findChildViewById(rootView, id);
      if (wizardExperienceHasExpText == null) {
        break missingId;
      }

      id = R.id.wizard_experience_hint;
      TextView wizardExperienceHint = ViewBindings.findChildViewById(rootView, id);
      if (wizardExperienceHint == null) {
        break missingId;
      }

      id = R.id.wizard_experience_info_next;
      ImageView wizardExperienceInfoNext = ViewBindings.findChildViewById(rootView, id);
      if (wizardExperienceInfoNext == null) {
        break missingId;
      }

      id = R.id.wizard_experience_info_next_parent;
      ConstraintLayout wizardExperienceInfoNextParent = ViewBindings.findChildViewById(rootView, id);
      if (wizardExperienceInfoNextParent == null) {
        break missingId;
      }

      id = R.id.wizard_experience_rv;
      RecyclerView wizardExperienceRv = ViewBindings.findChildViewById(rootView, id);
      if (wizardExperienceRv == null) {
        break missingId;
      }

      id = R.id.wizard_experience_subtitle;
      TextView wizardExperienceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardExperienceSubtitle == null) {
        break missingId;
      }

      id = R.id.wizard_experience_text;
      TextView wizardExperienceText = ViewBindings.findChildViewById(rootView, id);
      if (wizardExperienceText == null) {
        break missingId;
      }

      id = R.id.wizard_experience_title;
      TextView wizardExperienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardExperienceTitle == null) {
        break missingId;
      }

      // The cast requires the given root itself to be a FrameLayout, checked only after all
      // lookups succeed.
      return new FragmentExperienceInfoBinding((FrameLayout) rootView, wizardExperienceAdd,
          wizardExperienceAddConstraint, wizardExperienceDivisor, wizardExperienceError,
          wizardExperienceErrorIc, wizardExperienceErrorLabel, wizardExperienceHasExp,
          wizardExperienceHasExpText, wizardExperienceHint, wizardExperienceInfoNext,
          wizardExperienceInfoNextParent, wizardExperienceRv, wizardExperienceSubtitle,
          wizardExperienceText, wizardExperienceTitle);
    }
    // id is the first id, in lookup order, that was not found; getResourceName turns it into its
    // full resource name. The local missingId may share the label's spelling because labels live
    // in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches it, so it reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
