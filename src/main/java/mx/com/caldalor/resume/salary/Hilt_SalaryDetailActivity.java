/*
 * Base for SalaryDetailActivity that wires in its dependencies once an Android context becomes
 * available. The constructor registers a listener that calls inject; inject uses a flag so the
 * work happens at most once, then obtains the component from this activity and asks it to inject
 * the SalaryDetailActivity.
 */
package mx.com.caldalor.resume.salary;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import mx.com.caldalor.helper.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SalaryDetailActivity extends BaseActivity {
  /**
   * Guards inject so dependencies are set only on its first run.
   */
  private boolean injected = false;

  Hilt_SalaryDetailActivity() {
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
    // The flag is set before injecting, so a repeated or reentrant call does nothing; the casts
    // throw ClassCastException unless this object is a SalaryDetailActivity whose component
    // implements SalaryDetailActivity_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((SalaryDetailActivity_GeneratedInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSalaryDetailActivity((SalaryDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
