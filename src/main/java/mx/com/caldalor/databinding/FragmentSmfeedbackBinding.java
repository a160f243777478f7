/*
 * Holds references to the eight views of the fragment_smfeedback layout under a RelativeLayout
 * root: a WebView, three RelativeLayout containers and four TextViews. Both inflate variants end
 * in bind, which checks each id in turn and throws on the first one missing. Otherwise it passes
 * all references to the private constructor, which stores them in final fields.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.caldalor.R;

/**
 * Every field is assigned once by the private constructor, which bind calls only after all eight
 * lookups returned non-null.
 */
public final class FragmentSmfeedbackBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noNetworkDescription;

  @NonNull
  public final TextView noNetworkTitle;

  @NonNull
  public final RelativeLayout smFeedbackNoNetwork;

  @NonNull
  public final RelativeLayout smFeedbackSurveyClosed;

  @NonNull
  public final RelativeLayout smFeedbackSurveyEnded;

  @NonNull
  public final WebView smFeedbackWebview;

  @NonNull
  public final TextView surveyClosedTitle;

  @NonNull
  public final TextView surveyEndedTitle;

  private FragmentSmfeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noNetworkDescription, @NonNull TextView noNetworkTitle,
      @NonNull RelativeLayout smFeedbackNoNetwork,
      @NonNull RelativeLayout smFeedbackSurveyClosed,
      @NonNull RelativeLayout smFeedbackSurveyEnded, @NonNull WebView smFeedbackWebview,
      @NonNull TextView surveyClosedTitle, @NonNull TextView surveyEndedTitle) {
    this.rootView = rootView;
    this.noNetworkDescription = noNetworkDescription;
    this.noNetworkTitle = noNetworkTitle;
    this.smFeedbackNoNetwork = smFeedbackNoNetwork;
    this.smFeedbackSurveyClosed = smFeedbackSurveyClosed;
    this.smFeedbackSurveyEnded = smFeedbackSurveyEnded;
    this.smFeedbackWebview = smFeedbackWebview;
    this.surveyClosedTitle = surveyClosedTitle;
    this.surveyEndedTitle = surveyEndedTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Passing false keeps the inflater returning the layout's
    // own root, which is what bind expects, and the optional addView afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_smfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmfeedbackBinding bind(@NonNull View rootView) {
    // id is updated before each search, so the failure path after the labeled block can name the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.no_network_description;
      TextView noNetworkDescription = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkDescription == null) {
        break missingId;
      }

      id = R.id.no_network_title;
      TextView noNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkTitle == null) {
        break missingId;
      }

      id = R.id.sm_feedback_no_network;
      RelativeLayout smFeedbackNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (smFeedbackNoNetwork == null) {
        break missingId;
      }

      id = R.id.sm_feedback_survey_closed;
      RelativeLayout smFeedbackSurveyClosed = ViewBindings.findChildViewById(rootView, id);
      if (smFeedbackSurveyClosed == null) {
        break missingId;
      }

      id = R.id.sm_feedback_survey_ended;
      RelativeLayout smFeedbackSurveyEnded = ViewBindings.findChildViewById(rootView, id);
      if (smFeedbackSurveyEnded == null) {
        break missingId;
      }

      // Unlike the other ids, this one is written in camel case, so any code referring to the view
      // must use R.id.smFeedbackWebview.
      id = R.id.smFeedbackWebview;
      WebView smFeedbackWebview = ViewBindings.findChildViewById(rootView, id);
      if (smFeedbackWebview == null) {
        break missingId;
      }

      id = R.id.survey_closed_title;
      TextView surveyClosedTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveyClosedTitle == null) {
        break missingId;
      }

      id = R.id.survey_ended_title;
      TextView surveyEndedTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveyEndedTitle == null) {
        break missingId;
      }

      // Runs only when all eight views exist, and requires the root to be a RelativeLayout or the
      // cast throws ClassCastException.
      return new FragmentSmfeedbackBinding((RelativeLayout) rootView, noNetworkDescription,
          noNetworkTitle, smFeedbackNoNetwork, smFeedbackSurveyClosed, smFeedbackSurveyEnded,
          smFeedbackWebview, surveyClosedTitle, surveyEndedTitle);
    }
    // Names the last id tried, which is the first missing one in lookup order. For example, if
    // no_network_title is absent, the message names it even when views checked later are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
