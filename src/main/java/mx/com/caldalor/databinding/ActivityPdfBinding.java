/*
 * Collects the single WebView of the activity_pdf layout together with its LinearLayout root.
 * inflate builds the tree and passes its root to bind, which resolves the WebView by id or throws
 * naming it.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.caldalor.R;

public final class ActivityPdfBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wvPDF;

  private ActivityPdfBinding(@NonNull LinearLayout rootView, @NonNull WebView wvPDF) {
    this.rootView = rootView;
    this.wvPDF = wvPDF;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens on the next lines, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.wvPDF;
      WebView wvPDF = ViewBindings.findChildViewById(rootView, id);
      if (wvPDF == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPdfBinding((LinearLayout) rootView, wvPDF);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
