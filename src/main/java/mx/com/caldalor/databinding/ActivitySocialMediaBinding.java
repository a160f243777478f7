/*
 * Binds the activity_social_media layout, giving typed access to a delete button, a custom text
 * field and a custom input layout under a LinearLayout root. Either inflate overload passes the
 * new root to bind, which resolves the three ids in order and fails with a NullPointerException on
 * the first absent one.
 */
package mx.com.caldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.caldalor.R;
import mx.com.caldalor.component.EditTextOcc;
import mx.com.caldalor.component.TextInputLayoutOcc;

public final class ActivitySocialMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btSocialMediaDelete;

  @NonNull
  public final EditTextOcc etSocialMedia;

  /**
   * Typed as TextInputLayoutOcc, so the view found under lblSocialMedia must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextInputLayoutOcc lblSocialMedia;

  private ActivitySocialMediaBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btSocialMediaDelete, @NonNull EditTextOcc etSocialMedia,
      @NonNull TextInputLayoutOcc lblSocialMedia) {
    this.rootView = rootView;
    this.btSocialMediaDelete = btSocialMediaDelete;
    this.etSocialMedia = etSocialMedia;
    this.lblSocialMedia = lblSocialMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent adds the root via addView and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with btSocialMediaDelete present but etSocialMedia missing, id is R.id.etSocialMedia
   * when the block is left, and lblSocialMedia is never looked up.
   */
  @NonNull
  public static ActivitySocialMediaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btSocialMediaDelete;
      AppCompatButton btSocialMediaDelete = ViewBindings.findChildViewById(rootView, id);
      if (btSocialMediaDelete == null) {
        break missingId;
      }

      id = R.id.etSocialMedia;
      EditTextOcc etSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (etSocialMedia == null) {
        break missingId;
      }

      id = R.id.lblSocialMedia;
      TextInputLayoutOcc lblSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (lblSocialMedia == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is a different
      // type.
      return new ActivitySocialMediaBinding((LinearLayout) rootView, btSocialMediaDelete,
          etSocialMedia, lblSocialMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
