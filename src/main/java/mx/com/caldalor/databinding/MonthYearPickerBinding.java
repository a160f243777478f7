/*
 * Gives typed access to the month_year_picker layout: a title TextView and two NumberPickers, one
 * named for the month and one for the year, under a ConstraintLayout root. The inflate overloads
 * build the view tree and pass its root to bind, which finds the three children and passes them to
 * the private constructor. No minimum, maximum or displayed values are set on either picker here,
 * so the caller has to configure both before use.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class MonthYearPickerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker monthYearMonth;

  @NonNull
  public final TextView monthYearTitle;

  @NonNull
  public final NumberPicker monthYearYear;

  private MonthYearPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker monthYearMonth, @NonNull TextView monthYearTitle,
      @NonNull NumberPicker monthYearYear) {
    this.rootView = rootView;
    this.monthYearMonth = monthYearMonth;
    this.monthYearTitle = monthYearTitle;
    this.monthYearYear = monthYearYear;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for layout params. It is attached by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.month_year_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthYearPickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Order is month picker, title, year picker. A null result breaks out with id naming that
      // child. For example, if only monthYearYear is absent, the first two lookups pass and the
      // message names monthYearYear.
      id = R.id.monthYearMonth;
      NumberPicker monthYearMonth = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (monthYearMonth == null) {
        break missingId;
      }

      id = R.id.monthYearTitle;
      TextView monthYearTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthYearTitle == null) {
        break missingId;
      }

      id = R.id.monthYearYear;
      NumberPicker monthYearYear = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (monthYearYear == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's ConstraintLayout root; otherwise it throws
      // ClassCastException after the lookups succeed.
      return new MonthYearPickerBinding((ConstraintLayout) rootView, monthYearMonth, monthYearTitle,
          monthYearYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
