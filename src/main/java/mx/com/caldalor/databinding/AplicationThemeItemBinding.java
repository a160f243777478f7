/*
 * Binds the aplication_theme_item layout to its label and its selection image. bind finds both by
 * id under the ConstraintLayout root and returns a binding only if both exist. Otherwise it throws
 * naming the first one missing, the label before the image.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

@SuppressWarnings("all")
public final class AplicationThemeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewOcc themeLabel;

  /**
   * The field named as a radio button is typed AppCompatImageView, so the view with this id must
   * be an image view, not a RadioButton.
   */
  @NonNull
  public final AppCompatImageView themeRadioButton;

  private AplicationThemeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewOcc themeLabel, @NonNull AppCompatImageView themeRadioButton) {
    this.rootView = rootView;
    this.themeLabel = themeLabel;
    this.themeRadioButton = themeRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AplicationThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AplicationThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, as the one-argument overload passes, the root is returned
    // unattached and the caller adds it to a container.
    View root = inflater.inflate(R.layout.aplication_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException after
   * both lookups succeed.
   */
  @NonNull
  public static AplicationThemeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.theme_label;
      TextViewOcc themeLabel = ViewBindings.findChildViewById(rootView, id);
      if (themeLabel == null) {
        break missingId;
      }

      id = R.id.theme_radioButton;
      AppCompatImageView themeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (themeRadioButton == null) {
        break missingId;
      }

      // Both lookups returned views, so both fields are non-null.
      return new AplicationThemeItemBinding((ConstraintLayout) rootView, themeLabel,
          themeRadioButton);
    }
    // If theme_label is absent, id is still R.id.theme_label here, because the second lookup never
    // ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
