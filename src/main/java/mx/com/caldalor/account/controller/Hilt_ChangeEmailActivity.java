/*
 * Injects dependencies into ChangeEmailActivity once its context becomes available. The
 * constructor registers a listener that calls inject. inject casts this to the component holder
 * and passes itself to injectChangeEmailActivity.
 */
package mx.com.caldalor.account.controller;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import mx.com.caldalor.helper.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Generated Hilt baseclass for {@link ChangeEmailActivity} activities. */
abstract class Hilt_ChangeEmailActivity extends BaseActivity {
  /**
   * Makes injection happen at most once, even if inject is called more than once.
   */
  private boolean injected = false;

  Hilt_ChangeEmailActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  protected void inject() {
    // Setting the flag before injecting keeps any later call from injecting a second time.
    if (!injected) {
      injected = true;
      ((ChangeEmailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectChangeEmailActivity((ChangeEmailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
