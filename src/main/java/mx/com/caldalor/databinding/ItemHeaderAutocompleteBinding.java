/*
 * The header row of the autocomplete list is bound here: a header text and a divider under a
 * ConstraintLayout root. It has the same shape as the suggestion row but inflates its own layout
 * resource. Both rows use the divider id, yet each lookup runs only within its own view tree.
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

public final class ItemHeaderAutocompleteBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView autocompleteHeader;

  @NonNull
  public final View divider;

@NonNull
public View getRoot() {
    return getRootView();
}

@NonNull
public static ItemHeaderAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * Without attachToParent, adding the returned root is left to the caller. With it, this method
 * adds the view itself, so parent must then be non-null.
 */
@NonNull
public static ItemHeaderAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_header_autocomplete, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public ConstraintLayout getRootView() {
  return rootView;
}

private ItemHeaderAutocompleteBinding(@NonNull ConstraintLayout rootView,
    @NonNull AppCompatTextView autocompleteHeader, @NonNull View divider) {
  this.rootView = rootView;
  this.autocompleteHeader = autocompleteHeader;
  this.divider = divider;
}

@NonNull
public static ItemHeaderAutocompleteBinding bind(@NonNull View rootView) {
  // Leaves the block at the first missing view; id then holds the id to report.
  int id;
  // autocompleteHeader is resolved before divider, so a layout missing both reports the header id.
  missingId: {
    id = R.id.autocompleteHeader;
    AppCompatTextView autocompleteHeader = ViewBindings.findChildViewById(rootView, id);
    if (autocompleteHeader == null) {
      break missingId;
    }

    id = R.id.divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      break missingId;
    }

    // Construction happens only after both lookups return non-null, which is what backs the
    // NonNull fields.
    return new ItemHeaderAutocompleteBinding((ConstraintLayout) rootView, autocompleteHeader,
        divider);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
