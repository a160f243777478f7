/*
 * A report entry's only bound child, its title text, is exposed under a ConstraintLayout root.
 * Because just one view is required, bind skips the labeled-block pattern and throws directly when
 * the title is missing. Otherwise inflate and bind behave the same way as in the other holders.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class ItemFraudulentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleReport;

@NonNull
public View getRoot() {
    return getRootView();
}

@NonNull
public static ItemFraudulentBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemFraudulentBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_fraudulent, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public ConstraintLayout getRootView() {
  return rootView;
}

private ItemFraudulentBinding(@NonNull ConstraintLayout rootView,
    @NonNull AppCompatTextView titleReport) {
  this.rootView = rootView;
  this.titleReport = titleReport;
}

@NonNull
public static ItemFraudulentBinding bind(@NonNull View rootView) {
  // Only the root's descendants are searched. A root with no children yields null and takes the
  // error branch below.
  AppCompatTextView titleReport = ViewBindings.findChildViewById(rootView, R.id.titleReport);
  if (titleReport == null) {
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(R.id.titleReport)));
  }

  // A title found under a root that is not a ConstraintLayout still fails here with a
  // ClassCastException.
  return new ItemFraudulentBinding((ConstraintLayout) rootView, titleReport);
}
}
