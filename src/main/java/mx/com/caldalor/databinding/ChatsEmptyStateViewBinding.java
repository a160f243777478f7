/*
 * Inflates or wraps the chats empty-state layout and exposes its icon, notice text, title text and
 * ButtonOcc button. Both inflate overloads pass the new root to bind(). bind() looks up the four
 * children by ID in order and returns a binding only when all are found. Otherwise it throws,
 * naming the first missing ID.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;
import mx.com.caldalor.component.ButtonOcc;

public final class ChatsEmptyStateViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain ImageView, so only ImageView methods are available on it without a cast.
   */
  public final ImageView emptyChatsIcon;

  public final AppCompatTextView emptyChatsNotice;

  public final AppCompatTextView emptyChatsTitle;

  public final ButtonOcc emptyStateBtn;

  private ChatsEmptyStateViewBinding(ConstraintLayout rootView,
      ImageView emptyChatsIcon, AppCompatTextView emptyChatsNotice,
      AppCompatTextView emptyChatsTitle, ButtonOcc emptyStateBtn) {
    this.rootView = rootView;
    this.emptyChatsIcon = emptyChatsIcon;
    this.emptyChatsNotice = emptyChatsNotice;
    this.emptyChatsTitle = emptyChatsTitle;
    this.emptyStateBtn = emptyStateBtn;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatsEmptyStateViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatsEmptyStateViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.chats_empty_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; throws naming the first one that is missing.
  public static ChatsEmptyStateViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.empty_chats_icon;
      ImageView emptyChatsIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatsIcon == null) {
        break missingId;
      }

      id = R.id.empty_chats_notice;
      AppCompatTextView emptyChatsNotice = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatsNotice == null) {
        break missingId;
      }

      id = R.id.empty_chats_title;
      AppCompatTextView emptyChatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatsTitle == null) {
        break missingId;
      }

      id = R.id.empty_state_btn;
      // The found view is cast to ButtonOcc on assignment. A view with this ID but another type
      // throws ClassCastException instead of being treated as missing.
      ButtonOcc emptyStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateBtn == null) {
        break missingId;
      }

      // All four lookups succeeded. A root that is not a ConstraintLayout fails this cast with
      // ClassCastException.
      return new ChatsEmptyStateViewBinding((ConstraintLayout) rootView, emptyChatsIcon,
          emptyChatsNotice, emptyChatsTitle, emptyStateBtn);
    }
    // id still holds the failing lookup, e.g. R.id.empty_chats_title when only the title is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
