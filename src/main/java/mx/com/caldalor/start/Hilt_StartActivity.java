/*
 * Supplies dependency injection and view model wiring for StartActivity. A component manager,
 * created lazily on first request, holds the activity component. inject() fetches that component
 * and passes the activity to injectStartActivity once, triggered by the context-available listener
 * that each constructor registers. onCreate links a saved-state holder from the manager when the
 * application manages components, and onDestroy clears it. getDefaultViewModelProviderFactory
 * wraps the platform factory so that view models can come from the component.
 */
package mx.com.caldalor.start;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StartActivity extends AppCompatActivity implements GeneratedComponentManagerHolder  {

	/**
	 * volatile so the unlocked null check in activityComponentManager() sees a fully published
	 * manager.
	 */
	private volatile ActivityComponentManager componentManager;

	private SavedStateHandleHolder savedStateHandleHolder;


	private final Object componentManagerLock = new Object();


	/**
	 * Ensures the component injects this activity at most once, even if inject() is called again.
	 */
	private boolean injected = false;

	Hilt_StartActivity() {
		super();
		_initHiltInternal();
	}

	/**
	 * The int goes to the AppCompatActivity constructor that takes a content layout id. Both
	 * constructors register the injection listener.
	 */
	Hilt_StartActivity(int ignored) {
		super(ignored);
		_initHiltInternal();
	}

	@Override
		public GeneratedComponentManager<?> componentManager() {
		return activityComponentManager();
	}

	// Lazily creates the component manager with double-checked locking.
	public final ActivityComponentManager activityComponentManager() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	private void _initHiltInternal() {addOnContextAvailableListener(new OnContextAvailableListener() {
		@Override
		public void onContextAvailable(Context context) {
				inject();
		}
	});

	}

	private void initSavedStateHandleHolder() {
		Application app = getApplication();
		// Only an application that is a GeneratedComponentManager leads to a holder being linked.
		// Otherwise savedStateHandleHolder stays null, which is why onDestroy checks it.
		boolean isOwner = app instanceof GeneratedComponentManager;
		if (isOwner) {
			savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
			// Only an invalid holder receives this activity's default view model creation extras.
			if (savedStateHandleHolder.isInvalid()) {
				savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}


	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	@Override
		public final Object generatedComponent() {
		return activityComponentManager().generatedComponent();
	}

	@Override
		public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	protected void inject() {
		if (!injected) {
			injected = true;
			StartActivity_GeneratedInjector injector = ((StartActivity_GeneratedInjector)
					this.generatedComponent());

			injector.injectStartActivity(UnsafeCasts.<StartActivity>unsafeCast (this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate ( savedInstanceState );
			initSavedStateHandleHolder();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (savedStateHandleHolder != null) {
			savedStateHandleHolder.clear();
		}
	}
}
