/*
 * Binds the push_notification_banner layout, exposing its LinearLayout root, a Button and a
 * TextViewOcc message. bind resolves the two children by id in a fixed order and stops at the
 * first one not found, reporting that id in a NullPointerException; the root itself serves as the
 * banner card.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class PushNotificationBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button enablePushNotification;

  @NonNull
  public final LinearLayout pushBannerCard;

  @NonNull
  public final TextViewOcc pushBannerMessage;

  private PushNotificationBannerBinding(@NonNull LinearLayout rootView,
      @NonNull Button enablePushNotification, @NonNull LinearLayout pushBannerCard,
      @NonNull TextViewOcc pushBannerMessage) {
    this.rootView = rootView;
    this.enablePushNotification = enablePushNotification;
    this.pushBannerCard = pushBannerCard;
    this.pushBannerMessage = pushBannerMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root reaches bind; adding it to parent afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.push_notification_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Button enablePushNotification = ViewBindings.findChildViewById(rootView, R.id.enable_push_notification);
      if (enablePushNotification == null) {
        id = R.id.enable_push_notification;
        break missingId;
      }

      // The card is the root view itself, so pushBannerCard and getRoot() return the same object
      // and no lookup is needed for it.
      LinearLayout pushBannerCard = (LinearLayout) rootView;

      TextViewOcc pushBannerMessage = ViewBindings.findChildViewById(rootView, R.id.push_banner_message);
      if (pushBannerMessage == null) {
        id = R.id.push_banner_message;
        break missingId;
      }

      return new PushNotificationBannerBinding((LinearLayout) rootView, enablePushNotification,
          pushBannerCard, pushBannerMessage);
    }
    // Reached only via break missingId with id set to the first absent view; getResourceName turns
    // it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
