/*
 * Collects the views of the activity_not_native_detail layout, a RecyclerView and a TextView,
 * under a RelativeLayout root. inflate builds the tree and always hands its root to bind. bind
 * resolves both children by id in order, and only then does the private constructor store them in
 * final fields.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.caldalor.R;

public final class ActivityNotNativeDetailBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycleViewMatchJobs;

  @NonNull
  public final TextView textViewMensajeBienvenida;

  private ActivityNotNativeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycleViewMatchJobs,
      @NonNull TextView textViewMensajeBienvenida) {
    this.rootView = rootView;
    this.recycleViewMatchJobs = recycleViewMatchJobs;
    this.textViewMensajeBienvenida = textViewMensajeBienvenida;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotNativeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotNativeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root. The manual addView
    // then attaches that root when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_not_native_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotNativeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycleViewMatchJobs;
      RecyclerView recycleViewMatchJobs = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewMatchJobs == null) {
        break missingId;
      }

      // This lookup runs only after recycleViewMatchJobs was found, so an exception naming
      // textViewMensajeBienvenida means the recycler was present.
      id = R.id.textViewMensajeBienvenida;
      TextView textViewMensajeBienvenida = ViewBindings.findChildViewById(rootView, id);
      if (textViewMensajeBienvenida == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityNotNativeDetailBinding((RelativeLayout) rootView, recycleViewMatchJobs,
          textViewMensajeBienvenida);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
