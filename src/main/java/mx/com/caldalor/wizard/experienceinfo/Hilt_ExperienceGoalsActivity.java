/*
 * Base activity that wires Hilt into ExperienceGoalsActivity. Both constructors register a
 * listener that injects the activity once its context is available, and injection takes the
 * component from an ActivityComponentManager created lazily under a lock. onCreate then fetches a
 * saved state handle holder when the application is a GeneratedComponentManager, onDestroy clears
 * it, and the default ViewModel factory is routed through Hilt's activity factory.
 */
package mx.com.caldalor.wizard.experienceinfo;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ExperienceGoalsActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in getComponentManager sees a fully published manager
   * created on another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();
  
  /**
   * Guards inject so that the component injects members at most once per activity, even if inject
   * is called again.
   */
  private boolean injected = false;

  Hilt_ExperienceGoalsActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_ExperienceGoalsActivity(int contentLayoutId) {
    super(contentLayoutId);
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

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // When the holder reports itself invalid, it receives this activity's default ViewModel
      // creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  // Lazily creates the component manager with double-checked locking.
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the component call, so an inject that re-enters during injection
      // does nothing.
      injected = true;
      // The cast throws ClassCastException if the component does not implement the injector
      // interface.
      ExperienceGoalsActivity_GeneratedInjector baseInjector = (ExperienceGoalsActivity_GeneratedInjector) generatedComponent();
      ExperienceGoalsActivity injectedActivity = (ExperienceGoalsActivity) UnsafeCasts.unsafeCast(this);
      baseInjector.injectExperienceGoalsActivity(injectedActivity);
    }
  }

  @Override
  protected void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate, by which point ComponentActivity has dispatched the context
    // listener, so injection has already happened.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This stays null when the application is not an GeneratedComponentManager, because initSavedStateHandleHolder
    // then assigns nothing.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands this activity and the superclass's default factory to DefaultViewModelFactories, so
    // ViewModel lookups go through Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
