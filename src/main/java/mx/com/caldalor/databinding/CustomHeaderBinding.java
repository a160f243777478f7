/*
 * Binds the custom_header layout: a LinearLayout and three TextViews under a ConstraintLayout
 * root. inflate creates the tree and passes the root to bind. bind looks up the four children by
 * ID in declaration order. It builds the instance only when all four exist and otherwise throws,
 * naming the first absent ID.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class CustomHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout copyFrame;

  @NonNull
  public final TextView ratioErrorDefault;

  @NonNull
  public final TextView secondHeaderText;

  @NonNull
  public final TextView totalVacancies;

  private CustomHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout copyFrame,
      @NonNull TextView ratioErrorDefault, @NonNull TextView secondHeaderText,
      @NonNull TextView totalVacancies) {
    this.rootView = rootView;
    this.copyFrame = copyFrame;
    this.ratioErrorDefault = ratioErrorDefault;
    this.secondHeaderText = secondHeaderText;
    this.totalVacancies = totalVacancies;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the manual addView below runs only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.custom_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHeaderBinding bind(@NonNull View rootView) {
    // Each assignment precedes its lookup, so a break leaves id pointing at the view that could
    // not be found.
    int id;
    missingId: {
      id = R.id.copy_frame;
      // Returns null when no view below the root has this ID, and that null is what triggers the
      // break.
      LinearLayout copyFrame = ViewBindings.findChildViewById(rootView, id);
      if (copyFrame == null) {
        break missingId;
      }

      id = R.id.ratio_error_default;
      TextView ratioErrorDefault = ViewBindings.findChildViewById(rootView, id);
      if (ratioErrorDefault == null) {
        break missingId;
      }

      id = R.id.second_header_text;
      TextView secondHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (secondHeaderText == null) {
        break missingId;
      }

      id = R.id.total_vacancies;
      TextView totalVacancies = ViewBindings.findChildViewById(rootView, id);
      if (totalVacancies == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all four lookups, so a wrong root type throws
      // ClassCastException only when every child is present.
      return new CustomHeaderBinding((ConstraintLayout) rootView, copyFrame, ratioErrorDefault,
          secondHeaderText, totalVacancies);
    }
    // Converts the failing numeric ID to its resource name, in package:id/name form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
