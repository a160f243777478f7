/*
 * Binds R.layout.activity_recent_search: a ConstraintLayout root with one required RecyclerView.
 * inflate creates the layout, attaches it to a parent if asked, and passes it to bind. bind looks
 * up the RecyclerView directly and throws with its resource name if it is absent.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.caldalor.R;

public final class ActivityRecentSearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recentSearchesRecyclerView;

  private ActivityRecentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recentSearchesRecyclerView) {
    this.rootView = rootView;
    this.recentSearchesRecyclerView = recentSearchesRecyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; it must be non-null whenever attachToParent is
    // true, since the addView call below uses it.
    View root = inflater.inflate(R.layout.activity_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentSearchBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; the constant id is used both for the lookup
    // and for the error message.
    RecyclerView recentSearchesRecyclerView = ViewBindings.findChildViewById(rootView, R.id.recentSearchesRecyclerView);
    if (recentSearchesRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recentSearchesRecyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
    return new ActivityRecentSearchBinding((ConstraintLayout) rootView, recentSearchesRecyclerView);
  }
}
