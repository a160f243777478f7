/*
 * Inflates or wraps the chat error layout and exposes its image, bubble, container and error text
 * views. Both inflate overloads call bind(). bind() returns a binding only after every required
 * lookup succeeds and otherwise throws, naming the missing ID.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class ChatDetailErrorBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView appCompatImageView;

  public final ConstraintLayout bubbleOut;

  public final ConstraintLayout loChatsDetail;

  public final AppCompatTextView textError;

  private ChatDetailErrorBinding(ConstraintLayout rootView,
      AppCompatImageView appCompatImageView, ConstraintLayout bubbleOut,
      ConstraintLayout loChatsDetail, AppCompatTextView textError) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.bubbleOut = bubbleOut;
    this.loChatsDetail = loChatsDetail;
    this.textError = textError;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatDetailErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatDetailErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned root is the layout itself. With attachToParent true, a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.chat_detail_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; throws naming the first one that is missing.
  public static ChatDetailErrorBinding bind(View rootView) {
    int id;
    missingId: {
      // Only three IDs are searched for here. The container comes from the root, so its ID can
      // never be the one reported as missing.
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.bubbleOut;
      ConstraintLayout bubbleOut = ViewBindings.findChildViewById(rootView, id);
      if (bubbleOut == null) {
        break missingId;
      }

      // The root layout itself is the loChatsDetail view.
      ConstraintLayout loChatsDetail = (ConstraintLayout) rootView;

      // If the root is not a ConstraintLayout, the earlier loChatsDetail cast throws
      // ClassCastException before textError is ever looked up.
      id = R.id.textError;
      AppCompatTextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // Both rootView and loChatsDetail receive the same ConstraintLayout object.
      return new ChatDetailErrorBinding((ConstraintLayout) rootView, appCompatImageView, bubbleOut,
          loChatsDetail, textError);
    }
    // For example, if textError is missing, id still holds R.id.textError, and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
