/*
 * Binds the activity_skills_requirements layout: an apply button and a skills RecyclerView inside
 * a RelativeLayout root. Inflation feeds the root to bind, which looks up both views and either
 * builds the instance or throws naming the missing one.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;

public final class ActivitySkillsRequirementsBinding implements ViewBinding {
  /**
   * Declared before rootView, unlike the other fields; field order has no effect on binding, which
   * follows the order in bind.
   */
  @NonNull
  public final AppCompatButton btnApply2;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView skillRecyclerView;

  private ActivitySkillsRequirementsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnApply2, @NonNull RecyclerView skillRecyclerView) {
    this.rootView = rootView;
    this.btnApply2 = btnApply2;
    this.skillRecyclerView = skillRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillsRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillsRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens on the next line when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_skills_requirements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btnApply2 is checked first, so if both views are missing the message names btnApply2 only. The
   * root must be a RelativeLayout or the cast below throws ClassCastException.
   */
  @NonNull
  public static ActivitySkillsRequirementsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnApply2;
      AppCompatButton btnApply2 = ViewBindings.findChildViewById(rootView, id);
      if (btnApply2 == null) {
        break missingId;
      }

      id = R.id.skillRecyclerView;
      RecyclerView skillRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (skillRecyclerView == null) {
        break missingId;
      }

      return new ActivitySkillsRequirementsBinding((RelativeLayout) rootView, btnApply2,
          skillRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
