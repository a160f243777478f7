/*
 * Binds the custom chat tab layout to typed fields: a LinearLayout root, a TextViewOcc badge and
 * an image view named icon1. inflate builds R.layout.tab_chat_custom, and bind resolves both
 * children by ID, throwing with the missing view's resource name if either is absent.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class TabChatCustomBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewOcc chatBadge;

  @NonNull
  public final AppCompatImageView icon1;

  private TabChatCustomBinding(@NonNull LinearLayout rootView, @NonNull TextViewOcc chatBadge,
      @NonNull AppCompatImageView icon1) {
    this.rootView = rootView;
    this.chatBadge = chatBadge;
    this.icon1 = icon1;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabChatCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabChatCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; a true attachToParent then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tab_chat_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabChatCustomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the child not found:
    // chat_badge if the first lookup fails, icon1 if only the second does.
    missingId: {
      id = R.id.chat_badge;
      TextViewOcc chatBadge = ViewBindings.findChildViewById(rootView, id);
      if (chatBadge == null) {
        break missingId;
      }

      id = R.id.icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new TabChatCustomBinding((LinearLayout) rootView, chatBadge, icon1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
