/*
 * Binds R.layout.activity_salary_detail: a LinearLayout root with three TextViewOcc views and a
 * SeekBar. bind looks the children up in field order, stops at the first null and throws with that
 * view's resource name. It builds the binding only when all four children are found.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class ActivitySalaryDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewOcc salaryLabel;

  /**
   * A plain SeekBar whose range and listener are not set here; callers have to configure them
   * after binding.
   */
  @NonNull
  public final SeekBar salarySeekBar;

  @NonNull
  public final TextViewOcc tvCurrency;

  @NonNull
  public final TextViewOcc tvSalary;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ActivitySalaryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewOcc salaryLabel, @NonNull SeekBar salarySeekBar,
      @NonNull TextViewOcc tvCurrency, @NonNull TextViewOcc tvSalary) {
    this.rootView = rootView;
    this.salaryLabel = salaryLabel;
    this.salarySeekBar = salarySeekBar;
    this.tvCurrency = tvCurrency;
    this.tvSalary = tvSalary;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes only the layout params; the addView below, run when attachToParent is true,
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_salary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalaryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so if tvCurrency is missing, for example, the first two
    // checks pass and the break leaves id set to R.id.tvCurrency.
    missingId: {
      id = R.id.salary_label;
      TextViewOcc salaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (salaryLabel == null) {
        break missingId;
      }

      id = R.id.salary_seek_bar;
      SeekBar salarySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (salarySeekBar == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextViewOcc tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      TextViewOcc tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivitySalaryDetailBinding((LinearLayout) rootView, salaryLabel, salarySeekBar,
          tvCurrency, tvSalary);
    }
    // Turns the failing id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
