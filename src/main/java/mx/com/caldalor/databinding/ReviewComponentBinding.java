/*
 * Gives typed, non-null access to the views of the review_component layout so that screens need no
 * findViewById calls. inflate builds the layout and hands its root to bind. bind looks up each
 * child id under that root and fails fast with the missing id's resource name if any is absent;
 * otherwise it passes every view to the private constructor. The root is itself the
 * ConstraintLayout, stored as both rootView and reviewContainer.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mx.com.caldalor.R;

/**
 * Typed handle on the views of review_component: the company's stars, average, review count and the salary, professional growth and benefits ratings. Its root is reviewContainer.
 */
public final class ReviewComponentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as reviewContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView averageRatingText;

  /**
   * There is one ProgressBar per rating category: benefits, professional growth and salary. Each
   * pairs with a star image and a text view of the same prefix.
   */
  @NonNull
  public final ProgressBar benefitsRatingBar;

  @NonNull
  public final ImageView benefitsRatingStarDetail;

  @NonNull
  public final TextView benefitsRatingText;

  /**
   * The five star images are separate views, one per position, each found by its own id.
   */
  @NonNull
  public final ImageView componentStarFive;

  @NonNull
  public final ImageView componentStarFour;

  @NonNull
  public final ImageView componentStarOne;

  @NonNull
  public final ImageView componentStarThree;

  @NonNull
  public final ImageView componentStarTwo;

  @NonNull
  public final ProgressBar professionalRatingBar;

  @NonNull
  public final ImageView professionalRatingStarDetail;

  @NonNull
  public final TextView professionalRatingText;

  /**
   * Not a child view: bind casts the root itself to fill this field.
   */
  @NonNull
  public final ConstraintLayout reviewContainer;

  @NonNull
  public final TextView reviewsCountText;

  @NonNull
  public final ProgressBar salaryRatingBar;

  @NonNull
  public final ImageView salaryRatingStarDetail;

  @NonNull
  public final TextView salaryRatingText;

  /**
   * Private so that bind, which checks every view first, is the only way to build one.
   */
  private ReviewComponentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView averageRatingText, @NonNull ProgressBar benefitsRatingBar, @NonNull ImageView benefitsRatingStarDetail, @NonNull TextView benefitsRatingText, @NonNull ImageView componentStarFive, @NonNull ImageView componentStarFour, @NonNull ImageView componentStarOne, @NonNull ImageView componentStarThree, @NonNull ImageView componentStarTwo, @NonNull ProgressBar professionalRatingBar, @NonNull ImageView professionalRatingStarDetail, @NonNull TextView professionalRatingText, @NonNull ConstraintLayout reviewContainer, @NonNull TextView reviewsCountText, @NonNull ProgressBar salaryRatingBar, @NonNull ImageView salaryRatingStarDetail, @NonNull TextView salaryRatingText) {
    this.rootView = rootView;
    this.averageRatingText = averageRatingText;
    this.benefitsRatingBar = benefitsRatingBar;
    this.benefitsRatingStarDetail = benefitsRatingStarDetail;
    this.benefitsRatingText = benefitsRatingText;
    this.componentStarFive = componentStarFive;
    this.componentStarFour = componentStarFour;
    this.componentStarOne = componentStarOne;
    this.componentStarThree = componentStarThree;
    this.componentStarTwo = componentStarTwo;
    this.professionalRatingBar = professionalRatingBar;
    this.professionalRatingStarDetail = professionalRatingStarDetail;
    this.professionalRatingText = professionalRatingText;
    this.reviewContainer = reviewContainer;
    this.reviewsCountText = reviewsCountText;
    this.salaryRatingBar = salaryRatingBar;
    this.salaryRatingStarDetail = salaryRatingStarDetail;
    this.salaryRatingText = salaryRatingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout the binding was made from; add it to a parent or set it as
    // content to show the views.
    return rootView;
  }

  @NonNull
  public static ReviewComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached layout, so the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root. With true, LayoutInflater
    // would return the parent, and bind would then search for the ids under the wrong view.
    // Attaching happens just after.
    View root = inflater.inflate(R.layout.review_component, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewComponentBinding bind(@NonNull View rootView) {
    // id holds the id being searched, so that after a break the error can name the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all sixteen children were found.
    missingId: {
      id = R.id.averageRatingText;
      // Searches below the root, not the root itself; a view with this id but another type would
      // throw ClassCastException here.
      TextView averageRatingText = ViewBindings.findChildViewById(rootView, id);
      if (averageRatingText == null) {
        break missingId;
      }

      id = R.id.benefitsRatingBar;
      ProgressBar benefitsRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRatingBar == null) {
        break missingId;
      }

      id = R.id.benefitsRatingStarDetail;
      ImageView benefitsRatingStarDetail = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRatingStarDetail == null) {
        break missingId;
      }

      id = R.id.benefitsRatingText;
      TextView benefitsRatingText = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRatingText == null) {
        break missingId;
      }

      id = R.id.componentStarFive;
      ImageView componentStarFive = ViewBindings.findChildViewById(rootView, id);
      if (componentStarFive == null) {
        break missingId;
      }

      id = R.id.componentStarFour;
      ImageView componentStarFour = ViewBindings.findChildViewById(rootView, id);
      if (componentStarFour == null) {
        break missingId;
      }

      id = R.id.componentStarOne;
      ImageView componentStarOne = ViewBindings.findChildViewById(rootView, id);
      if (componentStarOne == null) {
        break missingId;
      }

      id = R.id.componentStarThree;
      ImageView componentStarThree = ViewBindings.findChildViewById(rootView, id);
      if (componentStarThree == null) {
        break missingId;
      }

      id = R.id.componentStarTwo;
      ImageView componentStarTwo = ViewBindings.findChildViewById(rootView, id);
      if (componentStarTwo == null) {
        break missingId;
      }

      id = R.id.professionalRatingBar;
      ProgressBar professionalRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (professionalRatingBar == null) {
        break missingId;
      }

      id = R.id.professionalRatingStarDetail;
      ImageView professionalRatingStarDetail = ViewBindings.findChildViewById(rootView, id);
      if (professionalRatingStarDetail == null) {
        break missingId;
      }

      id = R.id.professionalRatingText;
      TextView professionalRatingText = ViewBindings.findChildViewById(rootView, id);
      if (professionalRatingText == null) {
        break missingId;
      }

      id = R.id.reviewsCountText;
      TextView reviewsCountText = ViewBindings.findChildViewById(rootView, id);
      if (reviewsCountText == null) {
        break missingId;
      }

      id = R.id.salaryRatingBar;
      ProgressBar salaryRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (salaryRatingBar == null) {
        break missingId;
      }

      id = R.id.salaryRatingStarDetail;
      ImageView salaryRatingStarDetail = ViewBindings.findChildViewById(rootView, id);
      if (salaryRatingStarDetail == null) {
        break missingId;
      }

      id = R.id.salaryRatingText;
      TextView salaryRatingText = ViewBindings.findChildViewById(rootView, id);
      if (salaryRatingText == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout; any other root type throws ClassCastException.
      ConstraintLayout reviewContainer = (ConstraintLayout) rootView;

      // Arguments follow the constructor's order, with the root passed twice, as rootView and as
      // reviewContainer.
      return new ReviewComponentBinding((ConstraintLayout) rootView, averageRatingText, benefitsRatingBar, benefitsRatingStarDetail, benefitsRatingText, componentStarFive, componentStarFour, componentStarOne, componentStarThree, componentStarTwo, professionalRatingBar, professionalRatingStarDetail, professionalRatingText, reviewContainer, reviewsCountText, salaryRatingBar, salaryRatingStarDetail, salaryRatingText);
    }
    // getResourceName gives the full name, such as mx.com.caldalor:id/salaryRatingText, so the
    // message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
