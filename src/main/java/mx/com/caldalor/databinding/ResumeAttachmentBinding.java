/*
 * Binds the resume_attachment layout, whose ConstraintLayout root holds a clip icon, two dividers,
 * file name and size texts, an upload action icon and an upload button. inflate builds the tree
 * and passes it to bind, which checks the seven children by id in a fixed order. The first one
 * missing aborts the binding with a NullPointerException naming its id; otherwise every field
 * holds a non-null view from the same tree.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;

public final class ResumeAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clipResume;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider01;

  @NonNull
  public final View divider02;

  @NonNull
  public final AppCompatTextView labelSizeFile;

  @NonNull
  public final AppCompatTextView nameFile;

  @NonNull
  public final AppCompatImageView uploadResumeAction;

  @NonNull
  public final AppCompatButton uploadResumeAttachLabel;

  private ResumeAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clipResume, @NonNull View divider01, @NonNull View divider02,
      @NonNull AppCompatTextView labelSizeFile, @NonNull AppCompatTextView nameFile,
      @NonNull AppCompatImageView uploadResumeAction,
      @NonNull AppCompatButton uploadResumeAttachLabel) {
    this.rootView = rootView;
    this.clipResume = clipResume;
    this.divider01 = divider01;
    this.divider02 = divider02;
    this.labelSizeFile = labelSizeFile;
    this.nameFile = nameFile;
    this.uploadResumeAction = uploadResumeAction;
    this.uploadResumeAttachLabel = uploadResumeAttachLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root; with true it
    // would return parent instead.
    View root = inflater.inflate(R.layout.resume_attachment, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeAttachmentBinding bind(@NonNull View rootView) {
    // Set only just before a break, naming the view whose lookup failed.
    int id;
    missingId: {
      AppCompatImageView clipResume = ViewBindings.findChildViewById(rootView, R.id.clip_resume);
      if (clipResume == null) {
        id = R.id.clip_resume;
        break missingId;
      }

      // Dividers are required too: a layout lacking divider_01 stops binding at this check.
      View divider01 = ViewBindings.findChildViewById(rootView, R.id.divider_01);
      if (divider01 == null) {
        id = R.id.divider_01;
        break missingId;
      }

      View divider02 = ViewBindings.findChildViewById(rootView, R.id.divider_02);
      if (divider02 == null) {
        id = R.id.divider_02;
        break missingId;
      }

      AppCompatTextView labelSizeFile = ViewBindings.findChildViewById(rootView, R.id.label_size_file);
      if (labelSizeFile == null) {
        id = R.id.label_size_file;
        break missingId;
      }

      AppCompatTextView nameFile = ViewBindings.findChildViewById(rootView, R.id.name_file);
      if (nameFile == null) {
        id = R.id.name_file;
        break missingId;
      }

      AppCompatImageView uploadResumeAction = ViewBindings.findChildViewById(rootView, R.id.upload_resume_action);
      if (uploadResumeAction == null) {
        id = R.id.upload_resume_action;
        break missingId;
      }

      AppCompatButton uploadResumeAttachLabel = ViewBindings.findChildViewById(rootView, R.id.upload_resume_attach_label);
      if (uploadResumeAttachLabel == null) {
        id = R.id.upload_resume_attach_label;
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new ResumeAttachmentBinding((ConstraintLayout) rootView, clipResume, divider01,
          divider02, labelSizeFile, nameFile, uploadResumeAction, uploadResumeAttachLabel);
    }
    // Example: if only upload_resume_attach_label is missing, the six earlier lookups succeed, id
    // is set at the last check and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
