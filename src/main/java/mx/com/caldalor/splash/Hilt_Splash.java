/*
 * Injects the splash activity's dependencies once, the first time the activity gets a context. The
 * constructor registers a context-available listener that calls inject(). inject() overrides
 * BaseActivity's method, casts this activity to GeneratedComponentManagerHolder to get its
 * component, and passes the activity to injectSplash.
 */
package mx.com.caldalor.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import mx.com.caldalor.helper.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_Splash extends BaseActivity {

	/**
	 * Guards inject(), so any call after the first does nothing.
	 */
	private boolean injected = false;

	Hilt_Splash() {
		super();
		_initHiltInternal();
	}

	private void _initHiltInternal() {addOnContextAvailableListener(new OnContextAvailableListener() {
		@Override
		public void onContextAvailable(Context context) {
				inject();
		}
	});

	}
	@Override
	protected void inject() {
		if (!injected) {
			// Set before the injector runs, so a call to inject() made during injection returns at
			// once.
			injected = true;
			// The component held by this activity implements the generated injector.
			Splash_GeneratedInjector injector = (Splash_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast (
					this)).generatedComponent()
					;

			injector.injectSplash(UnsafeCasts.<Splash>unsafeCast (this));
		}
	}
}
