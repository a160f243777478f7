/*
 * Wraps a ConstraintLayout root and its message text view. Either inflate overload builds the view
 * and calls bind. bind takes the root as customToastOccContainer, then finds messageToast under
 * it, building the binding only when it exists and otherwise throwing a NullPointerException with
 * its resource name.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;

public final class ToastOccLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout customToastOccContainer;

  @NonNull
  public final AppCompatTextView messageToast;

  private ToastOccLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customToastOccContainer,
      @NonNull AppCompatTextView messageToast) {
    this.rootView = rootView;
    this.customToastOccContainer = customToastOccContainer;
    this.messageToast = messageToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastOccLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays detached and its root layout attributes yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastOccLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so inflate returns this layout's root rather than parent;
    // attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_occ_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastOccLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one that failed.
    int id;
    missingId: {
      // Cast first: a root that is not a ConstraintLayout throws ClassCastException before
      // messageToast is searched.
      ConstraintLayout customToastOccContainer = (ConstraintLayout) rootView;

      id = R.id.messageToast;
      AppCompatTextView messageToast = ViewBindings.findChildViewById(rootView, id);
      if (messageToast == null) {
        break missingId;
      }

      return new ToastOccLayoutBinding((ConstraintLayout) rootView, customToastOccContainer,
          messageToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
