/*
 * Binds the recent_searches_item_serp layout: a FrameLayout root with a search icon, a query text
 * and a ConstraintLayout container. bind looks the three children up by id in that order and
 * throws a NullPointerException naming the first one it cannot find; otherwise it returns a
 * binding whose fields all point into the same tree.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class RecentSearchesItemSerpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconSearch;

  @NonNull
  public final TextViewOcc recentSearchesQuery;

  @NonNull
  public final ConstraintLayout recentSearchesRoot;

  private RecentSearchesItemSerpBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView iconSearch, @NonNull TextViewOcc recentSearchesQuery,
      @NonNull ConstraintLayout recentSearchesRoot) {
    this.rootView = rootView;
    this.iconSearch = iconSearch;
    this.recentSearchesQuery = recentSearchesQuery;
    this.recentSearchesRoot = recentSearchesRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchesItemSerpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchesItemSerpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root; attaching is done afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.recent_searches_item_serp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchesItemSerpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result means the id is absent under rootView; the break skips the constructor call
      // and goes to the exception.
      AppCompatImageView iconSearch = ViewBindings.findChildViewById(rootView, R.id.icon_search);
      if (iconSearch == null) {
        id = R.id.icon_search;
        break missingId;
      }

      TextViewOcc recentSearchesQuery = ViewBindings.findChildViewById(rootView, R.id.recent_searches_query);
      if (recentSearchesQuery == null) {
        id = R.id.recent_searches_query;
        break missingId;
      }

      ConstraintLayout recentSearchesRoot = ViewBindings.findChildViewById(rootView, R.id.recent_searches_root);
      if (recentSearchesRoot == null) {
        id = R.id.recent_searches_root;
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new RecentSearchesItemSerpBinding((FrameLayout) rootView, iconSearch,
          recentSearchesQuery, recentSearchesRoot);
    }
    // getResourceName converts the int id into a readable package:id/name string, so the message
    // names the view, such as icon_search, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
