/*
 * Binds the fragment_expired_job_ad_similars layout, whose root must be a ConstraintLayout, to two
 * typed child views. inflate builds the tree and passes it to bind. bind looks up expired_title
 * and then recycler_expired_similar, and stops at the first one missing with a
 * NullPointerException that names it.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;

public final class FragmentExpiredJobAdSimilarsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView expiredTitle;

  @NonNull
  public final RecyclerView recyclerExpiredSimilar;

  /**
   * Private; only bind calls it, after both lookups have returned non-null.
   */
  private FragmentExpiredJobAdSimilarsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expiredTitle, @NonNull RecyclerView recyclerExpiredSimilar) {
    this.rootView = rootView;
    this.expiredTitle = expiredTitle;
    this.recyclerExpiredSimilar = recyclerExpiredSimilar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpiredJobAdSimilarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpiredJobAdSimilarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams; the manual addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_expired_job_ad_similars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpiredJobAdSimilarsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If expired_title is found but recycler_expired_similar is not, id already holds the second
    // id when the break runs, so the message names recycler_expired_similar.
    missingId: {
      id = R.id.expired_title;
      TextView expiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (expiredTitle == null) {
        break missingId;
      }

      id = R.id.recycler_expired_similar;
      RecyclerView recyclerExpiredSimilar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExpiredSimilar == null) {
        break missingId;
      }

      // The cast succeeds only when the root passed in is a ConstraintLayout.
      return new FragmentExpiredJobAdSimilarsBinding((ConstraintLayout) rootView, expiredTitle,
          recyclerExpiredSimilar);
    }
    // Reached only by a break; getResourceName gives the full resource name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
