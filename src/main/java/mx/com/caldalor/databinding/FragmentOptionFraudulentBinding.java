/*
 * Binds the fragment_option_fraudulent layout, whose root must be a ConstraintLayout, to a
 * RecyclerView, an AppCompatTextView and an AppCompatButton. inflate creates the tree and passes
 * it to bind. bind looks up fraudulentOptions, optionJobTitle and sendReport in that order, and
 * throws a NullPointerException naming the first one not found.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;

public final class FragmentOptionFraudulentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fraudulentOptions;

  @NonNull
  public final AppCompatTextView optionJobTitle;

  @NonNull
  public final AppCompatButton sendReport;

  /**
   * Private; bind calls it only after all three lookups are non-null.
   */
  private FragmentOptionFraudulentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fraudulentOptions, @NonNull AppCompatTextView optionJobTitle,
      @NonNull AppCompatButton sendReport) {
    this.rootView = rootView;
    this.fraudulentOptions = fraudulentOptions;
    this.optionJobTitle = optionJobTitle;
    this.sendReport = sendReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionFraudulentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionFraudulentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply LayoutParams; the add below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_option_fraudulent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionFraudulentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: with fraudulentOptions present and optionJobTitle absent, the break leaves id at
    // optionJobTitle, and sendReport is never looked up.
    missingId: {
      id = R.id.fraudulentOptions;
      RecyclerView fraudulentOptions = ViewBindings.findChildViewById(rootView, id);
      if (fraudulentOptions == null) {
        break missingId;
      }

      id = R.id.optionJobTitle;
      // The declared type is AppCompatTextView, so a view at this id whose class is neither that
      // nor a subclass fails the implicit cast with ClassCastException.
      AppCompatTextView optionJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionJobTitle == null) {
        break missingId;
      }

      id = R.id.sendReport;
      AppCompatButton sendReport = ViewBindings.findChildViewById(rootView, id);
      if (sendReport == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the given view is not a ConstraintLayout.
      return new FragmentOptionFraudulentBinding((ConstraintLayout) rootView, fraudulentOptions,
          optionJobTitle, sendReport);
    }
    // Reached only by a break; getResourceName turns the unfound id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
