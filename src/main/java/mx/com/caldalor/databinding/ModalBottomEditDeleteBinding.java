/*
 * Gives typed access to the modal_bottom_edit_delete layout: a ConstraintLayout root holding an
 * icon and a text for an edit action and another icon and text for a delete action. inflate builds
 * the view tree and passes its root to bind. bind fetches the four children and calls the private
 * constructor only after all of them are found, so every public field is non-null once an instance
 * exists.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class ModalBottomEditDeleteBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView modalDeleteIc;

  @NonNull
  public final AppCompatTextView modalDeleteText;

  @NonNull
  public final AppCompatImageView modalEditIc;

  @NonNull
  public final AppCompatTextView modalEditText;

  private ModalBottomEditDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView modalDeleteIc, @NonNull AppCompatTextView modalDeleteText,
      @NonNull AppCompatImageView modalEditIc, @NonNull AppCompatTextView modalEditText) {
    this.rootView = rootView;
    this.modalDeleteIc = modalDeleteIc;
    this.modalDeleteText = modalDeleteText;
    this.modalEditIc = modalEditIc;
    this.modalEditText = modalEditText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomEditDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomEditDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false and attaching is left to addView below, so the returned
    // binding always wraps this layout's root. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.modal_bottom_edit_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomEditDeleteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.modalDeleteIc;
      AppCompatImageView modalDeleteIc = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (modalDeleteIc == null) {
        break missingId;
      }

      id = R.id.modalDeleteText;
      AppCompatTextView modalDeleteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (modalDeleteText == null) {
        break missingId;
      }

      id = R.id.modalEditIc;
      AppCompatImageView modalEditIc = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (modalEditIc == null) {
        break missingId;
      }

      id = R.id.modalEditText;
      AppCompatTextView modalEditText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (modalEditText == null) {
        break missingId;
      }

      // rootView must be this layout's ConstraintLayout root; otherwise the cast throws
      // ClassCastException even though every child was found.
      return new ModalBottomEditDeleteBinding((ConstraintLayout) rootView, modalDeleteIc,
          modalDeleteText, modalEditIc, modalEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
