/*
 * Binds a ConstraintLayout that holds the message text view. inflate creates the tree and passes
 * the root to bind. bind exposes the root both via getRoot() and as customToastOccContainer, and
 * looks up messageToast by id; when that child is missing, it throws a NullPointerException naming
 * it.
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

public final class ToastOccCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout customToastOccContainer;

  @NonNull
  public final AppCompatTextView messageToast;

  private ToastOccCustomLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ToastOccCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastOccCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; the addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toast_occ_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastOccCustomLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one that failed.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before messageToast is searched.
      ConstraintLayout customToastOccContainer = (ConstraintLayout) rootView;

      id = R.id.messageToast;
      AppCompatTextView messageToast = ViewBindings.findChildViewById(rootView, id);
      if (messageToast == null) {
        break missingId;
      }

      return new ToastOccCustomLayoutBinding((ConstraintLayout) rootView,
          customToastOccContainer, messageToast);
    }
    // Only messageToast can be missing here, so id always holds R.id.messageToast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
