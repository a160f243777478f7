/*
 * Gives typed references to the three views that the fragment_report_fraudulent layout must
 * contain: a RecyclerView and two AppCompatTextViews under a ConstraintLayout root. inflate builds
 * the layout and passes its root to bind, which finds each id in turn and throws a
 * NullPointerException naming the first one missing.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;

public final class FragmentReportFraudulentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fraudulentReports;

  @NonNull
  public final AppCompatTextView reportJobMessage;

  @NonNull
  public final AppCompatTextView reportJobTitle;

  /**
   * Only bind calls this, after all three lookups found a view.
   */
  private FragmentReportFraudulentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fraudulentReports, @NonNull AppCompatTextView reportJobMessage,
      @NonNull AppCompatTextView reportJobTitle) {
    this.rootView = rootView;
    this.fraudulentReports = fraudulentReports;
    this.reportJobMessage = reportJobMessage;
    this.reportJobTitle = reportJobTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportFraudulentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportFraudulentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_fraudulent, parent, false);
    // addView needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportFraudulentBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The order fixes which id is reported: with both report_job_message and report_job_title
      // absent, the message names report_job_message.
      id = R.id.fraudulent_reports;
      RecyclerView fraudulentReports = ViewBindings.findChildViewById(rootView, id);
      if (fraudulentReports == null) {
        break missingId;
      }

      id = R.id.report_job_message;
      AppCompatTextView reportJobMessage = ViewBindings.findChildViewById(rootView, id);
      if (reportJobMessage == null) {
        break missingId;
      }

      id = R.id.report_job_title;
      AppCompatTextView reportJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportJobTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout, even when
      // all three children were found.
      return new FragmentReportFraudulentBinding((ConstraintLayout) rootView, fraudulentReports,
          reportJobMessage, reportJobTitle);
    }
    // id holds the first id that was not found; getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
