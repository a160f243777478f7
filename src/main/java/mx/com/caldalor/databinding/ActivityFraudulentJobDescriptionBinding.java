/*
 * Binds the activity_fraudulent_job_description layout: a CoordinatorLayout root with a
 * ConstraintLayout, an AppCompatEditText for the report text, a TextView counter and a Toolbar.
 * Callers use inflate, or call bind on a tree they inflated themselves. They get back an object
 * whose four child fields are all set, or else an exception naming the missing ID.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import mx.com.caldalor.R;

public final class ActivityFraudulentJobDescriptionBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatEditText reportDescription;

  @NonNull
  public final TextView textCounter;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFraudulentJobDescriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatEditText reportDescription,
      @NonNull TextView textCounter, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.reportDescription = reportDescription;
    this.textCounter = textCounter;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFraudulentJobDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFraudulentJobDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fraudulent_job_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFraudulentJobDescriptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // constraintLayout is a child found by ID, not the root; the root is the CoordinatorLayout
      // cast at the return, so the two are different views.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.report_description;
      AppCompatEditText reportDescription = ViewBindings.findChildViewById(rootView, id);
      if (reportDescription == null) {
        break missingId;
      }

      id = R.id.text_counter;
      TextView textCounter = ViewBindings.findChildViewById(rootView, id);
      if (textCounter == null) {
        break missingId;
      }

      // R.id.toolbar is also used in ActivityFraudulentJobBinding, but findChildViewById searches
      // only under this rootView, so the shared ID cannot pick up a view from another tree.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFraudulentJobDescriptionBinding((CoordinatorLayout) rootView,
          constraintLayout, reportDescription, textCounter, toolbar);
    }
    // The numeric ID is turned back into its name, e.g. mx.com.caldalor:id/report_description, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // This path never returns: either all four lookups succeed and the return inside the block
    // exits, or control falls out of the block to here and throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
