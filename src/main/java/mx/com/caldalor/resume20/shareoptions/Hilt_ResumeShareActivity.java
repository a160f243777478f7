/*
 * Runs member injection for ResumeShareActivity once its context becomes available. The
 * constructor registers a listener, and inject() gets the component through
 * GeneratedComponentManagerHolder and passes the activity to
 * ResumeShareActivity_GeneratedInjector.
 */
package mx.com.caldalor.resume20.shareoptions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mx.com.caldalor.helper.BaseActivity;

public abstract class Hilt_ResumeShareActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ResumeShareActivity() {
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
    // The flag limits injection to one run. The cast throws ClassCastException unless this object
    // implements GeneratedComponentManagerHolder.
    if (!injected) {
      injected = true;
      ((ResumeShareActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectResumeShareActivity(UnsafeCasts.<ResumeShareActivity>unsafeCast(this));
    }
  }
}
