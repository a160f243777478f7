/*
 * Binds R.layout.activity_qrcodereader, whose FrameLayout root holds one required SurfaceView.
 * With only one child, bind skips the labeled block used for the multi-view layouts and checks
 * that single lookup directly, throwing if it is missing.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.caldalor.R;

public final class ActivityQrcodereaderBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView qrcodeCameraPreview;

  private ActivityQrcodereaderBinding(@NonNull FrameLayout rootView,
      @NonNull SurfaceView qrcodeCameraPreview) {
    this.rootView = rootView;
    this.qrcodeCameraPreview = qrcodeCameraPreview;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodereaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodereaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only shapes the layout params; the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qrcodereader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodereaderBinding bind(@NonNull View rootView) {
    // A null result means no view below the root carries R.id.qrcode_camera_preview.
    SurfaceView qrcodeCameraPreview = ViewBindings.findChildViewById(rootView, R.id.qrcode_camera_preview);
    if (qrcodeCameraPreview == null) {
      // The same constant is passed again to getResourceName, so no separate id variable is
      // needed.
      String missingId = rootView.getResources().getResourceName(R.id.qrcode_camera_preview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the view given to bind is not a FrameLayout.
    return new ActivityQrcodereaderBinding((FrameLayout) rootView, qrcodeCameraPreview);
  }
}
