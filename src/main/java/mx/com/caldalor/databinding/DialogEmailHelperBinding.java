/*
 * Binds the dialog_email_helper layout, whose RelativeLayout root holds a RecyclerView and two
 * buttons. inflate builds the tree and passes the root to bind. bind looks up the three children
 * by ID in order. It throws NullPointerException naming the first one missing.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.caldalor.R;

public final class DialogEmailHelperBinding {
  /**
   * The root is a RelativeLayout here, unlike the ConstraintLayout roots of most sibling bindings;
   * bind casts to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dialogEmail;

  @NonNull
  public final Button dialogEmailLeft;

  @NonNull
  public final Button dialogEmailRight;

  private DialogEmailHelperBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogEmail, @NonNull Button dialogEmailLeft,
      @NonNull Button dialogEmailRight) {
    this.rootView = rootView;
    this.dialogEmail = dialogEmail;
    this.dialogEmailLeft = dialogEmailLeft;
    this.dialogEmailRight = dialogEmailRight;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added manually only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_email_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailHelperBinding bind(@NonNull View rootView) {
    // Tracks the ID currently looked up, so the failure message after the labeled block names the
    // right view.
    int id;
    missingId: {
      id = R.id.dialog_email;
      RecyclerView dialogEmail = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmail == null) {
        break missingId;
      }

      id = R.id.dialog_email_left;
      Button dialogEmailLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmailLeft == null) {
        break missingId;
      }

      id = R.id.dialog_email_right;
      Button dialogEmailRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmailRight == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all three lookups succeed, so a root of another type
      // fails with ClassCastException only then.
      return new DialogEmailHelperBinding((RelativeLayout) rootView, dialogEmail, dialogEmailLeft,
          dialogEmailRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
