/*
 * Binds a LinearLayout that holds an icon and a badge text view. inflate builds the tree and
 * passes its root to bind, which looks up icon1 and then tvNotificationsBadge. Both must exist for
 * a binding to be built, and the first one missing is reported by resource name in a
 * NullPointerException.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;

public final class TabNotificationsCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final TextView tvNotificationsBadge;

  private TabNotificationsCustomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon1, @NonNull TextView tvNotificationsBadge) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.tvNotificationsBadge = tvNotificationsBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabNotificationsCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent: the view is left unattached and its root layout_* attributes
    // produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabNotificationsCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is this layout's root, not parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_notifications_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabNotificationsCustomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one that failed.
    int id;
    missingId: {
      id = R.id.icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      // Reached only after icon1 was found; a missing badge leaves id at R.id.tvNotificationsBadge
      // for the message.
      id = R.id.tvNotificationsBadge;
      TextView tvNotificationsBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsBadge == null) {
        break missingId;
      }

      return new TabNotificationsCustomBinding((LinearLayout) rootView, icon1,
          tvNotificationsBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
