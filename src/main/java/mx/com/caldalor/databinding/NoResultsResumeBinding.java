/*
 * Gives typed access to the no_results_resume layout: an ImageView and a TextView whose names
 * refer to a company, under a ConstraintLayout root. The inflate overloads produce the root and
 * forward it to bind. bind looks up the two children, throws a NullPointerException naming the
 * first one it cannot find, and otherwise builds the object. The caller fills in the image and
 * text, since nothing here sets them.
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

public final class NoResultsResumeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCompany;

  @NonNull
  public final TextView textViewNameCompany;

  private NoResultsResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCompany, @NonNull TextView textViewNameCompany) {
    this.rootView = rootView;
    this.imageViewCompany = imageViewCompany;
    this.textViewNameCompany = textViewNameCompany;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView below, so bind always gets this
    // layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.no_results_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsResumeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The image is checked before the text. If both are missing, only imageViewCompany is
      // reported, because the first break skips the second lookup.
      id = R.id.imageViewCompany;
      ImageView imageViewCompany = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompany == null) {
        break missingId;
      }

      id = R.id.textViewNameCompany;
      TextView textViewNameCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNameCompany == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here after both children
      // were found.
      return new NoResultsResumeBinding((ConstraintLayout) rootView, imageViewCompany,
          textViewNameCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
