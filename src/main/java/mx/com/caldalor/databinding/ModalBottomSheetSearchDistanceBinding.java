/*
 * Gives typed access to the modal_bottom_sheet_search_distance layout: a ConstraintLayout root
 * holding a RecyclerView, a title TextView and a plain View. The inflate overloads produce the
 * root and hand it to bind, which resolves the three children and passes them to the private
 * constructor. This class sets no adapter or layout manager on the RecyclerView, so the caller has
 * to supply both before any rows appear.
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

public final class ModalBottomSheetSearchDistanceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView distanceRecycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  private ModalBottomSheetSearchDistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView distanceRecycler, @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.distanceRecycler = distanceRecycler;
    this.title = title;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetSearchDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetSearchDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params for parent. addView
    // attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_search_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetSearchDistanceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run distanceRecycler, then title, then view. A null result breaks out with id set
      // to the missing child, and the code after the block turns that id into the exception.
      id = R.id.distanceRecycler;
      RecyclerView distanceRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (distanceRecycler == null) {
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

      // The root is cast, not looked up, so bind must receive the layout's ConstraintLayout root
      // itself.
      return new ModalBottomSheetSearchDistanceBinding((ConstraintLayout) rootView,
          distanceRecycler, title, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
