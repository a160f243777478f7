/*
 * Binds the custom_tags layout, a ConstraintLayout root holding a ChipGroup. inflate creates the
 * tree and calls bind. bind finds the group by ID and wraps it with the root, or throws with the
 * ID's resource name if the group is absent.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import mx.com.caldalor.R;

public final class CustomTagsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID below the root, so bind fails if the layout lacks this group.
   */
  @NonNull
  public final ChipGroup customChipGroup;

  @NonNull
  public final ConstraintLayout customTagsParent;

  private CustomTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup customChipGroup, @NonNull ConstraintLayout customTagsParent) {
    this.rootView = rootView;
    this.customChipGroup = customChipGroup;
    this.customTagsParent = customTagsParent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches through addView after inflating only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTagsBinding bind(@NonNull View rootView) {
    // Only one lookup can fail here, so a thrown message always names custom_chip_group.
    int id;
    missingId: {
      id = R.id.custom_chip_group;
      ChipGroup customChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (customChipGroup == null) {
        break missingId;
      }

      // Aliases the root view; no child lookup is done for this field.
      ConstraintLayout customTagsParent = (ConstraintLayout) rootView;

      return new CustomTagsBinding((ConstraintLayout) rootView, customChipGroup,
          customTagsParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
