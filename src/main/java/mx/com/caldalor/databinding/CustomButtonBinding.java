/*
 * Wraps the custom_button layout, whose root is itself a ButtonOcc, so callers get that button as
 * a typed field. inflate builds the view and bind wraps it.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.caldalor.R;
import mx.com.caldalor.component.ButtonOcc;

public final class CustomButtonBinding {
  @NonNull
  private final ButtonOcc rootView;

  /**
   * Same object as rootView, because the layout's root is the button, so no child lookup is
   * needed.
   */
  @NonNull
  public final ButtonOcc btnCustomizable;

  private CustomButtonBinding(@NonNull ButtonOcc rootView, @NonNull ButtonOcc btnCustomizable) {
    this.rootView = rootView;
    this.btnCustomizable = btnCustomizable;
  }

  @NonNull
  public ButtonOcc getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand after inflating; parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.custom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomButtonBinding bind(@NonNull View rootView) {
    // Here bind does no ID lookups, so its only checks are this null test and the ButtonOcc cast
    // below. That cast throws ClassCastException for a root of any other type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ButtonOcc btnCustomizable = (ButtonOcc) rootView;

    return new CustomButtonBinding((ButtonOcc) rootView, btnCustomizable);
  }
}
