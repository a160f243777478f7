/*
 * Gives typed access to the views of the add_expertice_area_view layout. inflate builds the tree
 * and passes its root to bind. bind finds eight children by id, reuses the root as
 * addExperticeAreaParent, and only then calls the private constructor, so a returned binding has
 * every reference set. If a lookup fails, bind throws with the resource name of the first missing
 * id.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;
import mx.com.caldalor.component.CustomInputText;
import mx.com.caldalor.component.CustomTags;
import mx.com.caldalor.component.ExpertiseAreaSelectorView;

/**
 * Fields are final and non-null, so a binding never changes which views it points to.
 */
@SuppressWarnings("all")
public final class AddExperticeAreaViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addExperticeAreaClose;

  @NonNull
  public final TextView addExperticeAreaExperticeLabel;

  @NonNull
  public final CustomInputText addExperticeAreaInput;

  /**
   * Two fields use the project's CustomTags type, and the lookup casts to it. The views with these
   * ids must be CustomTags instances or assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomTags addExperticeAreaList;

  /**
   * This field is not found by id; it holds the same root view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout addExperticeAreaParent;

  @NonNull
  public final TextView addExperticeAreaSave;

  @NonNull
  public final ExpertiseAreaSelectorView addExperticeAreaSelector;

  @NonNull
  public final TextView addExperticeAreaSuggestHint;

  @NonNull
  public final TextView addExperticeAreaSuggestLabel;

  @NonNull
  public final CustomTags addExperticeAreaSuggestList;

  /**
   * The constructor only stores the references; bind is the only caller and has null-checked each
   * one.
   */
  private AddExperticeAreaViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addExperticeAreaClose,
      @NonNull TextView addExperticeAreaExperticeLabel,
      @NonNull CustomInputText addExperticeAreaInput, @NonNull CustomTags addExperticeAreaList,
      @NonNull ConstraintLayout addExperticeAreaParent, @NonNull TextView addExperticeAreaSave,
      @NonNull ExpertiseAreaSelectorView addExperticeAreaSelector,
      @NonNull TextView addExperticeAreaSuggestHint,
      @NonNull TextView addExperticeAreaSuggestLabel,
      @NonNull CustomTags addExperticeAreaSuggestList) {
    this.rootView = rootView;
    this.addExperticeAreaClose = addExperticeAreaClose;
    this.addExperticeAreaExperticeLabel = addExperticeAreaExperticeLabel;
    this.addExperticeAreaInput = addExperticeAreaInput;
    this.addExperticeAreaList = addExperticeAreaList;
    this.addExperticeAreaParent = addExperticeAreaParent;
    this.addExperticeAreaSave = addExperticeAreaSave;
    this.addExperticeAreaSelector = addExperticeAreaSelector;
    this.addExperticeAreaSuggestHint = addExperticeAreaSuggestHint;
    this.addExperticeAreaSuggestLabel = addExperticeAreaSuggestLabel;
    this.addExperticeAreaSuggestList = addExperticeAreaSuggestList;
  }

  /**
   * getRoot returns ConstraintLayout rather than View, so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddExperticeAreaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static AddExperticeAreaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater supplies LayoutParams for the root. false keeps the return
    // value as the new root, and it is attached by hand next.
    View root = inflater.inflate(R.layout.add_expertice_area_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because both the parent field and the constructor
   * argument cast it.
   */
  @NonNull
  public static AddExperticeAreaViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if the selector is missing, id holds R.id.add_experticeArea_selector at the
    // break, and the message names that entry even though later views were never searched.
    missingId: {
      id = R.id.add_experticeArea_close;
      ImageView addExperticeAreaClose = ViewBindings.findChildViewById(rootView, id);
      if (addExperticeAreaClose == null) {
        break missingId;
      }

      id = R.id.add_experticeArea_expertice_label;
      TextView addExperticeAreaExperticeLabel = ViewBindings.findChildViewById(rootView, id);
      if (addExperticeAreaExperticeLabel == null) {
        break missingId;
      }

      id = R.id.add_experticeArea_input;
      CustomInputText addExperticeAreaInput = ViewBindings.findChildViewById(rootView, id);
      if (addExperticeAreaInput == null) {
        break missingId;
      }

      id = R.id.add_experticeArea_list;
      CustomTags addExperticeAreaList = ViewBindings.findChildViewById(rootView, id);
      if (addExperticeAreaList == null) {
        break missingId;
      }

      // The root itself is reused here. This step cannot fail, so it has no break.
      ConstraintLayout addExperticeAreaParent = (ConstraintLayout) rootView;

      id = R.id.add_experticeArea_save;
      TextView addExperticeAreaSave = ViewBindings.findChildViewById(rootView, id);
      if (addExperticeAreaSave == null) {
        break missingId;
      }

      id = R.id.add_experticeArea_selector;
      ExpertiseAreaSelectorView addExperticeAreaSelector = ViewBindings.findChildViewById(rootView, id);
      if (addExperticeAreaSelector == null) {
        break missingId;
      }

      id = R.id.add_experticeArea_suggest_hint;
      TextView addExperticeAreaSuggestHint = ViewBindings.findChildViewById(rootView, id);
      if (addExperticeAreaSuggestHint == null) {
        break missingId;
      }

      id = R.id.add_experticeArea_suggest_label;
      TextView addExperticeAreaSuggestLabel = ViewBindings.findChildViewById(rootView, id);
      if (addExperticeAreaSuggestLabel == null) {
        break missingId;
      }

      id = R.id.add_experticeArea_suggest_list;
      CustomTags addExperticeAreaSuggestList = ViewBindings.findChildViewById(rootView, id);
      if (addExperticeAreaSuggestList == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root is cast again for the rootView field.
      return new AddExperticeAreaViewBinding((ConstraintLayout) rootView, addExperticeAreaClose,
          addExperticeAreaExperticeLabel, addExperticeAreaInput, addExperticeAreaList,
          addExperticeAreaParent, addExperticeAreaSave, addExperticeAreaSelector,
          addExperticeAreaSuggestHint, addExperticeAreaSuggestLabel, addExperticeAreaSuggestList);
    }
    // getResourceName turns the integer id into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
