/*
 * Base for FavoritesJobsActivity that runs dependency injection once the activity's context
 * becomes available. The constructor registers that listener. inject casts this to a component
 * holder, treats its component as the injector interface, and injects the activity.
 */
package mx.com.caldalor.favoritesjobs.controller;

import android.content.Context;

import mx.com.caldalor.helper.BaseRecyclerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_FavoritesJobsActivity extends BaseRecyclerActivity {
  private boolean injected = false;

  Hilt_FavoritesJobsActivity() {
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
    // The flag makes later calls do nothing, so injection runs at most once per instance.
    if (!injected) {
      injected = true;
      ((FavoritesJobsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectFavoritesJobsActivity(UnsafeCasts.<FavoritesJobsActivity>unsafeCast(this));
    }
  }
}
