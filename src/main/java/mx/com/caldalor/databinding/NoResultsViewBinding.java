/*
 * Gives typed access to the no_results_view layout, whose root is itself a TextViewOcc. That one
 * view serves as both the root and noResultsLabel. inflate builds it and passes it to bind, which
 * does no child lookup.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class NoResultsViewBinding {
  @NonNull
  private final TextViewOcc rootView;

  @NonNull
  public final TextViewOcc noResultsLabel;

  private NoResultsViewBinding(@NonNull TextViewOcc rootView,
      @NonNull TextViewOcc noResultsLabel) {
    this.rootView = rootView;
    this.noResultsLabel = noResultsLabel;
  }

  @NonNull
  public TextViewOcc getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_results_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsViewBinding bind(@NonNull View rootView) {
    // A cast of null to TextViewOcc succeeds, so without this check a binding with null fields
    // could be built. The message names the parameter instead of a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // noResultsLabel and rootView are the same object. A root of any other type throws
    // ClassCastException here.
    TextViewOcc noResultsLabel = (TextViewOcc) rootView;

    return new NoResultsViewBinding((TextViewOcc) rootView, noResultsLabel);
  }
}
