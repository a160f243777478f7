/*
 * Binds a layout whose ConstraintLayout root holds a ProgressBar and a WebView. bind finds both
 * children and builds the object, or throws naming the first one missing. The inflate methods
 * inflate the layout and hand its root to bind.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;

public final class ActivityTerminosCondicionesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webViewLegal;

  /**
   * Private; only bind calls it, after confirming both views exist.
   */
  private ActivityTerminosCondicionesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView webViewLegal) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webViewLegal = webViewLegal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTerminosCondicionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTerminosCondicionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root. parent must be non-null when
    // attachToParent is true, because the root is then added to it.
    View root = inflater.inflate(R.layout.activity_terminos_condiciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityTerminosCondicionesBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The progress bar is looked up first, so if both views are missing the exception names
      // progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webViewLegal;
      WebView webViewLegal = ViewBindings.findChildViewById(rootView, id);
      if (webViewLegal == null) {
        break missingId;
      }

      return new ActivityTerminosCondicionesBinding((ConstraintLayout) rootView, progressBar,
          webViewLegal);
    }
    // id holds the ID whose lookup broke the block, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
