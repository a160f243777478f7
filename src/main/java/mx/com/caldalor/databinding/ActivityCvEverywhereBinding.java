/*
 * Binds the activity_cv_everywhere layout, whose root must be a ConstraintLayout, to a typed
 * object holding its one required child image. Both inflate methods lead into bind, and bind alone
 * calls the private constructor once it has confirmed the child exists.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;

public final class ActivityCvEverywhereBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cvEverywhereClose;

  private ActivityCvEverywhereBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cvEverywhereClose) {
    this.rootView = rootView;
    this.cvEverywhereClose = cvEverywhereClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCvEverywhereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCvEverywhereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, and parent only supplies layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_cv_everywhere, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCvEverywhereBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.cv_everywhere_close;
      // With only one lookup, any failure here reports cv_everywhere_close in the exception
      // message.
      ImageView cvEverywhereClose = ViewBindings.findChildViewById(rootView, id);
      if (cvEverywhereClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityCvEverywhereBinding((ConstraintLayout) rootView, cvEverywhereClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
