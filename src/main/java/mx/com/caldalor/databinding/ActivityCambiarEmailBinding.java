/*
 * Binds the activity_cambiar_email layout: a RelativeLayout root with a button, two EditTextOcc
 * fields and two TextInputLayoutOcc wrappers. inflate builds the tree and hands the root to bind.
 * bind looks up the five children by ID in declaration order, casts the root and calls the private
 * constructor. The binding holds only final view references, and the first missing ID aborts with
 * a NullPointerException naming it.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;
import mx.com.caldalor.component.EditTextOcc;
import mx.com.caldalor.component.TextInputLayoutOcc;

public final class ActivityCambiarEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCambiarCorreo;

  /**
   * bind only locates these two edit fields and reads no text from them, so any comparison between
   * the two entries happens in code that uses the binding.
   */
  @NonNull
  public final EditTextOcc editTextNuevoConfirmacionEmailCandidato;

  @NonNull
  public final EditTextOcc editTextNuevoEmailCandidato;

  @NonNull
  public final TextInputLayoutOcc inputConfirmMail;

  @NonNull
  public final TextInputLayoutOcc inputEmail;

  /**
   * Reached only from bind, once all five lookups have returned non-null views.
   */
  private ActivityCambiarEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCambiarCorreo,
      @NonNull EditTextOcc editTextNuevoConfirmacionEmailCandidato,
      @NonNull EditTextOcc editTextNuevoEmailCandidato,
      @NonNull TextInputLayoutOcc inputConfirmMail, @NonNull TextInputLayoutOcc inputEmail) {
    this.rootView = rootView;
    this.buttonCambiarCorreo = buttonCambiarCorreo;
    this.editTextNuevoConfirmacionEmailCandidato = editTextNuevoConfirmacionEmailCandidato;
    this.editTextNuevoEmailCandidato = editTextNuevoEmailCandidato;
    this.inputConfirmMail = inputConfirmMail;
    this.inputEmail = inputEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCambiarEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCambiarEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root is added to it below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cambiar_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCambiarEmailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.button_cambiar_correo;
      // Typed as plain Button, so any Button subclass under this ID also passes the generic cast.
      Button buttonCambiarCorreo = ViewBindings.findChildViewById(rootView, id);
      if (buttonCambiarCorreo == null) {
        break missingId;
      }

      id = R.id.editText_nuevo_confirmacion_email_candidato;
      EditTextOcc editTextNuevoConfirmacionEmailCandidato = ViewBindings.findChildViewById(rootView, id);
      if (editTextNuevoConfirmacionEmailCandidato == null) {
        break missingId;
      }

      id = R.id.editText_nuevo_email_candidato;
      EditTextOcc editTextNuevoEmailCandidato = ViewBindings.findChildViewById(rootView, id);
      if (editTextNuevoEmailCandidato == null) {
        break missingId;
      }

      id = R.id.inputConfirmMail;
      // The cast targets the project class TextInputLayoutOcc, so a view under this ID that is not
      // one throws ClassCastException.
      TextInputLayoutOcc inputConfirmMail = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmMail == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      TextInputLayoutOcc inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      // Casting the root requires a RelativeLayout; any other root type throws here.
      return new ActivityCambiarEmailBinding((RelativeLayout) rootView, buttonCambiarCorreo,
          editTextNuevoConfirmacionEmailCandidato, editTextNuevoEmailCandidato, inputConfirmMail,
          inputEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
