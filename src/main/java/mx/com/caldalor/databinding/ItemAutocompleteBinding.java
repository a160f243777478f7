/*
 * One autocomplete suggestion row is bound here: its text view and a divider view under a
 * ConstraintLayout root. inflate loads the layout and calls bind. bind looks up the text first and
 * the divider second, and throws with the first missing id before any holder exists.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class ItemAutocompleteBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView autocompleteItem;

  /**
   * The divider is kept as a plain View, so any widget type that carries the divider id passes the
   * lookup.
   */
  @NonNull
  public final View divider;

@NonNull
public View getRoot() {
    return getRootView();
}

@NonNull
public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * The one-argument form reaches here with a null parent and false, so the root gets no parent
 * layout params and stays detached.
 */
@NonNull
public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_autocomplete, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public ConstraintLayout getRootView() {
  return rootView;
}

private ItemAutocompleteBinding(@NonNull ConstraintLayout rootView,
    @NonNull AppCompatTextView autocompleteItem, @NonNull View divider) {
  this.rootView = rootView;
  this.autocompleteItem = autocompleteItem;
  this.divider = divider;
}

@NonNull
public static ItemAutocompleteBinding bind(@NonNull View rootView) {
  // Leaves the block at the first missing view; id then holds the id to report.
  int id;
  missingId: {
    id = R.id.autocompleteItem;
    AppCompatTextView autocompleteItem = ViewBindings.findChildViewById(rootView, id);
    if (autocompleteItem == null) {
      break missingId;
    }

    id = R.id.divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      break missingId;
    }

    return new ItemAutocompleteBinding((ConstraintLayout) rootView, autocompleteItem, divider);
  }
  // The message joins a fixed prefix with the full resource name of whichever id failed.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
