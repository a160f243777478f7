/*
 * Binds the views of the activity_confirm layout to typed fields, so callers reach them without
 * their own findViewById calls. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up all eight child views by ID and builds the one immutable instance only when every one is
 * present. The root must be a CoordinatorLayout, which getRoot returns.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class ActivityConfirmBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the same view that bind received, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView accountConfirmClose;

  @NonNull
  public final LinearLayout accountConfirmTryAgain;

  @NonNull
  public final LinearLayout accountConfirmView;

  @NonNull
  public final ImageView confirmImage;

  @NonNull
  public final TextView confirmTextError;

  @NonNull
  public final TextView confirmTxtOk;

  @NonNull
  public final AppCompatButton tvAccountErrorBtn;

  @NonNull
  public final TextViewOcc tvAccountErrorNotNow;

  /**
   * Private so that bind is the only way to build an instance, which means every field has already
   * passed its null check.
   */
  private ActivityConfirmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView accountConfirmClose, @NonNull LinearLayout accountConfirmTryAgain,
      @NonNull LinearLayout accountConfirmView, @NonNull ImageView confirmImage,
      @NonNull TextView confirmTextError, @NonNull TextView confirmTxtOk,
      @NonNull AppCompatButton tvAccountErrorBtn, @NonNull TextViewOcc tvAccountErrorNotNow) {
    this.rootView = rootView;
    this.accountConfirmClose = accountConfirmClose;
    this.accountConfirmTryAgain = accountConfirmTryAgain;
    this.accountConfirmView = accountConfirmView;
    this.confirmImage = confirmImage;
    this.confirmTextError = confirmTextError;
    this.confirmTxtOk = confirmTxtOk;
    this.tvAccountErrorBtn = tvAccountErrorBtn;
    this.tvAccountErrorNotNow = tvAccountErrorNotNow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a parent and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still lets it build layout
    // params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_confirm, parent, false);
    if (attachToParent) {
      // An attachToParent of true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.account_confirm_close;
      // findChildViewById is generic, so its result is cast to the declared type. A view with this
      // ID but another class fails with ClassCastException rather than leaving the block.
      ImageView accountConfirmClose = ViewBindings.findChildViewById(rootView, id);
      if (accountConfirmClose == null) {
        break missingId;
      }

      id = R.id.account_confirm_try_again;
      LinearLayout accountConfirmTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (accountConfirmTryAgain == null) {
        break missingId;
      }

      id = R.id.account_confirm_view;
      LinearLayout accountConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (accountConfirmView == null) {
        break missingId;
      }

      id = R.id.confirm_image;
      ImageView confirmImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmImage == null) {
        break missingId;
      }

      id = R.id.confirm_text_error;
      TextView confirmTextError = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextError == null) {
        break missingId;
      }

      id = R.id.confirm_txt_ok;
      TextView confirmTxtOk = ViewBindings.findChildViewById(rootView, id);
      if (confirmTxtOk == null) {
        break missingId;
      }

      id = R.id.tvAccountErrorBtn;
      AppCompatButton tvAccountErrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountErrorBtn == null) {
        break missingId;
      }

      id = R.id.tvAccountErrorNotNow;
      TextViewOcc tvAccountErrorNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountErrorNotNow == null) {
        break missingId;
      }

      // Even when every child was found, this throws ClassCastException if the layout's root is
      // not a CoordinatorLayout.
      return new ActivityConfirmBinding((CoordinatorLayout) rootView, accountConfirmClose,
          accountConfirmTryAgain, accountConfirmView, confirmImage, confirmTextError, confirmTxtOk,
          tvAccountErrorBtn, tvAccountErrorNotNow);
    }
    // id still holds the ID whose lookup failed. If confirm_image and confirm_txt_ok are both
    // absent, the message names confirm_image, the earlier one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
