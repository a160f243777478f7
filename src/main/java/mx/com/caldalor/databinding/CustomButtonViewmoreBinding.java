/*
 * Binds the custom_button_viewmore layout, whose ConstraintLayout root contains a button and a
 * nested ConstraintLayout. inflate builds the tree and defers to bind. bind resolves the two
 * children by ID in a fixed order. It fails with the resource name of the first one absent.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class CustomButtonViewmoreBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button viewMoreBtn;

  @NonNull
  public final ConstraintLayout viewMoreContent;

  private CustomButtonViewmoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button viewMoreBtn, @NonNull ConstraintLayout viewMoreContent) {
    this.rootView = rootView;
    this.viewMoreBtn = viewMoreBtn;
    this.viewMoreContent = viewMoreContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomButtonViewmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomButtonViewmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added with addView if requested, which requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.custom_button_viewmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomButtonViewmoreBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the code after the labeled block can report which one was
    // missing.
    int id;
    missingId: {
      id = R.id.view_more_btn;
      Button viewMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreBtn == null) {
        break missingId;
      }

      id = R.id.view_more_content;
      // Unlike some sibling bindings, this nested ConstraintLayout is a real child found by ID,
      // not the root itself.
      ConstraintLayout viewMoreContent = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreContent == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would show up as ClassCastException.
      return new CustomButtonViewmoreBinding((ConstraintLayout) rootView, viewMoreBtn,
          viewMoreContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
