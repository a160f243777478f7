package mx.com.caldalor.wizard;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import u7.g_2;

/**
 * Base for WizardActivity. Injection is registered at construction and runs before the subclass's
 * onCreate body.
 */
public abstract class Hilt_WizardActivity extends ComponentActivity implements x7.c_2 {
    private volatile u7.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set once injection has started, so later calls to inject() do nothing.
     */
    private boolean injected = false;
    /**
     * Stays null unless the application implements x7.b_2; onDestroy checks for that.
     */
    private g_2 savedStateHandleHolder;

    Hilt_WizardActivity() {
        super();
        _initHiltInternal();
    }

    Hilt_WizardActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in both constructors, so every instance injects once its context is
        // available.
        addOnContextAvailableListener(new d.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof x7.b_2) {
            g_2 holder = getComponentManager().b();
            savedStateHandleHolder = holder;
            if (holder.b()) {
                savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Called at most once per instance, through getComponentManager. Subclasses may override it.
     */
    protected u7.a_2 createComponentManager() {
        return new u7.a_2(this);
    }

    // Lazily creates the component manager, double-checked under a lock
    public final u7.a_2 getComponentManager() {
        // The volatile field plus the lock ensure one instance even if several threads call this
        // at once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public x7.b_2 componentManager() {
        return getComponentManager();
    }

    /**
     * The flag is set before injecting, so a re-entrant call returns at once. The cast fails
     * unless this is a WizardActivity.
     */
    protected void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((WizardActivity_GeneratedInjector) generatedComponent()).injectWizardActivity((WizardActivity) x7.e_2.a(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return t7.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already injected.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application does not implement x7.b_2.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }
}
