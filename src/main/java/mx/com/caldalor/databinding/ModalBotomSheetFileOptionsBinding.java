/*
 * Binds a bottom sheet of file options and keeps twelve child views, plus the ConstraintLayout
 * root, so that callers can reach them directly. Each option has a text label, an icon and a
 * separate plain View under an ID ending in _action. The delete option's icon is trashIcon. Both
 * inflate overloads end in bind, which looks up all twelve IDs one after another. bind either
 * passes them to the private constructor or throws a NullPointerException naming the first absent
 * ID. Any binding that exists therefore has every field non-null.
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

public final class ModalBotomSheetFileOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deleteFile;

  /**
   * Typed as plain View, so whatever class the layout uses under delete_file_action satisfies the
   * lookup; only its presence is checked.
   */
  @NonNull
  public final View deleteFileAction;

  @NonNull
  public final AppCompatTextView downloadFile;

  @NonNull
  public final View downloadFileAction;

  @NonNull
  public final AppCompatImageView downloadIcon;

  @NonNull
  public final AppCompatTextView replaceFile;

  @NonNull
  public final View replaceFileAction;

  @NonNull
  public final AppCompatImageView replaceIcon;

  @NonNull
  public final AppCompatTextView shareFile;

  @NonNull
  public final View shareFileAction;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView trashIcon;

  /**
   * Arguments are positional and several share a type, such as the four View actions and the four
   * AppCompatImageView icons. Reordering either this list or the call in bind would still compile
   * but would wire fields to the wrong views.
   */
  private ModalBotomSheetFileOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deleteFile, @NonNull View deleteFileAction,
      @NonNull AppCompatTextView downloadFile, @NonNull View downloadFileAction,
      @NonNull AppCompatImageView downloadIcon, @NonNull AppCompatTextView replaceFile,
      @NonNull View replaceFileAction, @NonNull AppCompatImageView replaceIcon,
      @NonNull AppCompatTextView shareFile, @NonNull View shareFileAction,
      @NonNull AppCompatImageView shareIcon, @NonNull AppCompatImageView trashIcon) {
    this.rootView = rootView;
    this.deleteFile = deleteFile;
    this.deleteFileAction = deleteFileAction;
    this.downloadFile = downloadFile;
    this.downloadFileAction = downloadFileAction;
    this.downloadIcon = downloadIcon;
    this.replaceFile = replaceFile;
    this.replaceFileAction = replaceFileAction;
    this.replaceIcon = replaceIcon;
    this.shareFile = shareFile;
    this.shareFileAction = shareFileAction;
    this.shareIcon = shareIcon;
    this.trashIcon = trashIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBotomSheetFileOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false for attaching, so a given parent only shapes the root's
   * layout parameters. The view is added to it afterwards, only when attachToParent is true, in
   * which case parent must be non-null.
   */
  @NonNull
  public static ModalBotomSheetFileOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_botom_sheet_file_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBotomSheetFileOptionsBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups follow the field order from delete_file to trash_icon. A jump out of the block
    // leaves id set to the first missing view; for example, if share_file is absent, later IDs
    // such as share_icon are never searched.
    missingId: {
      id = R.id.delete_file;
      // findChildViewById searches the root's descendants. A view under this ID that is not an
      // AppCompatTextView fails the assignment with ClassCastException, not with the missing-view
      // error.
      AppCompatTextView deleteFile = ViewBindings.findChildViewById(rootView, id);
      if (deleteFile == null) {
        break missingId;
      }

      id = R.id.delete_file_action;
      View deleteFileAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteFileAction == null) {
        break missingId;
      }

      id = R.id.download_file;
      AppCompatTextView downloadFile = ViewBindings.findChildViewById(rootView, id);
      if (downloadFile == null) {
        break missingId;
      }

      id = R.id.download_file_action;
      View downloadFileAction = ViewBindings.findChildViewById(rootView, id);
      if (downloadFileAction == null) {
        break missingId;
      }

      id = R.id.download_icon;
      AppCompatImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.replace_file;
      AppCompatTextView replaceFile = ViewBindings.findChildViewById(rootView, id);
      if (replaceFile == null) {
        break missingId;
      }

      id = R.id.replace_file_action;
      View replaceFileAction = ViewBindings.findChildViewById(rootView, id);
      if (replaceFileAction == null) {
        break missingId;
      }

      id = R.id.replace_icon;
      AppCompatImageView replaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (replaceIcon == null) {
        break missingId;
      }

      id = R.id.share_file;
      AppCompatTextView shareFile = ViewBindings.findChildViewById(rootView, id);
      if (shareFile == null) {
        break missingId;
      }

      id = R.id.share_file_action;
      View shareFileAction = ViewBindings.findChildViewById(rootView, id);
      if (shareFileAction == null) {
        break missingId;
      }

      id = R.id.share_icon;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.trash_icon;
      AppCompatImageView trashIcon = ViewBindings.findChildViewById(rootView, id);
      if (trashIcon == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new ModalBotomSheetFileOptionsBinding((ConstraintLayout) rootView, deleteFile,
          deleteFileAction, downloadFile, downloadFileAction, downloadIcon, replaceFile,
          replaceFileAction, replaceIcon, shareFile, shareFileAction, shareIcon, trashIcon);
    }
    // getResourceName converts the remaining id into its package:type/entry name so the exception
    // shows which of the twelve views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
