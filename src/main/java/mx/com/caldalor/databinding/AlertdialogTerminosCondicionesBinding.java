/*
 * Binds the alertdialog_terminos_condiciones layout, whose root is a LinearLayout, to typed
 * references for its three buttons and one text view. inflate creates the tree and calls bind,
 * which looks up each id in turn. bind builds the binding only when all four are found, otherwise
 * it throws naming the first missing id.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;
import mx.com.caldalor.component.ButtonOcc;
import mx.com.caldalor.component.TextViewOcc;

/**
 * All four child fields are non-null and final once the object exists.
 */
@SuppressWarnings("all")
public final class AlertdialogTerminosCondicionesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is declared as AppCompatButton while the other two buttons use ButtonOcc, so each
   * view must match its declared type or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton buttonAceptarTerminos;

  @NonNull
  public final ButtonOcc buttonCancelarAceptarTerminos;

  @NonNull
  public final ButtonOcc buttonVerTerminos;

  @NonNull
  public final TextViewOcc textTerms;

  /**
   * The constructor is private, so every instance comes through bind after its null checks.
   */
  private AlertdialogTerminosCondicionesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonAceptarTerminos,
      @NonNull ButtonOcc buttonCancelarAceptarTerminos, @NonNull ButtonOcc buttonVerTerminos,
      @NonNull TextViewOcc textTerms) {
    this.rootView = rootView;
    this.buttonAceptarTerminos = buttonAceptarTerminos;
    this.buttonCancelarAceptarTerminos = buttonCancelarAceptarTerminos;
    this.buttonVerTerminos = buttonVerTerminos;
    this.textTerms = textTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertdialogTerminosCondicionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertdialogTerminosCondicionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root LayoutParams from it, while false keeps the returned view as
    // the root itself.
    View root = inflater.inflate(R.layout.alertdialog_terminos_condiciones, parent, false);
    // parent must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the cast in the return; the four ids are searched for
   * among its descendants.
   */
  @NonNull
  public static AlertdialogTerminosCondicionesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The id variable always holds the id of the lookup in progress, so a break leaves it at the
    // missing view's id.
    missingId: {
      id = R.id.buttonAceptarTerminos;
      AppCompatButton buttonAceptarTerminos = ViewBindings.findChildViewById(rootView, id);
      if (buttonAceptarTerminos == null) {
        break missingId;
      }

      id = R.id.buttonCancelarAceptarTerminos;
      ButtonOcc buttonCancelarAceptarTerminos = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelarAceptarTerminos == null) {
        break missingId;
      }

      id = R.id.buttonVerTerminos;
      ButtonOcc buttonVerTerminos = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerTerminos == null) {
        break missingId;
      }

      id = R.id.textTerms;
      TextViewOcc textTerms = ViewBindings.findChildViewById(rootView, id);
      if (textTerms == null) {
        break missingId;
      }

      // This is reached only when every lookup found its view.
      return new AlertdialogTerminosCondicionesBinding((LinearLayout) rootView,
          buttonAceptarTerminos, buttonCancelarAceptarTerminos, buttonVerTerminos, textTerms);
    }
    // getResourceName can throw Resources.NotFoundException if id is not a resource, instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
