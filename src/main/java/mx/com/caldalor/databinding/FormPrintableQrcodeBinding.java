/*
 * Binds the form_printable_qrcode layout, a LinearLayout holding the candidate's name, picture and
 * resume title. inflate builds the tree and delegates to bind. bind resolves the three children by
 * id in a fixed order and only then casts the root. A binding is created only when all children
 * exist and the root is a LinearLayout.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class FormPrintableQrcodeBinding {
  /**
   * Unlike the ConstraintLayout-based bindings, this root is a LinearLayout. bind's cast throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewOcc formCandidateName;

  @NonNull
  public final ImageView formCandidatePictue;

  @NonNull
  public final TextViewOcc formResumeTitle;

  private FormPrintableQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewOcc formCandidateName, @NonNull ImageView formCandidatePictue,
      @NonNull TextViewOcc formResumeTitle) {
    this.rootView = rootView;
    this.formCandidateName = formCandidateName;
    this.formCandidatePictue = formCandidatePictue;
    this.formResumeTitle = formResumeTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormPrintableQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormPrintableQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens via the addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.form_printable_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormPrintableQrcodeBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.form_candidate_name;
      // The result is cast to TextViewOcc at this assignment. A plain TextView carrying this id
      // would throw ClassCastException rather than be reported as missing.
      TextViewOcc formCandidateName = ViewBindings.findChildViewById(rootView, id);
      if (formCandidateName == null) {
        break missingId;
      }

      // Searched only if the name view was found. If the picture is absent, the title is never
      // searched, and the error names form_candidate_pictue.
      id = R.id.form_candidate_pictue;
      ImageView formCandidatePictue = ViewBindings.findChildViewById(rootView, id);
      if (formCandidatePictue == null) {
        break missingId;
      }

      id = R.id.form_resume_title;
      TextViewOcc formResumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (formResumeTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three lookups succeed.
      return new FormPrintableQrcodeBinding((LinearLayout) rootView, formCandidateName,
          formCandidatePictue, formResumeTitle);
    }
    // The id from the failed lookup is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
