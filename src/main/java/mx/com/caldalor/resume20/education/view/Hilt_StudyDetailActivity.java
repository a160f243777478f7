/*
 * Base class of StudyDetailActivity that wires its dependency injection. The constructor registers
 * a listener, and when the activity's context becomes available the listener calls inject. inject
 * then asks the generated component to inject the concrete StudyDetailActivity.
 */
package mx.com.caldalor.resume20.education.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import mx.com.caldalor.helper.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StudyDetailActivity extends BaseActivity {
  /**
   * Guards inject so the component injects this activity only once, even when inject is reached
   * more than once.
   */
  private boolean injected = false;

  Hilt_StudyDetailActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
          Hilt_StudyDetailActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((StudyDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectStudyDetailActivity((StudyDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
