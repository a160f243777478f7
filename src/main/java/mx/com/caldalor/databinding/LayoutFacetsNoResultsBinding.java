/*
 * Binds the layout_facets_no_results layout: a ConstraintLayout root holding an image, title and
 * body text views, and a TextView named btnDeleteFacets. The inflate overloads inflate that layout
 * and pass it to bind. bind checks the four ids in order and builds the binding only when all of
 * them are present; otherwise it throws a NullPointerException naming the first missing id.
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
import mx.com.caldalor.component.TextViewOcc;

public final class LayoutFacetsNoResultsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain TextView, unlike noFoundText, which is a TextViewOcc. The declared type in
   * bind must match the view class in the layout, or the assignment there fails at run time with
   * ClassCastException.
   */
  @NonNull
  public final TextView btnDeleteFacets;

  @NonNull
  public final ImageView noFoundImage;

  @NonNull
  public final TextViewOcc noFoundText;

  @NonNull
  public final TextView noFoundTitle;

  private LayoutFacetsNoResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDeleteFacets, @NonNull ImageView noFoundImage,
      @NonNull TextViewOcc noFoundText, @NonNull TextView noFoundTitle) {
    this.rootView = rootView;
    this.btnDeleteFacets = btnDeleteFacets;
    this.noFoundImage = noFoundImage;
    this.noFoundText = noFoundText;
    this.noFoundTitle = noFoundTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFacetsNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFacetsNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_facets_no_results, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, so a parent
    // must be passed whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFacetsNoResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDeleteFacets;
      TextView btnDeleteFacets = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFacets == null) {
        break missingId;
      }

      id = R.id.no_found_image;
      ImageView noFoundImage = ViewBindings.findChildViewById(rootView, id);
      if (noFoundImage == null) {
        break missingId;
      }

      id = R.id.no_found_text;
      TextViewOcc noFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noFoundText == null) {
        break missingId;
      }

      id = R.id.no_found_title;
      TextView noFoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (noFoundTitle == null) {
        break missingId;
      }

      return new LayoutFacetsNoResultsBinding((ConstraintLayout) rootView, btnDeleteFacets,
          noFoundImage, noFoundText, noFoundTitle);
    }
    // For example, if no_found_text is absent, id still holds R.id.no_found_text, no_found_title
    // is never checked, and the message ends with id/no_found_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
