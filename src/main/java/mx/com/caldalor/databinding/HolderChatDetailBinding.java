/*
 * Binds the holder_chat_detail layout: a LinearLayout root, a LinearLayout message container and
 * two TextViewOcc views. The inflate and bind path matches the other binding classes, with one
 * difference. The root is stored in two fields, rootView and loChatsDetail, and is used directly
 * with no search. Only the three child ids are looked up, and a missing one ends in a
 * NullPointerException that names it.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class HolderChatDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loChatMsgContainer;

  /**
   * Refers to the same object as rootView and getRoot, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final LinearLayout loChatsDetail;

  @NonNull
  public final TextViewOcc tvChatMessage;

  @NonNull
  public final TextViewOcc tvChatMessageDate;

  private HolderChatDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loChatMsgContainer, @NonNull LinearLayout loChatsDetail,
      @NonNull TextViewOcc tvChatMessage, @NonNull TextViewOcc tvChatMessageDate) {
    this.rootView = rootView;
    this.loChatMsgContainer = loChatMsgContainer;
    this.loChatsDetail = loChatsDetail;
    this.tvChatMessage = tvChatMessage;
    this.tvChatMessageDate = tvChatMessageDate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the root is returned and bound; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.holder_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lo_chat_msg_container;
      LinearLayout loChatMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (loChatMsgContainer == null) {
        break missingId;
      }

      // No search or null check is done here: the root view itself is used, cast to LinearLayout
      // here and again in the return.
      LinearLayout loChatsDetail = (LinearLayout) rootView;

      id = R.id.tv_chat_message;
      TextViewOcc tvChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessage == null) {
        break missingId;
      }

      id = R.id.tv_chat_message_date;
      TextViewOcc tvChatMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessageDate == null) {
        break missingId;
      }

      // Both the rootView and loChatsDetail arguments are the same object, the root cast to
      // LinearLayout.
      return new HolderChatDetailBinding((LinearLayout) rootView, loChatMsgContainer, loChatsDetail,
          tvChatMessage, tvChatMessageDate);
    }
    // Names the first of the three child ids that was not found, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
