/*
 * Base for ExtendedInfoActivity that injects its dependencies. The constructor registers a
 * context-available listener, and inject() runs when the context arrives. This class keeps no
 * component manager of its own; it casts this to GeneratedComponentManagerHolder and relies on
 * that cast succeeding.
 */
package mx.com.caldalor.manpower;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import mx.com.caldalor.helper.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExtendedInfoActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ExtendedInfoActivity() {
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
    // The flag limits injection to one run, even if inject() is called again.
    if (!injected) {
      injected = true;
      ((ExtendedInfoActivity_GeneratedInjector) ((GeneratedComponentManagerHolder)UnsafeCasts.<ExtendedInfoActivity>unsafeCast(this)).generatedComponent()).injectExtendedInfoActivity(UnsafeCasts.<ExtendedInfoActivity>unsafeCast(this));
    }
  }
}
