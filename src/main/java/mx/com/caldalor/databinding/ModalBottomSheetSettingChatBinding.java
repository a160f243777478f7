/*
 * Binds the chat settings bottom sheet layout to typed fields. inflate builds
 * R.layout.modal_bottom_sheet_setting_chat, and bind finds the delete-chat container, the delete
 * icon and the title by ID before calling the private constructor. Binding throws unless all three
 * children are present.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class ModalBottomSheetSettingChatBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerDeleteChat;

  @NonNull
  public final AppCompatImageView iconDelete;

  @NonNull
  public final TextView title;

  private ModalBottomSheetSettingChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerDeleteChat, @NonNull AppCompatImageView iconDelete,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.containerDeleteChat = containerDeleteChat;
    this.iconDelete = iconDelete;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetSettingChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetSettingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_setting_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetSettingChatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block ends early on the first missing child, leaving id set to that child's ID
    // for the error below.
    missingId: {
      id = R.id.container_delete_chat;
      ConstraintLayout containerDeleteChat = ViewBindings.findChildViewById(rootView, id);
      if (containerDeleteChat == null) {
        break missingId;
      }

      id = R.id.icon_delete;
      AppCompatImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new ModalBottomSheetSettingChatBinding((ConstraintLayout) rootView,
          containerDeleteChat, iconDelete, title);
    }
    // Example: if title is not found, id is R.id.title and the message ends with that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
