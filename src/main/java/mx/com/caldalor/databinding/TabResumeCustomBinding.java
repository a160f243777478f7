/*
 * Wraps a LinearLayout with a single required AppCompatImageView, icon1, exposed as a final field.
 * Either inflate overload builds the view and calls bind. bind finds icon1 beneath the root and
 * constructs the binding, or throws a NullPointerException carrying icon1's resource name when it
 * is absent.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;

public final class TabResumeCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon1;

  private TabResumeCustomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon1) {
    this.rootView = rootView;
    this.icon1 = icon1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabResumeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view stays detached and has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabResumeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_resume_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabResumeCustomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one that failed.
    int id;
    missingId: {
      id = R.id.icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after icon1 is found.
      return new TabResumeCustomBinding((LinearLayout) rootView, icon1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
