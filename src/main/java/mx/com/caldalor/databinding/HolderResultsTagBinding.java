/*
 * Gives typed access to one tag row's delete icon, inner content layout and description text, so
 * callers need not look each one up. Both inflate overloads load the layout and pass it to bind.
 * bind finds each required child and either builds the holder or throws, naming the first view it
 * could not find. The root LinearLayout also serves as tagContainer, so those two fields point to
 * the same view.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class HolderResultsTagBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icTagDelete;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final LinearLayout tagContent;

  @NonNull
  public final TextViewOcc tvTagDescription;

@NonNull
public View getRoot() {
    return getRootView();
}

@NonNull
public static HolderResultsTagBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * Giving parent to the inflater while attach stays false lets the root take layout params that
 * suit that parent. The view is then added by hand only when attachToParent is set, so parent must
 * be non-null in that case or addView throws.
 */
@NonNull
public static HolderResultsTagBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.holder_results_tag, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public LinearLayout getRootView() {
  return rootView;
}

private HolderResultsTagBinding(@NonNull LinearLayout rootView,
    @NonNull ImageView icTagDelete, @NonNull LinearLayout tagContainer,
    @NonNull LinearLayout tagContent, @NonNull TextViewOcc tvTagDescription) {
  this.rootView = rootView;
  this.icTagDelete = icTagDelete;
  this.tagContainer = tagContainer;
  this.tagContent = tagContent;
  this.tvTagDescription = tvTagDescription;
}

@NonNull
public static HolderResultsTagBinding bind(@NonNull View rootView) {
  // Leaves the block at the first missing view; id then holds the id to report.
  int id;
  missingId: {
    id = R.id.ic_tag_delete;
    ImageView icTagDelete = ViewBindings.findChildViewById(rootView, id);
    if (icTagDelete == null) {
      break missingId;
    }

    // The container is the root itself, so it comes from a cast rather than a lookup. A root that
    // is not a LinearLayout fails here with a ClassCastException.
    LinearLayout tagContainer = (LinearLayout) rootView;

    id = R.id.tagContent;
    LinearLayout tagContent = ViewBindings.findChildViewById(rootView, id);
    if (tagContent == null) {
      break missingId;
    }

    id = R.id.tv_tag_description;
    TextViewOcc tvTagDescription = ViewBindings.findChildViewById(rootView, id);
    if (tvTagDescription == null) {
      break missingId;
    }

    return new HolderResultsTagBinding((LinearLayout) rootView, icTagDelete, tagContainer,
        tagContent, tvTagDescription);
  }
  // getResourceName turns the numeric id into its full resource name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
