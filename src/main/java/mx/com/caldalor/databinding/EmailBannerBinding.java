/*
 * Binds the email_banner layout, a card with a button, a resend text and four other text views.
 * inflate creates the tree and hands the root to bind. bind takes the card from the root itself
 * and then resolves the six remaining children by id in a fixed order. Because the card is the
 * root, rootView and bannerCard always refer to the same ConstraintLayout object.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class EmailBannerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind takes it by casting the root rather than by an id lookup, so it
   * can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout bannerCard;

  @NonNull
  public final AppCompatButton bannerEmail;

  @NonNull
  public final TextView bannerResend;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView titleMail;

  private EmailBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerCard, @NonNull AppCompatButton bannerEmail,
      @NonNull TextView bannerResend, @NonNull TextView bannerText, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView titleMail) {
    this.rootView = rootView;
    this.bannerCard = bannerCard;
    this.bannerEmail = bannerEmail;
    this.bannerResend = bannerResend;
    this.bannerText = bannerText;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.titleMail = titleMail;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens in the addView call
    // below, so a caller passing attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.email_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailBannerBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    missingId: {
      // Casting the root first means a root that is not a ConstraintLayout throws
      // ClassCastException before any child is searched.
      ConstraintLayout bannerCard = (ConstraintLayout) rootView;

      // The lookups run in the order written, and the first absent view ends the block. For
      // example, if banner_email is missing, the other five ids are never searched and the error
      // names banner_email.
      id = R.id.banner_email;
      AppCompatButton bannerEmail = ViewBindings.findChildViewById(rootView, id);
      if (bannerEmail == null) {
        break missingId;
      }

      id = R.id.banner_resend;
      TextView bannerResend = ViewBindings.findChildViewById(rootView, id);
      if (bannerResend == null) {
        break missingId;
      }

      id = R.id.bannerText;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.title_mail;
      TextView titleMail = ViewBindings.findChildViewById(rootView, id);
      if (titleMail == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView. This is the same object already held in
      // bannerCard, so the constructor receives one view under two fields.
      return new EmailBannerBinding((ConstraintLayout) rootView, bannerCard, bannerEmail,
          bannerResend, bannerText, textView2, textView3, titleMail);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
