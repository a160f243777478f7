/*
 * Binds the act_resume_visits_item layout, a CardView holding two images and three TextViewOcc
 * labels, into one holder of typed fields. inflate builds the view tree and hands it to bind. bind
 * fetches each child by id in a fixed order, stops at the first absent one and throws an exception
 * naming it, so a holder is only returned with every field set.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class ActResumeVisitsItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView displayVacanciesbyCompany;

  @NonNull
  public final ImageView imageView;

  /**
   * Refers to the same CardView as rootView, because bind uses the root for both.
   */
  @NonNull
  public final CardView resumeVisitsCard;

  @NonNull
  public final TextViewOcc resumeVisitsCompany;

  @NonNull
  public final TextViewOcc resumeVisitsDate;

  @NonNull
  public final TextViewOcc viewVacanciesbyCompany;

  @NonNull
  public static ActResumeVisitsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActResumeVisitsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The view is added explicitly afterwards, so the
    // returned root is the card and not parent, and attachToParent true therefore requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.act_resume_visits_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActResumeVisitsItemBinding(@NonNull CardView rootView,
      @NonNull ImageView displayVacanciesbyCompany, @NonNull ImageView imageView,
      @NonNull CardView resumeVisitsCard, @NonNull TextViewOcc resumeVisitsCompany,
      @NonNull TextViewOcc resumeVisitsDate, @NonNull TextViewOcc viewVacanciesbyCompany) {
    this.rootView = rootView;
    this.displayVacanciesbyCompany = displayVacanciesbyCompany;
    this.imageView = imageView;
    this.resumeVisitsCard = resumeVisitsCard;
    this.resumeVisitsCompany = resumeVisitsCompany;
    this.resumeVisitsDate = resumeVisitsDate;
    this.viewVacanciesbyCompany = viewVacanciesbyCompany;
  }

  @NonNull
  public static ActResumeVisitsItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.display_vacanciesby_company;
      // The generic lookup returns whatever view has this id. A view of another class under the
      // same id therefore fails with ClassCastException at this assignment rather than at the null
      // check.
      ImageView displayVacanciesbyCompany = ViewBindings.findChildViewById(rootView, id);
      if (displayVacanciesbyCompany == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast sits between the lookups, so with a root that is not a CardView the first two
      // missing-view checks still run before the ClassCastException here.
      CardView resumeVisitsCard = (CardView) rootView;

      id = R.id.resume_visits_company;
      TextViewOcc resumeVisitsCompany = ViewBindings.findChildViewById(rootView, id);
      if (resumeVisitsCompany == null) {
        break missingId;
      }

      id = R.id.resume_visits_date;
      TextViewOcc resumeVisitsDate = ViewBindings.findChildViewById(rootView, id);
      if (resumeVisitsDate == null) {
        break missingId;
      }

      id = R.id.view_vacanciesby_company;
      TextViewOcc viewVacanciesbyCompany = ViewBindings.findChildViewById(rootView, id);
      if (viewVacanciesbyCompany == null) {
        break missingId;
      }

      return new ActResumeVisitsItemBinding((CardView) rootView, displayVacanciesbyCompany,
          imageView, resumeVisitsCard, resumeVisitsCompany, resumeVisitsDate,
          viewVacanciesbyCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
