/*
 * Base for SavedSearchDetailActivity that lets Hilt inject it once, when its context first becomes
 * available. The constructor registers the listener; inject() casts this to a component holder,
 * gets its component and passes the activity to injectSavedSearchDetailActivity.
 */
package mx.com.caldalor.savedsearches.controller;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

import mx.com.caldalor.helper.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SavedSearchDetailActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SavedSearchDetailActivity() {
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
    // Checks and sets the flag before injecting, so a second call from the listener or a subclass
    // does nothing.
    if (!injected) {
      injected = true;
      ((SavedSearchDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSavedSearchDetailActivity((SavedSearchDetailActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
