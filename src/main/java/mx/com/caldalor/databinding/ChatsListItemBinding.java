/*
 * Binds the chat list row layout to typed fields. inflate builds the row's view tree from
 * R.layout.chats_list_item and hands it to bind. bind finds the title, subtitle, name, date,
 * counter, status indicator and photo container by ID and passes them to the private constructor.
 * Every field is final and non-null, so a binding exists only when all seven children were found;
 * otherwise bind throws. getRoot returns the ConstraintLayout the lookups were made under, which
 * callers then attach or display.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class ChatsListItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View chatStatus;

  @NonNull
  public final AppCompatTextView chatsCardCounter;

  @NonNull
  public final AppCompatTextView chatsCardDate;

  @NonNull
  public final AppCompatTextView chatsCardName;

  @NonNull
  public final AppCompatTextView chatsCardSubtitle;

  @NonNull
  public final AppCompatTextView chatsCardTitle;

  @NonNull
  public final ConstraintLayout photoCard;

  private ChatsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View chatStatus,
      @NonNull AppCompatTextView chatsCardCounter, @NonNull AppCompatTextView chatsCardDate,
      @NonNull AppCompatTextView chatsCardName, @NonNull AppCompatTextView chatsCardSubtitle,
      @NonNull AppCompatTextView chatsCardTitle, @NonNull ConstraintLayout photoCard) {
    this.rootView = rootView;
    this.chatStatus = chatStatus;
    this.chatsCardCounter = chatsCardCounter;
    this.chatsCardDate = chatsCardDate;
    this.chatsCardName = chatsCardName;
    this.chatsCardSubtitle = chatsCardSubtitle;
    this.chatsCardTitle = chatsCardTitle;
    this.photoCard = photoCard;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view. Attaching is done separately below, so the returned root is the row itself
    // and not the parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.chats_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatsListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On the first null lookup, break jumps past the constructor call while id still holds the ID
    // that failed. Only a full set of seven found views reaches the return.
    missingId: {
      id = R.id.chat_status;
      View chatStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatStatus == null) {
        break missingId;
      }

      id = R.id.chats_card_counter;
      AppCompatTextView chatsCardCounter = ViewBindings.findChildViewById(rootView, id);
      if (chatsCardCounter == null) {
        break missingId;
      }

      id = R.id.chats_card_date;
      AppCompatTextView chatsCardDate = ViewBindings.findChildViewById(rootView, id);
      if (chatsCardDate == null) {
        break missingId;
      }

      id = R.id.chats_card_name;
      AppCompatTextView chatsCardName = ViewBindings.findChildViewById(rootView, id);
      if (chatsCardName == null) {
        break missingId;
      }

      id = R.id.chats_card_subtitle;
      AppCompatTextView chatsCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chatsCardSubtitle == null) {
        break missingId;
      }

      id = R.id.chats_card_title;
      AppCompatTextView chatsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatsCardTitle == null) {
        break missingId;
      }

      id = R.id.photo_card;
      ConstraintLayout photoCard = ViewBindings.findChildViewById(rootView, id);
      if (photoCard == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ChatsListItemBinding((ConstraintLayout) rootView, chatStatus, chatsCardCounter,
          chatsCardDate, chatsCardName, chatsCardSubtitle, chatsCardTitle, photoCard);
    }
    // getResourceName turns the failing int ID into its package-qualified name, such as one ending
    // in id/photo_card when the photo container is absent, so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
