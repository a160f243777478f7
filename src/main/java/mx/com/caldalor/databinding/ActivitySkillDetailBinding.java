/*
 * Binds the single autocomplete skill field of activity_skill_detail to a typed field, with the
 * LinearLayout root exposed through getRoot; both inflate overloads end in bind.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;

public final class ActivitySkillDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView etSkill;

  private ActivitySkillDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView etSkill) {
    this.rootView = rootView;
    this.etSkill = etSkill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; a true attachToParent adds the root with addView afterward and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_skill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required view there is only one possible failure: if etSkill is absent, id is
   * R.id.etSkill and the thrown message carries its name. The root must also be a LinearLayout for
   * the cast.
   */
  @NonNull
  public static ActivitySkillDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.etSkill;
      AppCompatAutoCompleteTextView etSkill = ViewBindings.findChildViewById(rootView, id);
      if (etSkill == null) {
        break missingId;
      }

      return new ActivitySkillDetailBinding((LinearLayout) rootView, etSkill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
