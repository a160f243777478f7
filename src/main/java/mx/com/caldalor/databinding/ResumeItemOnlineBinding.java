/*
 * Gives typed access to the views of one resume_item_online row: an icon, three text views and the
 * row's root container. The inflate overloads inflate the layout and pass the root to bind, which
 * casts the root, looks up the four children in order and builds the instance. A missing child
 * makes bind throw with that child's resource name; a root that is not a ConstraintLayout fails at
 * the cast.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class ResumeItemOnlineBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed under its layout name; bind does not search for it,
   * because the root is not among its own children.
   */
  @NonNull
  public final ConstraintLayout onlinePresenceContainer;

  @NonNull
  public final AppCompatImageView onlinePresenceIcon;

  /**
   * Both this and onlinePresenceSite are required, so the layout must contain both ids, even if
   * only one of them is shown at a time.
   */
  @NonNull
  public final AppCompatTextView onlinePresenceNoSite;

  @NonNull
  public final AppCompatTextView onlinePresenceSite;

  @NonNull
  public final AppCompatTextView onlinePresenceTitle;

  private ResumeItemOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout onlinePresenceContainer,
      @NonNull AppCompatImageView onlinePresenceIcon,
      @NonNull AppCompatTextView onlinePresenceNoSite,
      @NonNull AppCompatTextView onlinePresenceSite,
      @NonNull AppCompatTextView onlinePresenceTitle) {
    this.rootView = rootView;
    this.onlinePresenceContainer = onlinePresenceContainer;
    this.onlinePresenceIcon = onlinePresenceIcon;
    this.onlinePresenceNoSite = onlinePresenceNoSite;
    this.onlinePresenceSite = onlinePresenceSite;
    this.onlinePresenceTitle = onlinePresenceTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeItemOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.resume_item_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemOnlineBinding bind(@NonNull View rootView) {
    int id;
    // Inside this labelled block, each null lookup breaks to the throw below, and id keeps the id
    // that failed.
    missingId: {
      // The cast happens before any lookup, so a root of the wrong class fails with a
      // ClassCastException even if every child is present.
      ConstraintLayout onlinePresenceContainer = (ConstraintLayout) rootView;

      id = R.id.onlinePresenceIcon;
      AppCompatImageView onlinePresenceIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (onlinePresenceIcon == null) {
        break missingId;
      }

      id = R.id.onlinePresenceNoSite;
      AppCompatTextView onlinePresenceNoSite = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (onlinePresenceNoSite == null) {
        break missingId;
      }

      id = R.id.onlinePresenceSite;
      AppCompatTextView onlinePresenceSite = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (onlinePresenceSite == null) {
        break missingId;
      }

      id = R.id.onlinePresenceTitle;
      AppCompatTextView onlinePresenceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (onlinePresenceTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as onlinePresenceContainer, so both fields point
      // to one view.
      return new ResumeItemOnlineBinding((ConstraintLayout) rootView, onlinePresenceContainer,
          onlinePresenceIcon, onlinePresenceNoSite, onlinePresenceSite, onlinePresenceTitle);
    }
    // The id is resolved to its full resource name, e.g. an absent onlinePresenceSite is reported
    // by name, and onlinePresenceTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
