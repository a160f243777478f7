/*
 * Wraps the views of R.layout.activity_presentation: a ConstraintLayout root plus five required
 * children, namely an auto-complete text field, a button, an image view, an edit text and a text
 * input layout. inflate builds the layout and passes its root to bind. bind looks up each child by
 * id in declaration order and throws, naming the first one it cannot find.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import mx.com.caldalor.R;

public final class ActivityPresentationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name keeps the capital J of its R.id.JobPosition id, unlike the other fields, which
   * start in lower case.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView JobPosition;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final AppCompatImageView clearTextTitleSuggestion;

  @NonNull
  public final AppCompatEditText etObjective;

  @NonNull
  public final TextInputLayout inputResumeTitle;

  /**
   * Called only from bind, after all five children have been confirmed non-null.
   */
  private ActivityPresentationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView JobPosition, @NonNull AppCompatButton buttonSave,
      @NonNull AppCompatImageView clearTextTitleSuggestion, @NonNull AppCompatEditText etObjective,
      @NonNull TextInputLayout inputResumeTitle) {
    this.rootView = rootView;
    this.JobPosition = JobPosition;
    this.buttonSave = buttonSave;
    this.clearTextTitleSuggestion = clearTextTitleSuggestion;
    this.etObjective = etObjective;
    this.inputResumeTitle = inputResumeTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPresentationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPresentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_presentation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPresentationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being checked, so when a lookup returns null and breaks
    // out, the code after the block reports exactly that id. For example, a layout without
    // clearTextTitleSuggestion passes the first two checks and breaks at the third.
    missingId: {
      id = R.id.JobPosition;
      AppCompatAutoCompleteTextView JobPosition = ViewBindings.findChildViewById(rootView, id);
      if (JobPosition == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.clearTextTitleSuggestion;
      AppCompatImageView clearTextTitleSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (clearTextTitleSuggestion == null) {
        break missingId;
      }

      id = R.id.etObjective;
      AppCompatEditText etObjective = ViewBindings.findChildViewById(rootView, id);
      if (etObjective == null) {
        break missingId;
      }

      id = R.id.inputResumeTitle;
      TextInputLayout inputResumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputResumeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityPresentationBinding((ConstraintLayout) rootView, JobPosition, buttonSave,
          clearTextTitleSuggestion, etObjective, inputResumeTitle);
    }
    // Builds the error text from the resource name of the failing id, which the labeled block left
    // in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
