/*
 * Binds the cv_module_card layout: an icon and three TextViews under a ConstraintLayout root.
 * inflate creates the tree and passes the root to bind. bind looks up the four children in a fixed
 * order. It builds the instance once all are present and otherwise throws, naming the first
 * missing ID.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class CvModuleCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cvCardIcon;

  @NonNull
  public final TextView cvCardSkip;

  @NonNull
  public final TextView cvCardSubtitle;

  @NonNull
  public final TextView cvCardTitle;

  private CvModuleCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cvCardIcon,
      @NonNull TextView cvCardSkip, @NonNull TextView cvCardSubtitle,
      @NonNull TextView cvCardTitle) {
    this.rootView = rootView;
    this.cvCardIcon = cvCardIcon;
    this.cvCardSkip = cvCardSkip;
    this.cvCardSubtitle = cvCardSubtitle;
    this.cvCardTitle = cvCardTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvModuleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvModuleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true the root is added to parent, which
    // must not be null.
    View root = inflater.inflate(R.layout.cv_module_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvModuleCardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found. For example,
    // if cv_card_skip is absent the message names it, and the two later lookups never run.
    int id;
    missingId: {
      id = R.id.cv_card_icon;
      // A view with this ID but of another type than ImageView throws ClassCastException at this
      // assignment instead of taking the missing-view path.
      ImageView cvCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvCardIcon == null) {
        break missingId;
      }

      id = R.id.cv_card_skip;
      TextView cvCardSkip = ViewBindings.findChildViewById(rootView, id);
      if (cvCardSkip == null) {
        break missingId;
      }

      id = R.id.cv_card_subtitle;
      TextView cvCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cvCardSubtitle == null) {
        break missingId;
      }

      id = R.id.cv_card_title;
      TextView cvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvCardTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found.
      return new CvModuleCardBinding((ConstraintLayout) rootView, cvCardIcon, cvCardSkip,
          cvCardSubtitle, cvCardTitle);
    }
    // Reached only by a break, so the message always names an ID from the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
