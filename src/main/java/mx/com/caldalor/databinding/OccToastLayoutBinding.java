/*
 * Gives typed access to the occ_toast_layout layout: a ConstraintLayout root that also serves as
 * the toast container, and the AppCompatTextView that shows the message. The inflate overloads
 * build the tree and pass its root to bind. bind reuses the root as the container and looks up
 * only the message view, so customToastContainer and the private root field refer to the same
 * object.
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

import mx.com.caldalor.R;

public final class OccToastLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout customToastContainer;

  @NonNull
  public final AppCompatTextView messageToast;

  private OccToastLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customToastContainer, @NonNull AppCompatTextView messageToast) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
    this.messageToast = messageToast;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OccToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OccToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater stays false, and addView below attaches the root on
    // request; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.occ_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OccToastLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the toast container.
    ConstraintLayout customToastContainer = (ConstraintLayout) rootView;

    // Keeps the id of the view being looked up, so a missing messageToast can be named in the
    // exception.
    int id;
    missingId: {
      id = R.id.messageToast;
      AppCompatTextView messageToast = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageToast == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as customToastContainer.
      return new OccToastLayoutBinding((ConstraintLayout) rootView, customToastContainer,
          messageToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
