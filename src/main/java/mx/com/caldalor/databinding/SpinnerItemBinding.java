/*
 * Binds the spinner_item layout, whose root is a single CheckedTextViewOcc with no children to
 * look up, so bind only casts the root and stores it twice.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.caldalor.component.CheckedTextViewOcc;

public final class SpinnerItemBinding {
  @NonNull
  private final CheckedTextViewOcc rootView;

  /**
   * Same object as rootView; getRoot and this field return one view.
   */
  @NonNull
  public final CheckedTextViewOcc tvSpinnerItem;

  private SpinnerItemBinding(@NonNull CheckedTextViewOcc rootView,
      @NonNull CheckedTextViewOcc tvSpinnerItem) {
    this.rootView = rootView;
    this.tvSpinnerItem = tvSpinnerItem;
  }

  @NonNull
  public CheckedTextViewOcc getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(mx.com.caldalor.R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // With no child lookup there is no missing-id path. A null root is the only case rejected
    // here, with the message rootView, and a root of another class fails the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the only bound view.
    CheckedTextViewOcc tvSpinnerItem = (CheckedTextViewOcc) rootView;

    return new SpinnerItemBinding((CheckedTextViewOcc) rootView, tvSpinnerItem);
  }
}
