/*
 * Base for SavedSearchesAct over BaseRecyclerActivity that injects its dependencies once,
 * triggered by a context-available listener added in the constructor.
 */
package mx.com.caldalor.savedsearches.controller;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

import mx.com.caldalor.helper.BaseRecyclerActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SavedSearchesAct extends BaseRecyclerActivity {
  private boolean injected = false;

  /**
   * Package-private, so subclasses must sit in this package.
   */
  Hilt_SavedSearchesAct() {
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
      // The casts throw ClassCastException if this activity is not a component holder or not a
      // SavedSearchesAct.
      injected = true;
      ((SavedSearchesAct_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSavedSearchesAct((SavedSearchesAct) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
