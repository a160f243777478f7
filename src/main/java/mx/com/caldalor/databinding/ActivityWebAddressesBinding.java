/*
 * Binds a LinearLayout row holding a delete button, an address text field and that field's
 * input-layout wrapper. bind finds the three children in order and returns a fully populated
 * object, or throws naming the first missing ID. Both inflate methods route through bind, so the
 * same checks run whether the layout is inflated here or elsewhere.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import mx.com.caldalor.R;
import mx.com.caldalor.component.EditTextOcc;
import mx.com.caldalor.component.TextInputLayoutOcc;

public final class ActivityWebAddressesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btWebAddressDelete;

  @NonNull
  public final EditTextOcc etWebAddress;

  /**
   * The input-layout wrapper, bound from the ID lbl_social_media, whose name differs from this
   * field's name.
   */
  @NonNull
  public final TextInputLayoutOcc lblSocialMedia;

  /**
   * Private; bind is the only caller and passes the views in lookup order.
   */
  private ActivityWebAddressesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btWebAddressDelete, @NonNull EditTextOcc etWebAddress,
      @NonNull TextInputLayoutOcc lblSocialMedia) {
    this.rootView = rootView;
    this.btWebAddressDelete = btWebAddressDelete;
    this.etWebAddress = etWebAddress;
    this.lblSocialMedia = lblSocialMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityWebAddressesBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btWebAddressDelete;
      AppCompatButton btWebAddressDelete = ViewBindings.findChildViewById(rootView, id);
      if (btWebAddressDelete == null) {
        break missingId;
      }

      id = R.id.etWebAddress;
      EditTextOcc etWebAddress = ViewBindings.findChildViewById(rootView, id);
      if (etWebAddress == null) {
        break missingId;
      }

      id = R.id.lbl_social_media;
      TextInputLayoutOcc lblSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (lblSocialMedia == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new ActivityWebAddressesBinding((LinearLayout) rootView, btWebAddressDelete, etWebAddress, lblSocialMedia);
    }
    // For example, if etWebAddress is absent, id is still R.id.etWebAddress and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
