/*
 * Binds the facet_item layout, a ConstraintLayout with a name text and a number text. inflate
 * creates the tree and passes the root to bind. bind looks up both texts by id and builds the
 * binding only if both are found.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class FacetItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView facetName;

  @NonNull
  public final TextView facetNumber;

  private FacetItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView facetName,
      @NonNull TextView facetNumber) {
    // Both children are guaranteed non-null here, because bind reaches the constructor only after
    // both lookups succeed.
    this.rootView = rootView;
    this.facetName = facetName;
    this.facetNumber = facetNumber;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.facet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetItemBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    missingId: {
      // facet_name is searched first, so if both texts are missing, the error names facet_name.
      id = R.id.facet_name;
      TextView facetName = ViewBindings.findChildViewById(rootView, id);
      if (facetName == null) {
        break missingId;
      }

      id = R.id.facet_number;
      TextView facetNumber = ViewBindings.findChildViewById(rootView, id);
      if (facetNumber == null) {
        break missingId;
      }

      // The root cast happens only after both texts are found. A non-ConstraintLayout root
      // therefore throws ClassCastException at this point.
      return new FacetItemBinding((ConstraintLayout) rootView, facetName, facetNumber);
    }
    // The id from the failed lookup becomes its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
