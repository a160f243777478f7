/*
 * Binds the empty-state panel of a messages screen: an icon, a title and a notice as TextViewOcc
 * views, and an AppCompatButton under a ConstraintLayout root. Calls go from inflate to bind, or
 * straight to bind for a view inflated elsewhere. bind resolves the four children in order, and
 * the private constructor stores them only after every lookup has succeeded. A missing child ends
 * the process in a NullPointerException that carries the child's resource name instead of yielding
 * a partly filled binding.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class MessagesEmptyStateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyChatsIcon;

  @NonNull
  public final TextViewOcc emptyChatsNotice;

  @NonNull
  public final TextViewOcc emptyChatsTitle;

  /**
   * The action button of the panel, typed AppCompatButton, so a view under empty_state_btn of
   * another class fails in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatButton emptyStateBtn;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private MessagesEmptyStateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyChatsIcon, @NonNull TextViewOcc emptyChatsNotice,
      @NonNull TextViewOcc emptyChatsTitle, @NonNull AppCompatButton emptyStateBtn) {
    this.rootView = rootView;
    this.emptyChatsIcon = emptyChatsIcon;
    this.emptyChatsNotice = emptyChatsNotice;
    this.emptyChatsTitle = emptyChatsTitle;
    this.emptyStateBtn = emptyStateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout parameters during inflation even though attachment
   * happens separately. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static MessagesEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.messages_empty_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesEmptyStateViewBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // The order is icon, notice, title, button. If both the notice and the button are missing,
    // only empty_chats_notice is reported, because the block is left at the first null.
    missingId: {
      id = R.id.empty_chats_icon;
      ImageView emptyChatsIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatsIcon == null) {
        break missingId;
      }

      id = R.id.empty_chats_notice;
      TextViewOcc emptyChatsNotice = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatsNotice == null) {
        break missingId;
      }

      id = R.id.empty_chats_title;
      TextViewOcc emptyChatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatsTitle == null) {
        break missingId;
      }

      id = R.id.empty_state_btn;
      AppCompatButton emptyStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new MessagesEmptyStateViewBinding((ConstraintLayout) rootView, emptyChatsIcon,
          emptyChatsNotice, emptyChatsTitle, emptyStateBtn);
    }
    // id still holds the identifier that failed, and getResourceName expands it to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
