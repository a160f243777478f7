/*
 * Binds the activity_splash layout: a splash image, a spinning progress bar and a FrameLayout,
 * held under a ConstraintLayout root. The inflate overloads create the layout and call bind. bind
 * finds the three views in order and constructs the binding, or throws naming the first id not
 * found.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSplash;

  @NonNull
  public final ProgressBar spinningProgressBar;

  @NonNull
  public final FrameLayout tvSplash;

  /**
   * Private and reached only from bind, so all three view fields are non-null once an instance
   * exists.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSplash,
      @NonNull ProgressBar spinningProgressBar, @NonNull FrameLayout tvSplash) {
    this.rootView = rootView;
    this.imgSplash = imgSplash;
    this.spinningProgressBar = spinningProgressBar;
    this.tvSplash = tvSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes layout params only; attaching happens separately below when
    // requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is assigned to a typed local, so an id bound to a view of another class fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgSplash;
      ImageView imgSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgSplash == null) {
        break missingId;
      }

      id = R.id.spinningProgressBar;
      ProgressBar spinningProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (spinningProgressBar == null) {
        break missingId;
      }

      id = R.id.tvSplash;
      FrameLayout tvSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, imgSplash, spinningProgressBar,
          tvSplash);
    }
    // Reached only after a break; for instance, a missing spinningProgressBar leaves id at that
    // value and tvSplash unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
