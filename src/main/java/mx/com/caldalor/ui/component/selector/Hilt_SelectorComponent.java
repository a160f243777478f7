/*
 * Base activity that hooks SelectorComponent into Hilt dependency injection. Each constructor
 * registers a context-available listener that calls inject once. inject casts the component of the
 * lazily created ActivityComponentManager to SelectorComponent_GeneratedInjector and injects the
 * subclass. In onCreate, when the application is a GeneratedComponentManager, it takes the
 * SavedStateHandleHolder from that same manager, and onDestroy clears it.
 * getDefaultViewModelProviderFactory wraps the default factory in Hilt's activity factory, so view
 * models obtained here can receive injected dependencies.
 */
package mx.com.caldalor.ui.component.selector;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SelectorComponent extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null test in getComponentManager sees a fully built manager that
     * another thread published.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Plain flag checked by inject so that a second context-available callback does no second
     * injection.
     */
    private boolean injected = false;
    /**
     * Stays null unless the application implements GeneratedComponentManager; onDestroy checks for that.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_SelectorComponent() {
        super();
        _initHiltInternal();
    }

    Hilt_SelectorComponent(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    /**
     * Injection waits for the context-available callback, since no context exists yet while the
     * constructor runs.
     */
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            savedStateHandleHolder = holder;
            // Extras are set only when the holder reports itself invalid, using this activity's
            // default creation extras.
            if (holder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Protected hook; getComponentManager calls it at most once per instance, inside the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Lazily creates the component manager, double-checked under a lock
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    protected void inject() {
        if (injected) {
            return;
        }
        // The flag is set before the injector call, so if that call throws, later calls return
        // early and never retry.
        injected = true;
        ((SelectorComponent_GeneratedInjector) generatedComponent()).injectSelectorComponent((SelectorComponent) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback that Hilt's activity factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the application and the default creation extras are
        // available to initSavedStateHandleHolder.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application does not implement GeneratedComponentManager.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
