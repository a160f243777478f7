/*
 * Gives typed access to the icon, RecyclerView and text views of the double_list_item layout. Both
 * inflate overloads build the view tree and pass the root to bind. bind looks up the three
 * children by id in a fixed order and only builds a binding when all are found, so every public
 * field of an instance is non-null.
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
import androidx.recyclerview.widget.RecyclerView;

import mx.com.caldalor.R;

public final class DoubleListItemBinding {
  /**
   * The root is exposed only through getRoot. bind casts the given view to ConstraintLayout, so
   * any other root type fails with ClassCastException before the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView doubleListIc;

  @NonNull
  public final RecyclerView doubleListRv;

  @NonNull
  public final TextView doubleListText;

  private DoubleListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView doubleListIc,
      @NonNull RecyclerView doubleListRv, @NonNull TextView doubleListText) {
    this.rootView = rootView;
    this.doubleListIc = doubleListIc;
    this.doubleListRv = doubleListRv;
    this.doubleListText = doubleListText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater apply the parent's layout params
    // without attaching. Attaching is done by the explicit addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.double_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleListItemBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.double_list_ic;
      // findChildViewById is generic, and the cast happens at this assignment. A view that has
      // this id but is not an ImageView therefore throws ClassCastException instead of taking the
      // missing-id path.
      ImageView doubleListIc = ViewBindings.findChildViewById(rootView, id);
      if (doubleListIc == null) {
        break missingId;
      }

      id = R.id.double_list_rv;
      RecyclerView doubleListRv = ViewBindings.findChildViewById(rootView, id);
      if (doubleListRv == null) {
        break missingId;
      }

      id = R.id.double_list_text;
      TextView doubleListText = ViewBindings.findChildViewById(rootView, id);
      if (doubleListText == null) {
        break missingId;
      }

      return new DoubleListItemBinding((ConstraintLayout) rootView, doubleListIc, doubleListRv,
          doubleListText);
    }
    // Example: if the icon and list are found but double_list_text is not, id is
    // R.id.double_list_text, and getResourceName turns it into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
