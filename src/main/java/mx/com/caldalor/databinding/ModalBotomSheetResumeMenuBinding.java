/*
 * Binds a one-option bottom sheet menu made of a clickable plain View, a share label and its icon
 * under a ConstraintLayout root. inflate loads the layout and delegates to bind. bind looks up the
 * three children in order and builds the binding only when all of them exist. Otherwise it throws
 * a NullPointerException with the resource name of the first missing one.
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

public final class ModalBotomSheetResumeMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class under option_action.
   */
  @NonNull
  public final View optionAction;

  @NonNull
  public final AppCompatTextView resumeMenuShare;

  @NonNull
  public final AppCompatImageView resumeMenuShareIcon;

  /**
   * Called only from bind, once each of the three lookups has returned a non-null view.
   */
  private ModalBotomSheetResumeMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull View optionAction, @NonNull AppCompatTextView resumeMenuShare,
      @NonNull AppCompatImageView resumeMenuShareIcon) {
    this.rootView = rootView;
    this.optionAction = optionAction;
    this.resumeMenuShare = resumeMenuShare;
    this.resumeMenuShareIcon = resumeMenuShareIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBotomSheetResumeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, with the parent used only for layout parameters.
   * When attachToParent is true the root is added by addView, which needs a non-null parent.
   */
  @NonNull
  public static ModalBotomSheetResumeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_botom_sheet_resume_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBotomSheetResumeMenuBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Order is option_action, resume_menu_share, resume_menu_share_icon. If option_action is
    // missing, the other two are never searched, and it is the only name reported.
    missingId: {
      id = R.id.option_action;
      View optionAction = ViewBindings.findChildViewById(rootView, id);
      if (optionAction == null) {
        break missingId;
      }

      id = R.id.resume_menu_share;
      // A view under this ID whose class is not AppCompatTextView fails here with
      // ClassCastException rather than reaching the missing-view path.
      AppCompatTextView resumeMenuShare = ViewBindings.findChildViewById(rootView, id);
      if (resumeMenuShare == null) {
        break missingId;
      }

      id = R.id.resume_menu_share_icon;
      AppCompatImageView resumeMenuShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (resumeMenuShareIcon == null) {
        break missingId;
      }

      // The layout's top view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ModalBotomSheetResumeMenuBinding((ConstraintLayout) rootView, optionAction,
          resumeMenuShare, resumeMenuShareIcon);
    }
    // id is left at the failed lookup and expanded by getResourceName into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
