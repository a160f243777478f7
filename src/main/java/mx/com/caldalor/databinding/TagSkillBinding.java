/*
 * Binds a ConstraintLayout whose one required child is the RecyclerView recyclerSkill. inflate
 * builds the view tree and passes its root to bind, which finds the list by id. It wraps root and
 * list in a binding, or throws a NullPointerException with the id's resource name.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;

public final class TagSkillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerSkill;

  private TagSkillBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerSkill) {
    this.rootView = rootView;
    this.recyclerSkill = recyclerSkill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.tag_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagSkillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one that failed.
    int id;
    missingId: {
      id = R.id.recyclerSkill;
      RecyclerView recyclerSkill = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSkill == null) {
        break missingId;
      }

      return new TagSkillBinding((ConstraintLayout) rootView, recyclerSkill);
    }
    // Reached only if recyclerSkill is missing; the full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
