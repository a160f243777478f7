/*
 * Binds the facet_tag_item layout, a ConstraintLayout with a close icon and a text view. inflate
 * builds the tree and hands the root to bind. bind finds both children by id and builds the
 * binding only when both exist, so both fields of any instance are non-null.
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

import mx.com.caldalor.R;

public final class FacetTagItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tagClose;

  @NonNull
  public final TextView tagText;

  private FacetTagItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tagClose,
      @NonNull TextView tagText) {
    // Reached only from bind after both lookups succeed, which is why the fields can carry
    // NonNull.
    this.rootView = rootView;
    this.tagClose = tagClose;
    this.tagText = tagText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The explicit addView requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.facet_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetTagItemBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.tag_close;
      // The generic lookup is cast at this assignment. A view with this id that is not an
      // ImageView throws ClassCastException instead of the missing-view error.
      ImageView tagClose = ViewBindings.findChildViewById(rootView, id);
      if (tagClose == null) {
        break missingId;
      }

      // Searched only after tag_close is found. If this is absent, id holds tag_text and the
      // message names it.
      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      return new FacetTagItemBinding((ConstraintLayout) rootView, tagClose, tagText);
    }
    // getResourceName maps the failing id to its package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
