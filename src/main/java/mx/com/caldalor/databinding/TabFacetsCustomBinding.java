/*
 * Binds a ConstraintLayout holding an icon and a text view, used through the public final fields
 * after construction. Both inflate overloads create the tree and pass its root to bind. bind looks
 * up tabFacetIcon and then tabFacetText, and builds the binding only if both exist; otherwise it
 * throws, naming the first id not found.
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
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;

public final class TabFacetsCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabFacetIcon;

  @NonNull
  public final TextView tabFacetText;

  private TabFacetsCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tabFacetIcon, @NonNull TextView tabFacetText) {
    this.rootView = rootView;
    this.tabFacetIcon = tabFacetIcon;
    this.tabFacetText = tabFacetText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFacetsCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFacetsCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_facets_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFacetsCustomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one that failed.
    int id;
    // Lookups search under rootView; if the icon is missing, the text view is never searched and
    // the message names tabFacetIcon.
    missingId: {
      id = R.id.tabFacetIcon;
      ImageView tabFacetIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabFacetIcon == null) {
        break missingId;
      }

      id = R.id.tabFacetText;
      TextView tabFacetText = ViewBindings.findChildViewById(rootView, id);
      if (tabFacetText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after both lookups succeed; a root of another type throws
      // ClassCastException.
      return new TabFacetsCustomBinding((ConstraintLayout) rootView, tabFacetIcon, tabFacetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
