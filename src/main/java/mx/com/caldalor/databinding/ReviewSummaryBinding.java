/*
 * Binds the review_summary layout by inflating it, finding the child with id reviewComponent, and
 * wrapping the root FrameLayout and that child's own binding in one object. Every inflate path
 * ends in bind. bind casts the root to FrameLayout and throws when the child is absent.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mx.com.caldalor.R;

/**
 * Typed handle on review_summary: a frame around the included review_component (id reviewComponent).
 */
public final class ReviewSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ReviewComponentBinding reviewComponent;

  private ReviewSummaryBinding(@NonNull FrameLayout rootView, @NonNull ReviewComponentBinding reviewComponent) {
    this.rootView = rootView;
    this.reviewComponent = reviewComponent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params. The view is added
    // by hand below when asked, and bind runs either way.
    View root = inflater.inflate(R.layout.review_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends a failed lookup to the single error path after it. id keeps the id
    // last looked up, so the message names the missing view.
    missingId: {
      id = R.id.reviewComponent;
      View reviewComponentView = ViewBindings.findChildViewById(rootView, id);
      if (reviewComponentView == null) {
        break missingId;
      }
      // The included layout gets a binding of its own from its root view, so its children are
      // reached through reviewComponent.
      ReviewComponentBinding reviewComponent = ReviewComponentBinding.bind(reviewComponentView);

      // The cast expects the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ReviewSummaryBinding((FrameLayout) rootView, reviewComponent);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
