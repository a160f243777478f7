/*
 * Holds references to the four views of the fragment_survey layout under a FrameLayout root: a
 * ButtonOcc and three TextViewOcc views from the app's component package. Both inflate variants
 * end in bind. bind fails with a NullPointerException naming the first id it cannot find;
 * otherwise it returns an instance whose final fields point at the found views.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.caldalor.R;
import mx.com.caldalor.component.ButtonOcc;
import mx.com.caldalor.component.TextViewOcc;

public final class FragmentSurveyBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonOcc surveyButton;

  @NonNull
  public final TextViewOcc surveyIcon;

  @NonNull
  public final TextViewOcc surveySubtitle;

  @NonNull
  public final TextViewOcc surveyTitle;

  /**
   * Only bind calls this, after confirming all four views exist, so no field is ever null.
   */
  private FragmentSurveyBinding(@NonNull FrameLayout rootView, @NonNull ButtonOcc surveyButton,
      @NonNull TextViewOcc surveyIcon, @NonNull TextViewOcc surveySubtitle,
      @NonNull TextViewOcc surveyTitle) {
    this.rootView = rootView;
    this.surveyButton = surveyButton;
    this.surveyIcon = surveyIcon;
    this.surveySubtitle = surveySubtitle;
    this.surveyTitle = surveyTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the layout's root, not parent, is returned and bound; attaching,
    // when requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block to the exception. Success returns from inside it,
    // so code after the block runs only on failure.
    missingId: {
      id = R.id.survey_button;
      ButtonOcc surveyButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyButton == null) {
        break missingId;
      }

      id = R.id.survey_icon;
      TextViewOcc surveyIcon = ViewBindings.findChildViewById(rootView, id);
      if (surveyIcon == null) {
        break missingId;
      }

      id = R.id.survey_subtitle;
      TextViewOcc surveySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (surveySubtitle == null) {
        break missingId;
      }

      id = R.id.survey_title;
      TextViewOcc surveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveyTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentSurveyBinding((FrameLayout) rootView, surveyButton, surveyIcon,
          surveySubtitle, surveyTitle);
    }
    // Turns the id left in id, which is the first one not found, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
