/*
 * Gives the skill-adding screen typed references to its views: an autocomplete skill field, a
 * clear icon, a results list with its label, a no-results section and a custom input layout. The
 * inflate overloads create activity_skill_add and pass the root to bind. bind resolves each id in
 * turn and builds the instance through the private constructor, or throws a NullPointerException
 * naming the first id not found.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextInputLayoutOcc;

public final class ActivitySkillAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clearTextEducationSuggestion;

  @NonNull
  public final AppCompatAutoCompleteTextView editSkill;

  @NonNull
  public final RecyclerView skillsAddRecyclerView;

  @NonNull
  public final TextView skillsAddtextView;

  /**
   * Binding for the included no-results layout, built from the view found under skillsNoFound.
   */
  @NonNull
  public final LayoutFacetsNoResultsBinding skillsNoFound;

  @NonNull
  public final TextInputLayoutOcc textInputLayoutOcc;

  /**
   * Only bind calls this, after all six child views have been found.
   */
  private ActivitySkillAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clearTextEducationSuggestion,
      @NonNull AppCompatAutoCompleteTextView editSkill,
      @NonNull RecyclerView skillsAddRecyclerView, @NonNull TextView skillsAddtextView,
      @NonNull LayoutFacetsNoResultsBinding skillsNoFound,
      @NonNull TextInputLayoutOcc textInputLayoutOcc) {
    this.rootView = rootView;
    this.clearTextEducationSuggestion = clearTextEducationSuggestion;
    this.editSkill = editSkill;
    this.skillsAddRecyclerView = skillsAddRecyclerView;
    this.skillsAddtextView = skillsAddtextView;
    this.skillsNoFound = skillsNoFound;
    this.textInputLayoutOcc = textInputLayoutOcc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false in the inflater call; when attachToParent is true the root is added
   * with addView instead, so parent must then be non-null.
   */
  @NonNull
  public static ActivitySkillAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_skill_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order; the first null breaks out with id still set to that view's id, and
   * the root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivitySkillAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.clearTextEducationSuggestion;
      // Returns null rather than throwing when no child of the root carries the id, which is what
      // lets the null checks below report it.
      AppCompatImageView clearTextEducationSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (clearTextEducationSuggestion == null) {
        break missingId;
      }

      id = R.id.editSkill;
      AppCompatAutoCompleteTextView editSkill = ViewBindings.findChildViewById(rootView, id);
      if (editSkill == null) {
        break missingId;
      }

      id = R.id.skillsAddRecyclerView;
      RecyclerView skillsAddRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (skillsAddRecyclerView == null) {
        break missingId;
      }

      id = R.id.skillsAddtextView;
      TextView skillsAddtextView = ViewBindings.findChildViewById(rootView, id);
      if (skillsAddtextView == null) {
        break missingId;
      }

      id = R.id.skillsNoFound;
      View skillsNoFound = ViewBindings.findChildViewById(rootView, id);
      if (skillsNoFound == null) {
        break missingId;
      }
      // Converted to its binding right away, before textInputLayoutOcc is looked up.
      LayoutFacetsNoResultsBinding binding_skillsNoFound = LayoutFacetsNoResultsBinding.bind(skillsNoFound);

      id = R.id.textInputLayoutOcc;
      TextInputLayoutOcc textInputLayoutOcc = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutOcc == null) {
        break missingId;
      }

      return new ActivitySkillAddBinding((ConstraintLayout) rootView, clearTextEducationSuggestion,
          editSkill, skillsAddRecyclerView, skillsAddtextView, binding_skillsNoFound,
          textInputLayoutOcc);
    }
    // getResourceName turns the int id into its resource name, so a missing editSkill, for
    // example, is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
