/*
 * Ties injection of MessageDetailMatchActivity to the moment the activity's context becomes
 * available. The component is obtained by casting the activity to GeneratedComponentManagerHolder,
 * since this class keeps no component manager of its own.
 */
package mx.com.caldalor.notifications.detailmatch;

import android.content.Context;

import mx.com.caldalor.helper.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects MessageDetailMatchActivity once its context is available. The activity must implement
 * GeneratedComponentManagerHolder, or the cast in inject fails.
 */
public abstract class Hilt_MessageDetailMatchActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MessageDetailMatchActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Added in the constructor, before any context exists, so the callback cannot be missed.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Replaces BaseActivity's inject. The flag is set before injecting, so a second call does
   * nothing and fields are assigned at most once.
   */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MessageDetailMatchActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMessageDetailMatchActivity((MessageDetailMatchActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
