/*
 * Binds the fragment_facet_list layout, a FrameLayout root holding a RecyclerView with id
 * facetList. inflate creates the tree, and bind checks for that single child, then either returns
 * a binding or throws a NullPointerException that names the id.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;

public final class FragmentFacetListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView facetList;

  private FragmentFacetListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView facetList) {
    this.rootView = rootView;
    this.facetList = facetList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_facet_list, parent, false);
    // With attachToParent true, parent must be non-null; inflate only takes LayoutParams from it,
    // and the attachment happens here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacetListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, id is always facetList whenever the throw below is reached.
    missingId: {
      id = R.id.facetList;
      RecyclerView facetList = ViewBindings.findChildViewById(rootView, id);
      if (facetList == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here even though the lookup
      // passed.
      return new FragmentFacetListBinding((FrameLayout) rootView, facetList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
