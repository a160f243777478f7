/*
 * Holds typed references to the views of the covid_banner layout, so callers use fields instead of
 * repeated lookups. Callers either go through inflate, which builds the view tree and hands its
 * root to bind, or call bind on a tree they already have. bind looks up each required child by ID
 * in a fixed order. It then either builds the instance or throws, naming the first ID it could not
 * find. Every field is final and set once in the private constructor.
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

public final class CovidBannerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView covidButton;

  @NonNull
  public final ConstraintLayout covidCard;

  @NonNull
  public final TextView covidCardSubtitle;

  @NonNull
  public final TextView covidCardTitle;

  @NonNull
  public final ImageView covidImg;

  /**
   * Same object as rootView, because bind stores the root itself here instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout covidParent;

  @NonNull
  public final TextView covidTitle;

  private CovidBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView covidButton,
      @NonNull ConstraintLayout covidCard, @NonNull TextView covidCardSubtitle,
      @NonNull TextView covidCardTitle, @NonNull ImageView covidImg,
      @NonNull ConstraintLayout covidParent, @NonNull TextView covidTitle) {
    this.rootView = rootView;
    this.covidButton = covidButton;
    this.covidCard = covidCard;
    this.covidCardSubtitle = covidCardSubtitle;
    this.covidCardTitle = covidCardTitle;
    this.covidImg = covidImg;
    this.covidParent = covidParent;
    this.covidTitle = covidTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static CovidBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root by hand. The parent is still
   * passed so the root's layout params are built for that container. When attachToParent is true,
   * parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static CovidBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.covid_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CovidBannerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labeled block, it holds the ID that
    // was not found. Only the first missing ID in lookup order is reported; the lookups after it
    // never run.
    int id;
    missingId: {
      id = R.id.covid_button;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the ID.
      TextView covidButton = ViewBindings.findChildViewById(rootView, id);
      if (covidButton == null) {
        break missingId;
      }

      id = R.id.covid_card;
      ConstraintLayout covidCard = ViewBindings.findChildViewById(rootView, id);
      if (covidCard == null) {
        break missingId;
      }

      id = R.id.covid_card_subtitle;
      TextView covidCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (covidCardSubtitle == null) {
        break missingId;
      }

      id = R.id.covid_card_title;
      TextView covidCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (covidCardTitle == null) {
        break missingId;
      }

      id = R.id.covid_img;
      ImageView covidImg = ViewBindings.findChildViewById(rootView, id);
      if (covidImg == null) {
        break missingId;
      }

      // The root is cast only here, after five lookups have succeeded. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException only when every child before this
      // point exists.
      ConstraintLayout covidParent = (ConstraintLayout) rootView;

      id = R.id.covid_title;
      TextView covidTitle = ViewBindings.findChildViewById(rootView, id);
      if (covidTitle == null) {
        break missingId;
      }

      return new CovidBannerBinding((ConstraintLayout) rootView, covidButton, covidCard,
          covidCardSubtitle, covidCardTitle, covidImg, covidParent, covidTitle);
    }
    // getResourceName turns the numeric ID into its full name, in the form package:id/name, which
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
