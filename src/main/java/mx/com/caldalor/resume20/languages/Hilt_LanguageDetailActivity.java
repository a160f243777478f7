/*
 * Injects the language detail screen once its context is ready. The constructor registers a
 * context listener that calls inject(), which casts this activity to a component manager and
 * passes it to its LanguageDetailActivity_GeneratedInjector.
 */
package mx.com.caldalor.resume20.languages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import mx.com.caldalor.helper.BaseActivity;

abstract class Hilt_LanguageDetailActivity extends BaseActivity {
  /**
   * Makes inject() run only once, so any later call does nothing.
   */
  private boolean injected = false;

  Hilt_LanguageDetailActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LanguageDetailActivity_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectLanguageDetailActivity(UnsafeCasts.<LanguageDetailActivity>unsafeCast(this));
    }
  }
}
