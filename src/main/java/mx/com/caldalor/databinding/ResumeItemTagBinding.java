/*
 * Gives typed access to a resume_item_tag view: the root container, a text view and a delete icon.
 * The inflate overloads inflate the layout and hand the root to bind, which casts it, looks up the
 * two children and builds the instance, throwing if either is missing.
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

public final class ResumeItemTagBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; it is taken from the root by casting, because the child lookup
   * does not consider the root itself.
   */
  @NonNull
  public final ConstraintLayout containerTag;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final AppCompatTextView itemTag;

  private ResumeItemTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerTag, @NonNull AppCompatImageView deleteIcon,
      @NonNull AppCompatTextView itemTag) {
    this.rootView = rootView;
    this.containerTag = containerTag;
    this.deleteIcon = deleteIcon;
    this.itemTag = itemTag;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails here, before either
      // child is searched for.
      ConstraintLayout containerTag = (ConstraintLayout) rootView;

      // deleteIcon is checked before itemTag, so when both are missing only deleteIcon is named in
      // the error.
      id = R.id.deleteIcon;
      AppCompatImageView deleteIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.itemTag;
      AppCompatTextView itemTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      return new ResumeItemTagBinding((ConstraintLayout) rootView, containerTag, deleteIcon,
          itemTag);
    }
    // Reached only through a break, with id holding the child that was not found; it is resolved
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
