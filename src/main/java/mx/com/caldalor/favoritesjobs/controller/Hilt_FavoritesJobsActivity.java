package mx.com.caldalor.favoritesjobs.controller;

import android.content.Context;

import mx.com.caldalor.helper.BaseRecyclerActivity;

import d.OnContextAvailableListener;

import x7.UnsafeCasts;
import x7.c_2;

public abstract class Hilt_FavoritesJobsActivity extends BaseRecyclerActivity {
  private boolean injected = false;

  Hilt_FavoritesJobsActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so injection runs as soon as a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag makes repeated inject() calls no-ops; injection happens once.
    if (!injected) {
      injected = true;
      ((FavoritesJobsActivity_GeneratedInjector) ((c_2) UnsafeCasts.<c_2>unsafeCast(this)).generatedComponent()).injectFavoritesJobsActivity(UnsafeCasts.<FavoritesJobsActivity>unsafeCast(this));
    }
  }
}
