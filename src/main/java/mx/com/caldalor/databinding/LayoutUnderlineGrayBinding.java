/*
 * Wraps the layout_underline_gray layout, exposing only its LinearLayout root because no child
 * views are referenced by id. inflate and bind follow the same path as the other bindings, but
 * bind has no lookups that can fail.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.caldalor.R;

public final class LayoutUnderlineGrayBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutUnderlineGrayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnderlineGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnderlineGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_underline_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnderlineGrayBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit null check is the only validation; a root that is not a
    // LinearLayout then fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutUnderlineGrayBinding((LinearLayout) rootView);
  }
}
