/*
 * Binds a bottom sheet offering three photo actions: choose, delete and take. Each action has a
 * LinearLayoutCompat container, an AppCompatTextView label and an AppCompatImageView icon, all
 * under a ConstraintLayout root. Both inflate overloads pass the inflated root to bind, which
 * resolves the nine children in a fixed order. The private constructor stores the nine children
 * only after every lookup has succeeded. A missing child makes bind throw a NullPointerException
 * naming its resource ID, so no binding is ever created with a null field.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;

public final class ModalBotomSheetResumePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three containers are the grouping views for each action and are looked up like any other
   * child, so each must exist somewhere below the root.
   */
  @NonNull
  public final LinearLayoutCompat containerChoosePhoto;

  @NonNull
  public final LinearLayoutCompat containerDeletePhoto;

  @NonNull
  public final LinearLayoutCompat containerTakePhoto;

  @NonNull
  public final AppCompatTextView resumeChoosePhoto;

  @NonNull
  public final AppCompatImageView resumeChoosePhotoIcon;

  @NonNull
  public final AppCompatTextView resumeDeletePhoto;

  @NonNull
  public final AppCompatImageView resumeDeletePhotoIcon;

  @NonNull
  public final AppCompatTextView resumeTakePhoto;

  @NonNull
  public final AppCompatImageView resumeTakePhotoIcon;

  /**
   * Parameters are positional and come in same-typed groups of three: containers, labels and
   * icons. Swapping two of the same type, here or in the call from bind, would compile and
   * silently bind the wrong view.
   */
  private ModalBotomSheetResumePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat containerChoosePhoto,
      @NonNull LinearLayoutCompat containerDeletePhoto,
      @NonNull LinearLayoutCompat containerTakePhoto, @NonNull AppCompatTextView resumeChoosePhoto,
      @NonNull AppCompatImageView resumeChoosePhotoIcon,
      @NonNull AppCompatTextView resumeDeletePhoto,
      @NonNull AppCompatImageView resumeDeletePhotoIcon,
      @NonNull AppCompatTextView resumeTakePhoto, @NonNull AppCompatImageView resumeTakePhotoIcon) {
    this.rootView = rootView;
    this.containerChoosePhoto = containerChoosePhoto;
    this.containerDeletePhoto = containerDeletePhoto;
    this.containerTakePhoto = containerTakePhoto;
    this.resumeChoosePhoto = resumeChoosePhoto;
    this.resumeChoosePhotoIcon = resumeChoosePhotoIcon;
    this.resumeDeletePhoto = resumeDeletePhoto;
    this.resumeDeletePhotoIcon = resumeDeletePhotoIcon;
    this.resumeTakePhoto = resumeTakePhoto;
    this.resumeTakePhotoIcon = resumeTakePhotoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBotomSheetResumePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, is used only to produce layout parameters during inflation. The root is
   * added to it separately, only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static ModalBotomSheetResumePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_botom_sheet_resume_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBotomSheetResumePhotoBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups go through the three containers, then each label and icon pair for choose, delete
    // and take. If container_delete_photo is missing, the search stops there and none of the later
    // six IDs is examined.
    missingId: {
      id = R.id.container_choose_photo;
      // findChildViewById returns null when no descendant has the ID. A descendant of a class
      // other than LinearLayoutCompat instead fails the assignment with ClassCastException.
      LinearLayoutCompat containerChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerChoosePhoto == null) {
        break missingId;
      }

      id = R.id.container_delete_photo;
      LinearLayoutCompat containerDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerDeletePhoto == null) {
        break missingId;
      }

      id = R.id.container_take_photo;
      LinearLayoutCompat containerTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerTakePhoto == null) {
        break missingId;
      }

      id = R.id.resume_choose_photo;
      AppCompatTextView resumeChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (resumeChoosePhoto == null) {
        break missingId;
      }

      id = R.id.resume_choose_photo_icon;
      AppCompatImageView resumeChoosePhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (resumeChoosePhotoIcon == null) {
        break missingId;
      }

      id = R.id.resume_delete_photo;
      AppCompatTextView resumeDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (resumeDeletePhoto == null) {
        break missingId;
      }

      id = R.id.resume_delete_photo_icon;
      AppCompatImageView resumeDeletePhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (resumeDeletePhotoIcon == null) {
        break missingId;
      }

      id = R.id.resume_take_photo;
      AppCompatTextView resumeTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (resumeTakePhoto == null) {
        break missingId;
      }

      id = R.id.resume_take_photo_icon;
      AppCompatImageView resumeTakePhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (resumeTakePhotoIcon == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new ModalBotomSheetResumePhotoBinding((ConstraintLayout) rootView, containerChoosePhoto,
          containerDeletePhoto, containerTakePhoto, resumeChoosePhoto, resumeChoosePhotoIcon,
          resumeDeletePhoto, resumeDeletePhotoIcon, resumeTakePhoto, resumeTakePhotoIcon);
    }
    // id still holds the first identifier that was not found, and getResourceName gives its
    // package:type/entry name so the message identifies which of the nine views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
