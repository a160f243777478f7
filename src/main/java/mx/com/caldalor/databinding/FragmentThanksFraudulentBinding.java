/*
 * Gives typed access to the six views of the fragment_thanks_fraudulent layout under a
 * ConstraintLayout root: four TextViews, an AppCompatImageView and a plain View. A caller inflates
 * the layout or binds an existing tree. bind looks up the six ids in order and returns a filled
 * instance only if all are present; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class FragmentThanksFraudulentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeButton;

  /**
   * Typed as plain View, so any view class declared with this id satisfies bind, and callers can
   * use only View methods on it without casting.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleThanks;

  @NonNull
  public final AppCompatImageView successIcon;

  @NonNull
  public final TextView termsLink;

  @NonNull
  public final TextView titleThanks;

  private FragmentThanksFraudulentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeButton, @NonNull View divider, @NonNull TextView subtitleThanks,
      @NonNull AppCompatImageView successIcon, @NonNull TextView termsLink,
      @NonNull TextView titleThanks) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.divider = divider;
    this.subtitleThanks = subtitleThanks;
    this.successIcon = successIcon;
    this.termsLink = termsLink;
    this.titleThanks = titleThanks;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThanksFraudulentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThanksFraudulentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params; false keeps the returned view the
    // layout's root, and the separate addView requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_thanks_fraudulent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThanksFraudulentBinding bind(@NonNull View rootView) {
    int id;
    // Every null check below jumps past the return to the failure code after this block, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subtitle_thanks;
      TextView subtitleThanks = ViewBindings.findChildViewById(rootView, id);
      if (subtitleThanks == null) {
        break missingId;
      }

      id = R.id.success_icon;
      AppCompatImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.terms_link;
      TextView termsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsLink == null) {
        break missingId;
      }

      id = R.id.title_thanks;
      TextView titleThanks = ViewBindings.findChildViewById(rootView, id);
      if (titleThanks == null) {
        break missingId;
      }

      // Reached only when all six views exist; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new FragmentThanksFraudulentBinding((ConstraintLayout) rootView, closeButton, divider,
          subtitleThanks, successIcon, termsLink, titleThanks);
    }
    // Reports the missing view by its resource name rather than its numeric id, so the message
    // points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
