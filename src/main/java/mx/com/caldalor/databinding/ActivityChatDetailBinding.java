/*
 * Inflates or wraps the chat detail screen layout and exposes its sixteen child views as public
 * fields. Both inflate overloads end in bind(), which resolves every child by ID and builds the
 * binding only if all are found. The root must be a ConstraintLayout, because bind() casts it; a
 * root of any other type fails with ClassCastException. Callers then reach the app bar, message
 * list, input box, send button and status views through the fields.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import mx.com.caldalor.R;

public final class ActivityChatDetailBinding {
  /**
   * Private and reached only through getRoot(), unlike the child views, which are public fields.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  public final AppCompatImageView btnChatSend;

  public final AppCompatImageView chatArrowBack;

  public final ConstraintLayout chatPhoto;

  /**
   * Typed as a plain View, so only View methods are usable on it without a cast.
   */
  public final View chatStatus;

  public final AppCompatTextView chatSubTitle;

  public final AppCompatTextView chatTitle;

  public final AppCompatTextView chatsCardName;

  public final ConstraintLayout detailBottom;

  public final View divider;

  public final AppCompatEditText etMessage;

  public final RecyclerView listChatDetail;

  public final LinearLayout lloChatFinalized;

  public final ConstraintLayout lloMessageBox;

  public final AppCompatImageView menuSetting;

  public final Toolbar toolbar;

  private ActivityChatDetailBinding(ConstraintLayout rootView,
      AppBarLayout appBarLayout, AppCompatImageView btnChatSend,
      AppCompatImageView chatArrowBack, ConstraintLayout chatPhoto,
      View chatStatus, AppCompatTextView chatSubTitle,
      AppCompatTextView chatTitle, AppCompatTextView chatsCardName,
      ConstraintLayout detailBottom, View divider,
      AppCompatEditText etMessage, RecyclerView listChatDetail,
      LinearLayout lloChatFinalized, ConstraintLayout lloMessageBox,
      AppCompatImageView menuSetting, Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnChatSend = btnChatSend;
    this.chatArrowBack = chatArrowBack;
    this.chatPhoto = chatPhoto;
    this.chatStatus = chatStatus;
    this.chatSubTitle = chatSubTitle;
    this.chatTitle = chatTitle;
    this.chatsCardName = chatsCardName;
    this.detailBottom = detailBottom;
    this.divider = divider;
    this.etMessage = etMessage;
    this.listChatDetail = listChatDetail;
    this.lloChatFinalized = lloChatFinalized;
    this.lloMessageBox = lloMessageBox;
    this.menuSetting = menuSetting;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object that bind() received, so it can be given to setContentView or added to
   * a parent.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityChatDetailBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false means no parent layout params are applied, and the
    // caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  public static ActivityChatDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so inflate() returns the layout root itself rather than the
    // parent. Attaching happens separately on the next step.
    View root = inflater.inflate(R.layout.activity_chat_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; throws naming the first one that is missing.
  public static ActivityChatDetailBinding bind(View rootView) {
    // Always holds the ID of the lookup in progress. When a lookup fails and the labeled block is
    // left, the code after it knows which ID to report.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // Lookups run in field order and stop at the first null. If both the app bar layout and the
      // toolbar are missing, only app_bar_layout is reported.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_chat_send;
      AppCompatImageView btnChatSend = ViewBindings.findChildViewById(rootView, id);
      if (btnChatSend == null) {
        break missingId;
      }

      id = R.id.chat_arrow_back;
      AppCompatImageView chatArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (chatArrowBack == null) {
        break missingId;
      }

      id = R.id.chat_photo;
      ConstraintLayout chatPhoto = ViewBindings.findChildViewById(rootView, id);
      if (chatPhoto == null) {
        break missingId;
      }

      id = R.id.chat_status;
      View chatStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatStatus == null) {
        break missingId;
      }

      id = R.id.chat_sub_title;
      AppCompatTextView chatSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatSubTitle == null) {
        break missingId;
      }

      id = R.id.chat_title;
      AppCompatTextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.chats_card_name;
      AppCompatTextView chatsCardName = ViewBindings.findChildViewById(rootView, id);
      if (chatsCardName == null) {
        break missingId;
      }

      id = R.id.detail_bottom;
      ConstraintLayout detailBottom = ViewBindings.findChildViewById(rootView, id);
      if (detailBottom == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etMessage;
      AppCompatEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.list_chat_detail;
      RecyclerView listChatDetail = ViewBindings.findChildViewById(rootView, id);
      if (listChatDetail == null) {
        break missingId;
      }

      id = R.id.llo_chat_finalized;
      LinearLayout lloChatFinalized = ViewBindings.findChildViewById(rootView, id);
      if (lloChatFinalized == null) {
        break missingId;
      }

      id = R.id.llo_message_box;
      ConstraintLayout lloMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (lloMessageBox == null) {
        break missingId;
      }

      id = R.id.menu_setting;
      AppCompatImageView menuSetting = ViewBindings.findChildViewById(rootView, id);
      if (menuSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so every public field is set.
      return new ActivityChatDetailBinding((ConstraintLayout) rootView, appBarLayout, btnChatSend,
          chatArrowBack, chatPhoto, chatStatus, chatSubTitle, chatTitle, chatsCardName,
          detailBottom, divider, etMessage, listChatDetail, lloChatFinalized, lloMessageBox,
          menuSetting, toolbar);
    }
    // Turns the numeric ID into its resource name, a string of the form package:id/toolbar. That
    // is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing view always surfaces as this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
