/*
 * Binds the activity_change_password layout: a RelativeLayout root holding one button, three
 * EditTextOcc fields and three TextInputLayoutOcc wrappers. inflate builds the tree and passes its
 * root to bind. bind resolves the seven children by ID in declaration order, casts the root and
 * constructs the binding. No other state is kept, and the first absent ID ends binding with a
 * NullPointerException that names it.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCambiarContrasena;

  /**
   * Field and ID keep the spelling anetior; the lookup in bind uses
   * R.id.editText_contrasena_anetior_candidato, so the field, the ID and the layout must stay in
   * step.
   */
  @NonNull
  public final EditTextOcc editTextContrasenaAnetiorCandidato;

  @NonNull
  public final EditTextOcc editTextNuevaContrasenaCandidato;

  @NonNull
  public final EditTextOcc editTextNuevaContrasenaConfirmacionCandidato;

  @NonNull
  public final TextInputLayoutOcc inputPass;

  @NonNull
  public final TextInputLayoutOcc inputPassConfirm;

  @NonNull
  public final TextInputLayoutOcc inputPassNew;

  /**
   * Private; bind is the only caller, and it calls this only after all seven lookups succeed.
   */
  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCambiarContrasena,
      @NonNull EditTextOcc editTextContrasenaAnetiorCandidato,
      @NonNull EditTextOcc editTextNuevaContrasenaCandidato,
      @NonNull EditTextOcc editTextNuevaContrasenaConfirmacionCandidato,
      @NonNull TextInputLayoutOcc inputPass, @NonNull TextInputLayoutOcc inputPassConfirm,
      @NonNull TextInputLayoutOcc inputPassNew) {
    this.rootView = rootView;
    this.buttonCambiarContrasena = buttonCambiarContrasena;
    this.editTextContrasenaAnetiorCandidato = editTextContrasenaAnetiorCandidato;
    this.editTextNuevaContrasenaCandidato = editTextNuevaContrasenaCandidato;
    this.editTextNuevaContrasenaConfirmacionCandidato = editTextNuevaContrasenaConfirmacionCandidato;
    this.inputPass = inputPass;
    this.inputPassConfirm = inputPassConfirm;
    this.inputPassNew = inputPassNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; manual attachment below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Seven lookups run in declaration order; for example, if only inputPassNew is missing, the
    // first six succeed and the message names inputPassNew.
    missingId: {
      id = R.id.button_cambiar_contrasena;
      Button buttonCambiarContrasena = ViewBindings.findChildViewById(rootView, id);
      if (buttonCambiarContrasena == null) {
        break missingId;
      }

      id = R.id.editText_contrasena_anetior_candidato;
      // The generic lookup casts at this assignment, so a view under this ID that is not an
      // EditTextOcc throws ClassCastException rather than being reported missing.
      EditTextOcc editTextContrasenaAnetiorCandidato = ViewBindings.findChildViewById(rootView, id);
      if (editTextContrasenaAnetiorCandidato == null) {
        break missingId;
      }

      id = R.id.editText_nueva_contrasena_candidato;
      EditTextOcc editTextNuevaContrasenaCandidato = ViewBindings.findChildViewById(rootView, id);
      if (editTextNuevaContrasenaCandidato == null) {
        break missingId;
      }

      id = R.id.editText_nueva_contrasena_confirmacion_candidato;
      EditTextOcc editTextNuevaContrasenaConfirmacionCandidato = ViewBindings.findChildViewById(rootView, id);
      if (editTextNuevaContrasenaConfirmacionCandidato == null) {
        break missingId;
      }

      id = R.id.inputPass;
      TextInputLayoutOcc inputPass = ViewBindings.findChildViewById(rootView, id);
      if (inputPass == null) {
        break missingId;
      }

      id = R.id.inputPassConfirm;
      TextInputLayoutOcc inputPassConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inputPassConfirm == null) {
        break missingId;
      }

      id = R.id.inputPassNew;
      TextInputLayoutOcc inputPassNew = ViewBindings.findChildViewById(rootView, id);
      if (inputPassNew == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; another root type throws ClassCastException.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, buttonCambiarContrasena,
          editTextContrasenaAnetiorCandidato, editTextNuevaContrasenaCandidato,
          editTextNuevaContrasenaConfirmacionCandidato, inputPass, inputPassConfirm, inputPassNew);
    }
    // The numeric ID is turned into its resource name so that the message identifies the layout
    // entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
