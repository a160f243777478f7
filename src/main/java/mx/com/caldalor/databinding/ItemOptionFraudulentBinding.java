/*
 * A selectable report option is bound here: title and subtitle text, a selection image, a comment
 * text, a divider, and a container for adding a description, all under a ConstraintLayout root.
 * inflate loads the layout and hands it to bind. bind resolves the six children in field order and
 * builds the immutable holder only after every one is found. The first missing child in that order
 * is reported through a NullPointerException that carries its resource name.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class ItemOptionFraudulentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addDescriptionContainer;

  @NonNull
  public final AppCompatImageView optionSelect;

  @NonNull
  public final AppCompatTextView reportComment;

  /**
   * The divider is typed as a bare View, so the lookup accepts whatever widget carries this id.
   */
  @NonNull
  public final View reportDivider;

  @NonNull
  public final AppCompatTextView subtitleOption;

  @NonNull
  public final AppCompatTextView titleOption;

@NonNull
public View getRoot() {
    return getRootView();
}

@NonNull
public static ItemOptionFraudulentBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * Passing parent to inflate while attach stays false gives the root layout params that match that
 * parent. The addView step then needs a non-null parent whenever attachToParent is true.
 */
@NonNull
public static ItemOptionFraudulentBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_option_fraudulent, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public ConstraintLayout getRootView() {
  return rootView;
}

private ItemOptionFraudulentBinding(@NonNull ConstraintLayout rootView,
    @NonNull LinearLayout addDescriptionContainer, @NonNull AppCompatImageView optionSelect,
    @NonNull AppCompatTextView reportComment, @NonNull View reportDivider,
    @NonNull AppCompatTextView subtitleOption, @NonNull AppCompatTextView titleOption) {
  this.rootView = rootView;
  this.addDescriptionContainer = addDescriptionContainer;
  this.optionSelect = optionSelect;
  this.reportComment = reportComment;
  this.reportDivider = reportDivider;
  this.subtitleOption = subtitleOption;
  this.titleOption = titleOption;
}

@NonNull
public static ItemOptionFraudulentBinding bind(@NonNull View rootView) {
  // Leaves the block at the first missing view; id then holds the id to report.
  int id;
  // The six lookups run in sequence. For example, if reportComment and titleOption are both
  // missing, the third step breaks out and titleOption is never searched, so the message names
  // reportComment.
  missingId: {
    id = R.id.addDescriptionContainer;
    LinearLayout addDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
    if (addDescriptionContainer == null) {
      break missingId;
    }

    id = R.id.optionSelect;
    AppCompatImageView optionSelect = ViewBindings.findChildViewById(rootView, id);
    if (optionSelect == null) {
      break missingId;
    }

    id = R.id.reportComment;
    AppCompatTextView reportComment = ViewBindings.findChildViewById(rootView, id);
    if (reportComment == null) {
      break missingId;
    }

    id = R.id.reportDivider;
    View reportDivider = ViewBindings.findChildViewById(rootView, id);
    if (reportDivider == null) {
      break missingId;
    }

    id = R.id.subtitleOption;
    AppCompatTextView subtitleOption = ViewBindings.findChildViewById(rootView, id);
    if (subtitleOption == null) {
      break missingId;
    }

    id = R.id.titleOption;
    AppCompatTextView titleOption = ViewBindings.findChildViewById(rootView, id);
    if (titleOption == null) {
      break missingId;
    }

    // Every local here has been checked for null. Only the root cast remains, and it throws a
    // ClassCastException if the layout root is not a ConstraintLayout.
    return new ItemOptionFraudulentBinding((ConstraintLayout) rootView, addDescriptionContainer,
        optionSelect, reportComment, reportDivider, subtitleOption, titleOption);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
