/*
 * Binds the keyword_suggets_item layout, exposing its icon and title views, typed as ImageView and
 * TextViewOcc, on a ConstraintLayout root. inflate builds the view tree and hands it to bind. bind
 * looks up suggest_icn and then suggest_title, and throws a NullPointerException naming the first
 * one absent, so a returned binding holds both views.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class KeywordSuggetsItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView suggestIcn;

  @NonNull
  public final TextViewOcc suggestTitle;

  private KeywordSuggetsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView suggestIcn, @NonNull TextViewOcc suggestTitle) {
    this.rootView = rootView;
    this.suggestIcn = suggestIcn;
    this.suggestTitle = suggestTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordSuggetsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordSuggetsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this item's root; the manual addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.keyword_suggets_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordSuggetsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.suggest_icn;
      ImageView suggestIcn = ViewBindings.findChildViewById(rootView, id);
      if (suggestIcn == null) {
        break missingId;
      }

      id = R.id.suggest_title;
      TextViewOcc suggestTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new KeywordSuggetsItemBinding((ConstraintLayout) rootView, suggestIcn, suggestTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
