/*
 * Makes JobAdsResultActivity injectable: a context-available listener added at construction calls
 * inject(), which resolves the component from this activity and passes the activity into it.
 */
package mx.com.caldalor.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

import mx.com.caldalor.helper.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_JobAdsResultActivity extends BaseActivity {
  /**
   * False until the first inject(); once true, later calls skip injection.
   */
  private boolean injected = false;

  Hilt_JobAdsResultActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity fires this listener during onCreate, once the context is attached.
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
      ((JobAdsResultActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectJobAdsResultActivity((JobAdsResultActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
