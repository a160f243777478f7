/*
 * Hilt_SkillAddActivity injects a SkillAddActivity once its context becomes available. The
 * constructor registers a listener, and that listener calls inject. inject gets the component from
 * this activity and hands the activity to SkillAddActivity_GeneratedInjector.
 */
package mx.com.caldalor.resume20.skills.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import mx.com.caldalor.helper.BaseActivity;

public abstract class Hilt_SkillAddActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SkillAddActivity() {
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
    // The flag means repeated inject calls, from the listener or from elsewhere, inject only the
    // first time.
    if (!injected) {
      injected = true;
      ((SkillAddActivity_GeneratedInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSkillAddActivity((SkillAddActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
