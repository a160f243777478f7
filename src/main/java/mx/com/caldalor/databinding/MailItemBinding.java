/*
 * Binds one mail row whose root LinearLayout is exposed both as the root and as mailContainer,
 * along with a single TextView child. The inflate methods build the tree and hand it to bind. bind
 * checks only for tv_mail_domain and throws, naming that ID, when it is absent.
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
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;

public final class MailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect the one
   * view.
   */
  @NonNull
  public final LinearLayout mailContainer;

  @NonNull
  public final TextView tvMailDomain;

  private MailItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mailContainer,
      @NonNull TextView tvMailDomain) {
    this.rootView = rootView;
    this.mailContainer = mailContainer;
    this.tvMailDomain = tvMailDomain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and then added with addView when attachToParent is
   * true, so true with a null parent throws a NullPointerException.
   */
  @NonNull
  public static MailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailItemBinding bind(@NonNull View rootView) {
    // The root view doubles as the mail container.
    LinearLayout mailContainer = (LinearLayout) rootView;

    // Because the root cast above runs first, a root that is not a LinearLayout fails with
    // ClassCastException before tv_mail_domain is ever looked up.
    int id;
    missingId: {
      id = R.id.tv_mail_domain;
      TextView tvMailDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvMailDomain == null) {
        break missingId;
      }

      return new MailItemBinding((LinearLayout) rootView, mailContainer, tvMailDomain);
    }
    // Reached only when tv_mail_domain is absent, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
