/*
 * Base for JobAdDetailActivity that injects its fields once. The constructor registers a listener,
 * and when the activity's context becomes available the listener calls inject(). inject() casts
 * the activity to a component holder and passes it to the JobAdDetailActivity_GeneratedInjector
 * that the component returns.
 */
package mx.com.caldalor.jobad;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mx.com.caldalor.helper.BaseActivity;

public abstract class Hilt_JobAdDetailActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_JobAdDetailActivity() {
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
    // The flag turns any later call into a no-op, including a repeated context-available callback.
    if (!injected) {
      injected = true;
      ((JobAdDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectJobAdDetailActivity(((JobAdDetailActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
