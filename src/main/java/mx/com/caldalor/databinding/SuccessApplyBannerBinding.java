/*
 * Inflates and binds a ConstraintLayout holding two text views and an image, and hands them out as
 * final fields. inflate creates the view tree and passes its root to bind. bind finds each
 * required child by id and builds the binding only when all three are present; otherwise it throws
 * with the resource name of the first missing view.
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
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;

public final class SuccessApplyBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView applyResultTitle;

  @NonNull
  public final AppCompatTextView applyResultTitleSecondLine;

  @NonNull
  public final AppCompatImageView iconApply;

  private SuccessApplyBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView applyResultTitle,
      @NonNull AppCompatTextView applyResultTitleSecondLine,
      @NonNull AppCompatImageView iconApply) {
    this.rootView = rootView;
    this.applyResultTitle = applyResultTitle;
    this.applyResultTitleSecondLine = applyResultTitleSecondLine;
    this.iconApply = iconApply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessApplyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout_* attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessApplyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns this layout's root rather than
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.success_apply_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessApplyBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one that failed.
    int id;
    // Example: if applyResultTitle is found but applyResultTitleSecondLine is not, the block exits
    // with id set to R.id.applyResultTitleSecondLine. iconApply is then never searched, and that
    // second name goes into the message.
    missingId: {
      id = R.id.applyResultTitle;
      AppCompatTextView applyResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyResultTitle == null) {
        break missingId;
      }

      id = R.id.applyResultTitleSecondLine;
      AppCompatTextView applyResultTitleSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (applyResultTitleSecondLine == null) {
        break missingId;
      }

      id = R.id.iconApply;
      AppCompatImageView iconApply = ViewBindings.findChildViewById(rootView, id);
      if (iconApply == null) {
        break missingId;
      }

      // The root cast comes only after all lookups, so a root of another type fails with
      // ClassCastException.
      return new SuccessApplyBannerBinding((ConstraintLayout) rootView, applyResultTitle,
          applyResultTitleSecondLine, iconApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
