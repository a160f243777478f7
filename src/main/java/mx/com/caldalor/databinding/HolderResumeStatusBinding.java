/*
 * The status notice layout has only one bound view, and that view is its own root. bind checks the
 * root for null, then casts it to LinearLayout for both rootView and resume2Notice, so both fields
 * hold the same object. Since there are no child lookups, there is no missing-view error path.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.caldalor.R;

public final class HolderResumeStatusBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout resume2Notice;

@NonNull
public View getRoot() {
    return getRootView();
}

@NonNull
public static HolderResumeStatusBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static HolderResumeStatusBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.holder_resume_status, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public LinearLayout getRootView() {
  return rootView;
}

private HolderResumeStatusBinding(@NonNull LinearLayout rootView,
    @NonNull LinearLayout resume2Notice) {
  this.rootView = rootView;
  this.resume2Notice = resume2Notice;
}

@NonNull
public static HolderResumeStatusBinding bind(@NonNull View rootView) {
  // A null root fails at once with a NullPointerException whose message is just the parameter
  // name.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  LinearLayout resume2Notice = (LinearLayout) rootView;

  return new HolderResumeStatusBinding((LinearLayout) rootView, resume2Notice);
}
}
