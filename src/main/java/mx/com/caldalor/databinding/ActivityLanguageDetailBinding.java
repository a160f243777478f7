/*
 * Collects the views of the activity_language_detail layout into one object: a delete button, two
 * SpinnerOcc views and two TextViewOcc views under a ScrollView root. inflate creates the view
 * tree and always hands its root to bind. bind resolves each child by id in a fixed order and
 * throws on the first one it cannot find. Callers reach the views through the public final fields
 * and the root through getRoot.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import mx.com.caldalor.R;
import mx.com.caldalor.component.SpinnerOcc;
import mx.com.caldalor.component.TextViewOcc;

public final class ActivityLanguageDetailBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btDeleteLanguage;

  @NonNull
  public final SpinnerOcc spLanguage;

  @NonNull
  public final SpinnerOcc spLanguageLevel;

  @NonNull
  public final TextViewOcc tvLanguageDescription;

  @NonNull
  public final TextViewOcc tvLanguageLevel;

  private ActivityLanguageDetailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btDeleteLanguage, @NonNull SpinnerOcc spLanguage,
      @NonNull SpinnerOcc spLanguageLevel, @NonNull TextViewOcc tvLanguageDescription,
      @NonNull TextViewOcc tvLanguageLevel) {
    this.rootView = rootView;
    this.btDeleteLanguage = btDeleteLanguage;
    this.spLanguage = spLanguage;
    this.spLanguageLevel = spLanguageLevel;
    this.tvLanguageDescription = tvLanguageDescription;
    this.tvLanguageLevel = tvLanguageLevel;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_delete_language;
      AppCompatButton btDeleteLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteLanguage == null) {
        break missingId;
      }

      id = R.id.sp_language;
      // The lookup result is assigned straight to the component type. A view with this id of some
      // other class would therefore fail at this assignment with a ClassCastException rather than
      // a null check.
      SpinnerOcc spLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spLanguage == null) {
        break missingId;
      }

      id = R.id.sp_language_level;
      SpinnerOcc spLanguageLevel = ViewBindings.findChildViewById(rootView, id);
      if (spLanguageLevel == null) {
        break missingId;
      }

      id = R.id.tv_language_description;
      TextViewOcc tvLanguageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageDescription == null) {
        break missingId;
      }

      id = R.id.tv_language_level;
      TextViewOcc tvLanguageLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageLevel == null) {
        break missingId;
      }

      return new ActivityLanguageDetailBinding((ScrollView) rootView, btDeleteLanguage, spLanguage,
          spLanguageLevel, tvLanguageDescription, tvLanguageLevel);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing tv_language_level gives a name ending in id/tv_language_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
