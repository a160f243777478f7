/*
 * Inflates or wraps the chat_detail_out layout and exposes the same five views as the
 * chat_detail_in binding: body text, card name, photo, container and time. Both inflate overloads
 * go through bind(), which resolves each child by ID in field order. It returns the binding only
 * when none is missing, and otherwise throws an exception whose message carries the first missing
 * resource name.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class ChatDetailOutBinding {
  /**
   * Returned by getRoot(). It is the view passed to bind(), cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView bodyText;

  public final AppCompatTextView chatCardName;

  public final ConstraintLayout chatPhoto;

  public final ConstraintLayout containerChat;

  public final AppCompatTextView timeText;

  private ChatDetailOutBinding(ConstraintLayout rootView,
      AppCompatTextView bodyText, AppCompatTextView chatCardName,
      ConstraintLayout chatPhoto, ConstraintLayout containerChat,
      AppCompatTextView timeText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.chatCardName = chatCardName;
    this.chatPhoto = chatPhoto;
    this.containerChat = containerChat;
    this.timeText = timeText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatDetailOutBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the view detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  public static ChatDetailOutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so that the layout root is what bind() receives. Attaching,
    // if asked for, follows separately.
    View root = inflater.inflate(R.layout.chat_detail_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; throws naming the first one that is missing.
  public static ChatDetailOutBinding bind(View rootView) {
    int id;
    missingId: {
      // The first lookup that returns null ends the block. With containerChat and timeText both
      // absent, only container_chat is reported.
      id = R.id.bodyText;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.chat_card_name;
      AppCompatTextView chatCardName = ViewBindings.findChildViewById(rootView, id);
      if (chatCardName == null) {
        break missingId;
      }

      id = R.id.chat_photo;
      ConstraintLayout chatPhoto = ViewBindings.findChildViewById(rootView, id);
      if (chatPhoto == null) {
        break missingId;
      }

      id = R.id.container_chat;
      ConstraintLayout containerChat = ViewBindings.findChildViewById(rootView, id);
      if (containerChat == null) {
        break missingId;
      }

      id = R.id.timeText;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Every field is non-null at this point, because any null lookup would have left the block
      // earlier.
      return new ChatDetailOutBinding((ConstraintLayout) rootView, bodyText, chatCardName,
          chatPhoto, containerChat, timeText);
    }
    // Converts the integer ID into a readable package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
