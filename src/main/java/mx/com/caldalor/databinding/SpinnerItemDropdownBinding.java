/*
 * Wraps a layout whose root view is itself a CheckedTextViewOcc, so no child lookups are needed.
 * inflate builds the view and hands it to bind, which casts the root and exposes it both through
 * getRoot() and as tvItemSpinnerDropdown.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;
import mx.com.caldalor.component.CheckedTextViewOcc;

/**
 * Layout para tv que se muestra en los combobox
 * */

public final class SpinnerItemDropdownBinding implements ViewBinding {
  @NonNull
  private final CheckedTextViewOcc rootView;

  @NonNull
  public final CheckedTextViewOcc tvItemSpinnerDropdown;

  private SpinnerItemDropdownBinding(@NonNull CheckedTextViewOcc rootView,
      @NonNull CheckedTextViewOcc tvItemSpinnerDropdown) {
    this.rootView = rootView;
    this.tvItemSpinnerDropdown = tvItemSpinnerDropdown;
  }

  @Override
  @NonNull
  public CheckedTextViewOcc getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root and not parent; attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemDropdownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckedTextViewOcc throws ClassCastException here.
    CheckedTextViewOcc tvItemSpinnerDropdown = (CheckedTextViewOcc) rootView;

    return new SpinnerItemDropdownBinding((CheckedTextViewOcc) rootView, tvItemSpinnerDropdown);
  }
}
