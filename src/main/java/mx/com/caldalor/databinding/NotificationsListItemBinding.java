/*
 * Gives typed access to one row of the notifications_list_item layout: a title, date, image and an
 * icon named for a not-viewed state, grouped in nested ConstraintLayout and LinearLayout
 * containers, plus an included layout. The inflate overloads build the row and pass its root to
 * bind. bind finds each child by id and wraps the included layout in its own
 * LayoutUnderlineGrayBinding. The private constructor runs only after every lookup succeeds.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class NotificationsListItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LayoutUnderlineGrayBinding include2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout messagesLinearName;

  @NonNull
  public final LinearLayout messagesLinearSelect;

  @NonNull
  public final ImageView msgNotviewIcon;

  @NonNull
  public final TextViewOcc notifCardDate;

  @NonNull
  public final ImageView notifCardImage;

  @NonNull
  public final TextViewOcc notifCardTitle;

  private NotificationsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull LayoutUnderlineGrayBinding include2,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout messagesLinearName,
      @NonNull LinearLayout messagesLinearSelect, @NonNull ImageView msgNotviewIcon,
      @NonNull TextViewOcc notifCardDate, @NonNull ImageView notifCardImage,
      @NonNull TextViewOcc notifCardTitle) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.include2 = include2;
    this.linearLayout2 = linearLayout2;
    this.messagesLinearName = messagesLinearName;
    this.messagesLinearSelect = messagesLinearSelect;
    this.msgNotviewIcon = msgNotviewIcon;
    this.notifCardDate = notifCardDate;
    this.notifCardImage = notifCardImage;
    this.notifCardTitle = notifCardTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the row's own root always
    // reaches bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notifications_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.include2;
      // The included layout is fetched as a plain View first, so a missing include is reported
      // through the same missingId path as the other children.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // The include2 field stores this nested binding, not the raw view. The nested bind runs
      // before the later lookups and outside any try, so an exception it throws propagates
      // unchanged and the remaining children are never checked.
      LayoutUnderlineGrayBinding binding_include2 = LayoutUnderlineGrayBinding.bind(include2);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.messages_linear_name;
      LinearLayout messagesLinearName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messagesLinearName == null) {
        break missingId;
      }

      id = R.id.messages_linear_select;
      LinearLayout messagesLinearSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messagesLinearSelect == null) {
        break missingId;
      }

      id = R.id.msgNotviewIcon;
      ImageView msgNotviewIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (msgNotviewIcon == null) {
        break missingId;
      }

      id = R.id.notif_card_date;
      TextViewOcc notifCardDate = (TextViewOcc) ViewBindings.findChildViewById(rootView, id);
      if (notifCardDate == null) {
        break missingId;
      }

      id = R.id.notif_card_image;
      ImageView notifCardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notifCardImage == null) {
        break missingId;
      }

      id = R.id.notif_card_title;
      TextViewOcc notifCardTitle = (TextViewOcc) ViewBindings.findChildViewById(rootView, id);
      if (notifCardTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind must get this layout's ConstraintLayout root or
      // it throws ClassCastException here.
      return new NotificationsListItemBinding((ConstraintLayout) rootView, constraintLayout2,
          binding_include2, linearLayout2, messagesLinearName, messagesLinearSelect, msgNotviewIcon,
          notifCardDate, notifCardImage, notifCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
