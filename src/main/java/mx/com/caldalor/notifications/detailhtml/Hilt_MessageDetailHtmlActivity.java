/*
 * Hooks injection of MessageDetailHtmlActivity into the activity's context-available callback, and
 * fetches the component from the activity itself instead of keeping a component manager in this
 * class.
 */
package mx.com.caldalor.notifications.detailhtml;

import android.content.Context;

import mx.com.caldalor.helper.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects MessageDetailHtmlActivity once its context is available. The activity must implement
 * GeneratedComponentManagerHolder, or the cast in inject fails.
 */
public abstract class Hilt_MessageDetailHtmlActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MessageDetailHtmlActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered from the constructor so the listener is in place before the activity's context
    // becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Overrides BaseActivity's inject; the injected flag turns any later call into a no-op, so
   * fields are set at most once.
   */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MessageDetailHtmlActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMessageDetailHtmlActivity((MessageDetailHtmlActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
