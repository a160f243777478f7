/*
 * Gives typed access to the modal_buttom_sheet_theme layout: a ConstraintLayout root with a
 * RecyclerView for themes, a title TextView and a plain View. inflate builds the tree and hands
 * the root to bind. bind checks the three children in order and builds the object only when none
 * is missing. Setting the RecyclerView's adapter and layout manager is left to the caller, since
 * this class does neither.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.caldalor.R;

public final class ModalButtomSheetThemeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView themeRecycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  private ModalButtomSheetThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView themeRecycler, @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.themeRecycler = themeRecycler;
    this.title = title;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalButtomSheetThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalButtomSheetThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is always this layout's root. The addView below
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.modal_buttom_sheet_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalButtomSheetThemeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The ids title and view are also looked up in ModalBottomSheetSearchDistanceBinding. Each
      // lookup searches only below the rootView passed in, so the shared names do not clash. The
      // first missing child leaves its id in id for the exception.
      id = R.id.themeRecycler;
      RecyclerView themeRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (themeRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // A rootView that is not a ConstraintLayout fails here with ClassCastException after the
      // child lookups succeed.
      return new ModalButtomSheetThemeBinding((ConstraintLayout) rootView, themeRecycler, title,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
