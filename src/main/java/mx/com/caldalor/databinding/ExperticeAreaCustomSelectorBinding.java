/*
 * Binds the expertice_area_custom_selector layout, which has a title, a close icon and a
 * RecyclerView inside a ConstraintLayout root. inflate builds the tree and delegates to bind. bind
 * reuses the root as expertiseAreSelectorParent and then resolves the three children by id. A
 * binding exists only if every lookup succeeds, so all fields are non-null and the parent field is
 * identical to rootView.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.caldalor.R;

public final class ExperticeAreaCustomSelectorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It comes from casting the root, not from a lookup, so it never
   * triggers the missing-view error.
   */
  @NonNull
  public final ConstraintLayout expertiseAreSelectorParent;

  @NonNull
  public final ImageView expertiseAreaSelectorClose;

  @NonNull
  public final RecyclerView expertiseAreaSelectorList;

  @NonNull
  public final TextView expertiseAreaSelectorTitle;

  private ExperticeAreaCustomSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout expertiseAreSelectorParent,
      @NonNull ImageView expertiseAreaSelectorClose,
      @NonNull RecyclerView expertiseAreaSelectorList, @NonNull TextView expertiseAreaSelectorTitle) {
    this.rootView = rootView;
    this.expertiseAreSelectorParent = expertiseAreSelectorParent;
    this.expertiseAreaSelectorClose = expertiseAreaSelectorClose;
    this.expertiseAreaSelectorList = expertiseAreaSelectorList;
    this.expertiseAreaSelectorTitle = expertiseAreaSelectorTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperticeAreaCustomSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperticeAreaCustomSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately, and a true
    // attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.expertice_area_custom_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperticeAreaCustomSelectorBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child id
      // is searched.
      ConstraintLayout expertiseAreSelectorParent = (ConstraintLayout) rootView;

      // Order matters for the error: if the close icon is missing, the list and title are not
      // searched, and the message names expertise_area_selector_close.
      id = R.id.expertise_area_selector_close;
      ImageView expertiseAreaSelectorClose = ViewBindings.findChildViewById(rootView, id);
      if (expertiseAreaSelectorClose == null) {
        break missingId;
      }

      id = R.id.expertise_area_selector_list;
      // The generic lookup is cast at this assignment. A view with this id that is not a
      // RecyclerView throws ClassCastException rather than reaching the missing-id path.
      RecyclerView expertiseAreaSelectorList = ViewBindings.findChildViewById(rootView, id);
      if (expertiseAreaSelectorList == null) {
        break missingId;
      }

      id = R.id.expertise_area_selector_title;
      TextView expertiseAreaSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (expertiseAreaSelectorTitle == null) {
        break missingId;
      }

      return new ExperticeAreaCustomSelectorBinding((ConstraintLayout) rootView,
          expertiseAreSelectorParent, expertiseAreaSelectorClose, expertiseAreaSelectorList,
          expertiseAreaSelectorTitle);
    }
    // The id left by the failed lookup is turned into its resource name, for example the full name
    // of expertise_area_selector_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
