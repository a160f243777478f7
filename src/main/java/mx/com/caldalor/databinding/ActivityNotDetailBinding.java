/*
 * Collects the single WebView of the activity_not_detail layout together with its RelativeLayout
 * root. inflate builds the tree and passes the root to bind, which resolves the WebView by id or
 * throws.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.caldalor.R;

public final class ActivityNotDetailBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView wvNotContent;

  private ActivityNotDetailBinding(@NonNull RelativeLayout rootView, @NonNull WebView wvNotContent) {
    this.rootView = rootView;
    this.wvNotContent = wvNotContent;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_not_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.wvNotContent;
      // With only one required view, any failure here names wvNotContent.
      WebView wvNotContent = ViewBindings.findChildViewById(rootView, id);
      if (wvNotContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityNotDetailBinding((RelativeLayout) rootView, wvNotContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
