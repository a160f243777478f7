/*
 * Binds the dialog_login_help layout: a text input and its layout, two text views, a floating
 * action button and an image button, under a ConstraintLayout root. inflate builds the tree and
 * passes the root to bind. bind looks up the six children by ID in a fixed order. It builds the
 * instance only when all are found and otherwise throws, naming the first absent ID. Several
 * fields use the app's own component types, so each lookup also casts to that type.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextInputEditTextOcc;
import mx.com.caldalor.component.TextInputLayoutOcc;
import mx.com.caldalor.component.TextViewOcc;

public final class DialogLoginHelpBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditTextOcc etLoginHelp;

  @NonNull
  public final FloatingActionButton fabLoginHelpOk;

  @NonNull
  public final ImageButton ibLoginHelpCancel;

  /**
   * Its ID, textInputLayoutOcc3, is camel case, unlike the snake-case IDs of the other views in
   * this layout.
   */
  @NonNull
  public final TextInputLayoutOcc textInputLayoutOcc3;

  @NonNull
  public final TextViewOcc tvEmailRecoverDialog1;

  @NonNull
  public final TextViewOcc tvEmailRecoverDialog2;

  private DialogLoginHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditTextOcc etLoginHelp, @NonNull FloatingActionButton fabLoginHelpOk,
      @NonNull ImageButton ibLoginHelpCancel, @NonNull TextInputLayoutOcc textInputLayoutOcc3,
      @NonNull TextViewOcc tvEmailRecoverDialog1, @NonNull TextViewOcc tvEmailRecoverDialog2) {
    this.rootView = rootView;
    this.etLoginHelp = etLoginHelp;
    this.fabLoginHelpOk = fabLoginHelpOk;
    this.ibLoginHelpCancel = ibLoginHelpCancel;
    this.textInputLayoutOcc3 = textInputLayoutOcc3;
    this.tvEmailRecoverDialog1 = tvEmailRecoverDialog1;
    this.tvEmailRecoverDialog2 = tvEmailRecoverDialog2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; addView attaches it afterwards when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_login_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginHelpBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it holds the ID that returned null. If both
    // text views were absent, only tv_email_recover_dialog_1 would be named, because its lookup
    // comes first.
    int id;
    missingId: {
      id = R.id.et_login_help;
      // The generic result is cast to TextInputEditTextOcc on assignment, so a view with this ID
      // but of a different class throws ClassCastException here.
      TextInputEditTextOcc etLoginHelp = ViewBindings.findChildViewById(rootView, id);
      if (etLoginHelp == null) {
        break missingId;
      }

      id = R.id.fab_login_help_ok;
      FloatingActionButton fabLoginHelpOk = ViewBindings.findChildViewById(rootView, id);
      if (fabLoginHelpOk == null) {
        break missingId;
      }

      id = R.id.ib_login_help_cancel;
      ImageButton ibLoginHelpCancel = ViewBindings.findChildViewById(rootView, id);
      if (ibLoginHelpCancel == null) {
        break missingId;
      }

      // The Java field and the ID share this exact name, so renaming the ID in the layout changes
      // both.
      id = R.id.textInputLayoutOcc3;
      TextInputLayoutOcc textInputLayoutOcc3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutOcc3 == null) {
        break missingId;
      }

      id = R.id.tv_email_recover_dialog_1;
      TextViewOcc tvEmailRecoverDialog1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailRecoverDialog1 == null) {
        break missingId;
      }

      id = R.id.tv_email_recover_dialog_2;
      TextViewOcc tvEmailRecoverDialog2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailRecoverDialog2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a wrong root
      // type surfaces last.
      return new DialogLoginHelpBinding((ConstraintLayout) rootView, etLoginHelp, fabLoginHelpOk,
          ibLoginHelpCancel, textInputLayoutOcc3, tvEmailRecoverDialog1, tvEmailRecoverDialog2);
    }
    // getResourceName yields the ID's full name, such as package:id/et_login_help, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
