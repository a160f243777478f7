/*
 * Injects SuggestionsActivity's dependencies once, on the first context-available callback, which
 * the constructor registers. inject() overrides BaseRecyclerActivity's method. It reads the
 * component from this activity as a GeneratedComponentManagerHolder and passes the activity to
 * injectSuggestionsActivity.
 */
package mx.com.caldalor.suggestions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import mx.com.caldalor.helper.BaseRecyclerActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SuggestionsActivity extends BaseRecyclerActivity {

	/**
	 * Makes every inject() call after the first a no-op.
	 */
	private boolean injected = false;

	Hilt_SuggestionsActivity() {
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
			// The flag is set before injection, so a call to inject() made during injection
			// returns immediately.
			injected = true;
			// The component held by this activity implements the generated injector.
			SuggestionsActivity_GeneratedInjector injector = (SuggestionsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast (
					this)).generatedComponent()
					;

			injector.injectSuggestionsActivity(UnsafeCasts.<SuggestionsActivity>unsafeCast (this));
		}
	}
}
