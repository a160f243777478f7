/*
 * Binds the activity_appointment_detail layout, a ScrollView root holding a button and a WebView,
 * to typed fields. inflate builds the tree and passes its root to bind, which finds both children
 * by ID and fails with a NullPointerException naming the first one that is absent.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;

public final class ActivityAppointmentDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton buttonCitaCalendario;

  @NonNull
  public final WebView wvCita;

  private ActivityAppointmentDetailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton buttonCitaCalendario, @NonNull WebView wvCita) {
    this.rootView = rootView;
    this.buttonCitaCalendario = buttonCitaCalendario;
    this.wvCita = wvCita;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attachment happens below only when requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_appointment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Checked in order, button first and WebView second, so if both are missing the message names
    // button_cita_calendario.
    missingId: {
      id = R.id.button_cita_calendario;
      AppCompatButton buttonCitaCalendario = ViewBindings.findChildViewById(rootView, id);
      if (buttonCitaCalendario == null) {
        break missingId;
      }

      id = R.id.wv_cita;
      WebView wvCita = ViewBindings.findChildViewById(rootView, id);
      if (wvCita == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new ActivityAppointmentDetailBinding((ScrollView) rootView, buttonCitaCalendario,
          wvCita);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
