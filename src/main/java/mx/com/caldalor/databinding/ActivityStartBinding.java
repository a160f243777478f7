/*
 * Binds the activity_start layout: version, login label and link texts, a logo, account and search
 * buttons and a custom text view, all under a ConstraintLayout root. Inflation passes the root to
 * bind, which resolves each id in declaration order. The main container field reuses the root
 * object without a lookup, so two fields share one object. Any absent id ends binding with a
 * NullPointerException naming it.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView startAppVersion;

  @NonNull
  public final TextView startLoginLabel;

  @NonNull
  public final TextView startLoginLink;

  @NonNull
  public final ImageView startLogo;

  /**
   * The same object as rootView, so changes made through this field also show through getRoot().
   */
  @NonNull
  public final ConstraintLayout startMainContainer;

  @NonNull
  public final MaterialButton startNewAccountButton;

  @NonNull
  public final TextViewOcc startO;

  @NonNull
  public final MaterialButton startSearchButton;

  /**
   * Only bind calls this, after every required view was found.
   */
  private ActivityStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView startAppVersion, @NonNull TextView startLoginLabel,
      @NonNull TextView startLoginLink, @NonNull ImageView startLogo,
      @NonNull ConstraintLayout startMainContainer,
      @NonNull MaterialButton startNewAccountButton, @NonNull TextViewOcc startO,
      @NonNull MaterialButton startSearchButton) {
    this.rootView = rootView;
    this.startAppVersion = startAppVersion;
    this.startLoginLabel = startLoginLabel;
    this.startLoginLink = startLoginLink;
    this.startLogo = startLogo;
    this.startMainContainer = startMainContainer;
    this.startNewAccountButton = startNewAccountButton;
    this.startO = startO;
    this.startSearchButton = startSearchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false in the inflater call; a true attachToParent then adds the root with
   * addView and requires a non-null parent.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast twice, once as the main container and once for the constructor. A root that
   * is not a ConstraintLayout fails at the first cast, right after the logo lookup, with
   * ClassCastException.
   */
  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.startAppVersion;
      // findChildViewById checks only the root's descendants and returns null when none has the
      // id, which drives the break below.
      TextView startAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (startAppVersion == null) {
        break missingId;
      }

      id = R.id.startLoginLabel;
      TextView startLoginLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLoginLabel == null) {
        break missingId;
      }

      id = R.id.startLoginLink;
      TextView startLoginLink = ViewBindings.findChildViewById(rootView, id);
      if (startLoginLink == null) {
        break missingId;
      }

      id = R.id.startLogo;
      ImageView startLogo = ViewBindings.findChildViewById(rootView, id);
      if (startLogo == null) {
        break missingId;
      }

      // The root layout doubles as the main container.
      ConstraintLayout startMainContainer = (ConstraintLayout) rootView;

      // The container step uses no id, so if this lookup fails id holds
      // R.id.startNewAccountButton, not a value left over from the step above.
      id = R.id.startNewAccountButton;
      MaterialButton startNewAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (startNewAccountButton == null) {
        break missingId;
      }

      id = R.id.startO;
      TextViewOcc startO = ViewBindings.findChildViewById(rootView, id);
      if (startO == null) {
        break missingId;
      }

      id = R.id.startSearchButton;
      MaterialButton startSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (startSearchButton == null) {
        break missingId;
      }

      return new ActivityStartBinding((ConstraintLayout) rootView, startAppVersion, startLoginLabel,
          startLoginLink, startLogo, startMainContainer, startNewAccountButton, startO,
          startSearchButton);
    }
    // Example: a missing startLogo means id is R.id.startLogo here; the container cast and all
    // later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
