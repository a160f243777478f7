/*
 * A skill row laid out in a FrameLayout is exposed here: a title, five level choices held as text
 * views, and three inner LinearLayouts. inflate loads the layout and hands it to bind, which finds
 * all nine children by id in a fixed order and only then builds the immutable holder. Any missing
 * child stops construction with a NullPointerException that names it, so callers never receive a
 * partly filled binding.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;

public final class HolderSkillBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnAdvanced;

  @NonNull
  public final AppCompatTextView btnBasic;

  @NonNull
  public final AppCompatTextView btnExpert;

  @NonNull
  public final AppCompatTextView btnMedium;

  @NonNull
  public final AppCompatTextView btnNone;

  @NonNull
  public final LinearLayout firsLayout;

  @NonNull
  public final LinearLayout requirementsLayout;

  @NonNull
  public final LinearLayout secodLayout;

  @NonNull
  public final TextViewOcc skillTitle;

@NonNull
public View getRoot() {
    return getRootView();
}

@NonNull
public static HolderSkillBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static HolderSkillBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent only supplies layout params here. Attachment happens below when requested, and that
  // step needs a non-null parent.
  View root = inflater.inflate(R.layout.holder_skill, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public FrameLayout getRootView() {
  return rootView;
}

private HolderSkillBinding(@NonNull FrameLayout rootView,
    @NonNull AppCompatTextView btnAdvanced, @NonNull AppCompatTextView btnBasic,
    @NonNull AppCompatTextView btnExpert, @NonNull AppCompatTextView btnMedium,
    @NonNull AppCompatTextView btnNone, @NonNull LinearLayout firsLayout,
    @NonNull LinearLayout requirementsLayout, @NonNull LinearLayout secodLayout,
    @NonNull TextViewOcc skillTitle) {
  this.rootView = rootView;
  this.btnAdvanced = btnAdvanced;
  this.btnBasic = btnBasic;
  this.btnExpert = btnExpert;
  this.btnMedium = btnMedium;
  this.btnNone = btnNone;
  this.firsLayout = firsLayout;
  this.requirementsLayout = requirementsLayout;
  this.secodLayout = secodLayout;
  this.skillTitle = skillTitle;
}

@NonNull
public static HolderSkillBinding bind(@NonNull View rootView) {
  // Leaves the block at the first missing view; id then holds the id to report.
  int id;
  // The nine lookups run in field order, and the first null ends the block. If both btnBasic and
  // skillTitle are missing, the error names only btnBasic, and later ids are never searched.
  missingId: {
    id = R.id.btnAdvanced;
    // The generic lookup result is cast when it is assigned, so a child with the right id but a
    // different widget type shows up here as a ClassCastException.
    AppCompatTextView btnAdvanced = ViewBindings.findChildViewById(rootView, id);
    if (btnAdvanced == null) {
      break missingId;
    }

    id = R.id.btnBasic;
    AppCompatTextView btnBasic = ViewBindings.findChildViewById(rootView, id);
    if (btnBasic == null) {
      break missingId;
    }

    id = R.id.btnExpert;
    AppCompatTextView btnExpert = ViewBindings.findChildViewById(rootView, id);
    if (btnExpert == null) {
      break missingId;
    }

    id = R.id.btnMedium;
    AppCompatTextView btnMedium = ViewBindings.findChildViewById(rootView, id);
    if (btnMedium == null) {
      break missingId;
    }

    id = R.id.btnNone;
    AppCompatTextView btnNone = ViewBindings.findChildViewById(rootView, id);
    if (btnNone == null) {
      break missingId;
    }

    id = R.id.firsLayout;
    LinearLayout firsLayout = ViewBindings.findChildViewById(rootView, id);
    if (firsLayout == null) {
      break missingId;
    }

    id = R.id.requirementsLayout;
    LinearLayout requirementsLayout = ViewBindings.findChildViewById(rootView, id);
    if (requirementsLayout == null) {
      break missingId;
    }

    id = R.id.secodLayout;
    LinearLayout secodLayout = ViewBindings.findChildViewById(rootView, id);
    if (secodLayout == null) {
      break missingId;
    }

    id = R.id.skillTitle;
    TextViewOcc skillTitle = ViewBindings.findChildViewById(rootView, id);
    if (skillTitle == null) {
      break missingId;
    }

    // This line is reached only when all nine lookups succeed. The root must be a FrameLayout or
    // the cast throws.
    return new HolderSkillBinding((FrameLayout) rootView, btnAdvanced, btnBasic, btnExpert,
        btnMedium, btnNone, firsLayout, requirementsLayout, secodLayout, skillTitle);
  }
  // id still holds the value set just before the failing lookup, which is why each step assigns id
  // before it searches.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
