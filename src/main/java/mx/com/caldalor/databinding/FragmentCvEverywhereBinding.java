/*
 * Binds the three child views of layout fragment_cv_everywhere, a RecyclerView and two TextViews,
 * to public fields. inflate builds the layout and passes its root to bind. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;

public final class FragmentCvEverywhereBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the other bindings here, these field names match their ids exactly, including the
   * leading upper-case letters.
   */
  @NonNull
  public final RecyclerView CVEverywhereRecycler;

  @NonNull
  public final TextView CVEverywhereSubtitle;

  @NonNull
  public final TextView CVEverywhereTitle;

  private FragmentCvEverywhereBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView CVEverywhereRecycler, @NonNull TextView CVEverywhereSubtitle,
      @NonNull TextView CVEverywhereTitle) {
    this.rootView = rootView;
    this.CVEverywhereRecycler = CVEverywhereRecycler;
    this.CVEverywhereSubtitle = CVEverywhereSubtitle;
    this.CVEverywhereTitle = CVEverywhereTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvEverywhereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvEverywhereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the layout root is returned. A true attachToParent
    // adds the root by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cv_everywhere, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvEverywhereBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Lookups run recycler, then subtitle, then title; only the first missing one is reported.
      id = R.id.CVEverywhereRecycler;
      RecyclerView CVEverywhereRecycler = ViewBindings.findChildViewById(rootView, id);
      if (CVEverywhereRecycler == null) {
        break missingId;
      }

      id = R.id.CVEverywhereSubtitle;
      TextView CVEverywhereSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (CVEverywhereSubtitle == null) {
        break missingId;
      }

      id = R.id.CVEverywhereTitle;
      TextView CVEverywhereTitle = ViewBindings.findChildViewById(rootView, id);
      if (CVEverywhereTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three lookups succeed.
      return new FragmentCvEverywhereBinding((FrameLayout) rootView, CVEverywhereRecycler,
          CVEverywhereSubtitle, CVEverywhereTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
