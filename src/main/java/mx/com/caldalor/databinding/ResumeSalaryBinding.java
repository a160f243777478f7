/*
 * Wraps the resume_salary layout so callers reach its seven named child views through typed final
 * fields. Control runs from either inflate overload into bind. Bind walks the children in a fixed
 * order and casts each one, then either builds the binding through the private constructor or
 * throws. Each binding holds only references into the one view tree it was bound to, and getRoot
 * hands back that tree's top ConstraintLayout.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class ResumeSalaryBinding {
  /**
   * Kept private so callers get the root through getRoot. Bind casts whatever view it is given to
   * ConstraintLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider03;

  @NonNull
  public final AppCompatTextView labelSalary;

  /**
   * Typed as plain View, so any widget carrying resume_salary_click_area is accepted without a
   * cast.
   */
  @NonNull
  public final View resumeSalaryClickArea;

  @NonNull
  public final AppCompatImageView resumeSalaryEditIcon;

  @NonNull
  public final AppCompatImageView resumeSalaryIcon;

  @NonNull
  public final AppCompatTextView titleSalary;

  @NonNull
  public final AppCompatTextView titleSalaryMenu;

  /**
   * Private so the only way in is bind, which has already checked every argument for null.
   */
  private ResumeSalaryBinding(@NonNull ConstraintLayout rootView, @NonNull View divider03,
      @NonNull AppCompatTextView labelSalary, @NonNull View resumeSalaryClickArea,
      @NonNull AppCompatImageView resumeSalaryEditIcon, @NonNull AppCompatImageView resumeSalaryIcon,
      @NonNull AppCompatTextView titleSalary, @NonNull AppCompatTextView titleSalaryMenu) {
    this.rootView = rootView;
    this.divider03 = divider03;
    this.labelSalary = labelSalary;
    this.resumeSalaryClickArea = resumeSalaryClickArea;
    this.resumeSalaryEditIcon = resumeSalaryEditIcon;
    this.resumeSalaryIcon = resumeSalaryIcon;
    this.titleSalary = titleSalary;
    this.titleSalaryMenu = titleSalaryMenu;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeSalaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params. When
    // attachToParent is true the view is added by hand, which needs a non-null parent. It is added
    // before bind runs, so a failing bind leaves it attached.
    View root = inflater.inflate(mx.com.caldalor.R.layout.resume_salary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeSalaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.divider_03;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup.
      View divider03 = ViewBindings.findChildViewById(rootView, id);
      if (divider03 == null) {
        break missingId;
      }

      id = R.id.labelSalary;
      // The cast throws ClassCastException if a view with this id exists but is not an
      // AppCompatTextView; only absence reaches the missing-id path.
      AppCompatTextView labelSalary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSalary == null) {
        break missingId;
      }

      id = R.id.resume_salary_click_area;
      View resumeSalaryClickArea = ViewBindings.findChildViewById(rootView, id);
      if (resumeSalaryClickArea == null) {
        break missingId;
      }

      id = R.id.resume_salary_edit_icon;
      AppCompatImageView resumeSalaryEditIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (resumeSalaryEditIcon == null) {
        break missingId;
      }

      id = R.id.resume_salary_icon;
      AppCompatImageView resumeSalaryIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (resumeSalaryIcon == null) {
        break missingId;
      }

      id = R.id.titleSalary;
      AppCompatTextView titleSalary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleSalary == null) {
        break missingId;
      }

      id = R.id.titleSalaryMenu;
      AppCompatTextView titleSalaryMenu = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleSalaryMenu == null) {
        break missingId;
      }

      return new ResumeSalaryBinding((ConstraintLayout) rootView, divider03, labelSalary,
          resumeSalaryClickArea, resumeSalaryEditIcon, resumeSalaryIcon, titleSalary,
          titleSalaryMenu);
    }
    // id still holds the constant whose lookup came back null. getResourceName gives the full
    // name, such as "mx.com.caldalor:id/labelSalary".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
