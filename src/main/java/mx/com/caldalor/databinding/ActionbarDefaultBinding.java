/*
 * Binds the actionbar_default layout, a RelativeLayout root holding one TextViewOcc title, so
 * callers get both as typed fields. Both inflate overloads end in bind, which returns a holder
 * only if the title is found and otherwise throws with the id's resource name.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class ActionbarDefaultBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewOcc tvAccountTitle;

  @NonNull
  public static ActionbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned view as the
    // RelativeLayout root. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.actionbar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActionbarDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewOcc tvAccountTitle) {
    this.rootView = rootView;
    this.tvAccountTitle = tvAccountTitle;
  }

  @NonNull
  public static ActionbarDefaultBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvAccountTitle;
      TextViewOcc tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      // The root is cast only here, after the title is found. Any other root type gives a
      // ClassCastException.
      return new ActionbarDefaultBinding((RelativeLayout) rootView, tvAccountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
