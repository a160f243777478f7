/*
 * Binds the activity_app_settings layout, a ScrollView root with settings rows, labels and an
 * account image, into one holder of typed fields. inflate creates the tree and hands it to bind,
 * which resolves twelve children by id in a fixed order. bind stops at the first missing child and
 * throws with its resource name. The root is cast only after all lookups, and a returned holder
 * always carries all twelve views plus the root.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class ActivityAppSettingsBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names keep the capitalization of their layout ids, so LayoutNotification and the
   * RelativeLayout fields start with an upper-case letter even though they are instance fields.
   */
  @NonNull
  public final LinearLayout LayoutNotification;

  /**
   * Typed as LinearLayout whatever its name says. The lookup casts to LinearLayout, so the layout
   * must use that class under this id.
   */
  @NonNull
  public final LinearLayout RelativeLayoutCambioContrasena;

  @NonNull
  public final LinearLayout RelativeLayoutCambioCorreo;

  @NonNull
  public final LinearLayout RelativeLayoutTerms;

  @NonNull
  public final LinearLayout configurationTheme;

  @NonNull
  public final TextViewOcc lblVersion;

  @NonNull
  public final LinearLayout relativeLayoutDelete;

  /**
   * An ImageView, though its name begins with textView, so callers must treat it as an image.
   */
  @NonNull
  public final ImageView textViewAccountImage;

  /**
   * A plain TextView rather than a TextViewOcc like lblVersion.
   */
  @NonNull
  public final TextView textViewCorreoSesion;

  @NonNull
  public final TextView textViewSesionIniciadaCon;

  @NonNull
  public final TextView themeSelectedText;

  @NonNull
  public final TextView txtActiveNotification;

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes are not turned into layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach set to false plus the explicit addView keeps the returned view the ScrollView rather
    // than parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private: holders come only from bind, which passes the root and all twelve views non-null.
   */
  private ActivityAppSettingsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LayoutNotification,
      @NonNull LinearLayout RelativeLayoutCambioContrasena,
      @NonNull LinearLayout RelativeLayoutCambioCorreo,
      @NonNull LinearLayout RelativeLayoutTerms, @NonNull LinearLayout configurationTheme,
      @NonNull TextViewOcc lblVersion, @NonNull LinearLayout relativeLayoutDelete,
      @NonNull ImageView textViewAccountImage, @NonNull TextView textViewCorreoSesion,
      @NonNull TextView textViewSesionIniciadaCon, @NonNull TextView themeSelectedText,
      @NonNull TextView txtActiveNotification) {
    this.rootView = rootView;
    this.LayoutNotification = LayoutNotification;
    this.RelativeLayoutCambioContrasena = RelativeLayoutCambioContrasena;
    this.RelativeLayoutCambioCorreo = RelativeLayoutCambioCorreo;
    this.RelativeLayoutTerms = RelativeLayoutTerms;
    this.configurationTheme = configurationTheme;
    this.lblVersion = lblVersion;
    this.relativeLayoutDelete = relativeLayoutDelete;
    this.textViewAccountImage = textViewAccountImage;
    this.textViewCorreoSesion = textViewCorreoSesion;
    this.textViewSesionIniciadaCon = textViewSesionIniciadaCon;
    this.themeSelectedText = themeSelectedText;
    this.txtActiveNotification = txtActiveNotification;
  }

  @NonNull
  public static ActivityAppSettingsBinding bind(View rootView) {
    int id;
    // Each check sets id before its lookup, so after a break the exception names the first view
    // not found, for example "mx.com.caldalor:id/lblVersion" when the version label is absent.
    missingId: {
      id = R.id.LayoutNotification;
      // The generic lookup casts to LinearLayout at this assignment, so a view of another class
      // under this id throws ClassCastException before the null check.
      LinearLayout LayoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (LayoutNotification == null) {
        break missingId;
      }

      id = R.id.RelativeLayoutCambioContrasena;
      LinearLayout RelativeLayoutCambioContrasena = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayoutCambioContrasena == null) {
        break missingId;
      }

      id = R.id.RelativeLayoutCambioCorreo;
      LinearLayout RelativeLayoutCambioCorreo = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayoutCambioCorreo == null) {
        break missingId;
      }

      id = R.id.RelativeLayoutTerms;
      LinearLayout RelativeLayoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayoutTerms == null) {
        break missingId;
      }

      // configuration_theme is the one snake_case id here, and the field name is its camel-cased
      // form.
      id = R.id.configuration_theme;
      LinearLayout configurationTheme = ViewBindings.findChildViewById(rootView, id);
      if (configurationTheme == null) {
        break missingId;
      }

      id = R.id.lblVersion;
      TextViewOcc lblVersion = ViewBindings.findChildViewById(rootView, id);
      if (lblVersion == null) {
        break missingId;
      }

      id = R.id.relativeLayoutDelete;
      LinearLayout relativeLayoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDelete == null) {
        break missingId;
      }

      id = R.id.textViewAccountImage;
      ImageView textViewAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountImage == null) {
        break missingId;
      }

      id = R.id.textViewCorreoSesion;
      TextView textViewCorreoSesion = ViewBindings.findChildViewById(rootView, id);
      if (textViewCorreoSesion == null) {
        break missingId;
      }

      id = R.id.textViewSesionIniciadaCon;
      TextView textViewSesionIniciadaCon = ViewBindings.findChildViewById(rootView, id);
      if (textViewSesionIniciadaCon == null) {
        break missingId;
      }

      id = R.id.themeSelectedText;
      TextView themeSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (themeSelectedText == null) {
        break missingId;
      }

      id = R.id.txtActiveNotification;
      TextView txtActiveNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveNotification == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after all twelve lookups. Any other root class
      // fails with ClassCastException.
      return new ActivityAppSettingsBinding((ScrollView) rootView, LayoutNotification,
          RelativeLayoutCambioContrasena, RelativeLayoutCambioCorreo, RelativeLayoutTerms,
          configurationTheme, lblVersion, relativeLayoutDelete, textViewAccountImage,
          textViewCorreoSesion, textViewSesionIniciadaCon, themeSelectedText,
          txtActiveNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
