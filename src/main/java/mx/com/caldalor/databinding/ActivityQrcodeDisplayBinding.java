/*
 * Binds the views of R.layout.activity_qrcode_display: a ScrollView root with two ButtonOcc views,
 * an ImageView, a TextViewOcc and a RelativeLayout. inflate creates the layout and delegates to
 * bind. bind finds each child by id in order, then either builds the binding or throws with the
 * name of the first missing id.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.caldalor.R;
import mx.com.caldalor.component.ButtonOcc;
import mx.com.caldalor.component.TextViewOcc;

public final class ActivityQrcodeDisplayBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The generic result of findChildViewById is cast on assignment in bind, so a view of another
   * class under this id fails with ClassCastException there rather than at the null check.
   */
  @NonNull
  public final ButtonOcc btnOpenScanner;

  @NonNull
  public final ButtonOcc btnPrint;

  @NonNull
  public final ImageView imgvQrCode;

  @NonNull
  public final TextViewOcc lblName;

  @NonNull
  public final RelativeLayout panelPrintableForm;

  /**
   * Private; bind is the only caller and has already rejected any null child.
   */
  private ActivityQrcodeDisplayBinding(@NonNull ScrollView rootView,
      @NonNull ButtonOcc btnOpenScanner, @NonNull ButtonOcc btnPrint, @NonNull ImageView imgvQrCode,
      @NonNull TextViewOcc lblName, @NonNull RelativeLayout panelPrintableForm) {
    this.rootView = rootView;
    this.btnOpenScanner = btnOpenScanner;
    this.btnPrint = btnPrint;
    this.imgvQrCode = imgvQrCode;
    this.lblName = lblName;
    this.panelPrintableForm = panelPrintableForm;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attachment happens separately below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qrcode_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeDisplayBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means that a break out of this block leaves id pointing at the
    // first view not found, in the order the fields are declared.
    missingId: {
      id = R.id.btn_open_scanner;
      ButtonOcc btnOpenScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenScanner == null) {
        break missingId;
      }

      id = R.id.btn_print;
      ButtonOcc btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      // The resource id is spelled imgvQRCode while the field is imgvQrCode; the lookup must use
      // the id spelling from the layout.
      id = R.id.imgvQRCode;
      ImageView imgvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgvQrCode == null) {
        break missingId;
      }

      id = R.id.lbl_name;
      TextViewOcc lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.panel_printable_form;
      RelativeLayout panelPrintableForm = ViewBindings.findChildViewById(rootView, id);
      if (panelPrintableForm == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new ActivityQrcodeDisplayBinding((ScrollView) rootView, btnOpenScanner, btnPrint,
          imgvQrCode, lblName, panelPrintableForm);
    }
    // Converts the failing numeric id into its readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
