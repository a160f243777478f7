/*
 * Injects ResumeVisitsActivity's dependencies through Hilt once per instance. The constructor
 * registers a context-available listener, and when the activity gets its context the listener
 * calls inject(), which fetches the component from this activity and passes the activity to it.
 */
package mx.com.caldalor.resumevisits.controller;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

import mx.com.caldalor.helper.BaseRecyclerActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ResumeVisitsActivity extends BaseRecyclerActivity {
  /**
   * Set before injecting, so later inject() calls do nothing.
   */
  private boolean injected = false;

  Hilt_ResumeVisitsActivity() {
    super();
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
      ((ResumeVisitsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectResumeVisitsActivity((ResumeVisitsActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
