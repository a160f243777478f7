package mx.com.caldalor.resume20.expertiseareas;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import mx.com.caldalor.helper.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of ExpertiseAreasActivity that wires its dependency injection. The constructor
 * registers a listener that calls inject once the activity's context is available. inject casts
 * this to the generated component holder and has the component inject the concrete
 * ExpertiseAreasActivity.
 */
abstract class Hilt_ExpertiseAreasActivity extends BaseActivity {
  /**
   * Set before injecting, so a later call to inject does nothing.
   */
  private boolean injected = false;

  Hilt_ExpertiseAreasActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
          Hilt_ExpertiseAreasActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ExpertiseAreasActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectExpertiseAreasActivity((ExpertiseAreasActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
