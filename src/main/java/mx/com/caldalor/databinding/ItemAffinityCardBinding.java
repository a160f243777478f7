/*
 * An affinity card built on a ConstraintLayout is held here, exposing its badge and description
 * text and its icon and check images. inflate creates the layout and passes it to bind. bind
 * resolves the four children in the order badge, check, description, icon, and builds the holder
 * only when all four exist. A missing child stops the process with an exception that carries that
 * child's resource name.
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

public final class ItemAffinityCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView affinityBadge;

  @NonNull
  public final AppCompatImageView affinityCheck;

  @NonNull
  public final AppCompatTextView affinityDescription;

  @NonNull
  public final AppCompatImageView affinityIcon;

@NonNull
public View getRoot() {
    return getRootView();
}

@NonNull
public static ItemAffinityCardBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * Inflating against parent without attaching gives the root layout params for that parent. When
 * attachToParent is true, parent cannot be null, because addView is called on it.
 */
@NonNull
public static ItemAffinityCardBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_affinity_card, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public ConstraintLayout getRootView() {
  return rootView;
}

private ItemAffinityCardBinding(@NonNull ConstraintLayout rootView,
    @NonNull AppCompatTextView affinityBadge, @NonNull AppCompatImageView affinityCheck,
    @NonNull AppCompatTextView affinityDescription, @NonNull AppCompatImageView affinityIcon) {
  this.rootView = rootView;
  this.affinityBadge = affinityBadge;
  this.affinityCheck = affinityCheck;
  this.affinityDescription = affinityDescription;
  this.affinityIcon = affinityIcon;
}

@NonNull
public static ItemAffinityCardBinding bind(@NonNull View rootView) {
  // Leaves the block at the first missing view; id then holds the id to report.
  int id;
  // If both affinityCheck and affinityIcon are missing, the break at affinityCheck leaves the
  // block before affinityIcon is searched, so only affinityCheck is named.
  missingId: {
    id = R.id.affinityBadge;
    AppCompatTextView affinityBadge = ViewBindings.findChildViewById(rootView, id);
    if (affinityBadge == null) {
      break missingId;
    }

    id = R.id.affinityCheck;
    AppCompatImageView affinityCheck = ViewBindings.findChildViewById(rootView, id);
    if (affinityCheck == null) {
      break missingId;
    }

    id = R.id.affinityDescription;
    AppCompatTextView affinityDescription = ViewBindings.findChildViewById(rootView, id);
    if (affinityDescription == null) {
      break missingId;
    }

    id = R.id.affinityIcon;
    AppCompatImageView affinityIcon = ViewBindings.findChildViewById(rootView, id);
    if (affinityIcon == null) {
      break missingId;
    }

    // The root is taken to be a ConstraintLayout. Any other root type throws a ClassCastException
    // here, even after all the children were found.
    return new ItemAffinityCardBinding((ConstraintLayout) rootView, affinityBadge, affinityCheck,
        affinityDescription, affinityIcon);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
