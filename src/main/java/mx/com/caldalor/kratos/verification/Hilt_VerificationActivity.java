/*
 * Injects a VerificationActivity's members as soon as its context becomes available, with a guard
 * so this happens at most once. The component manager is created lazily on first use and then
 * shared by generatedComponent, inject and the saved-state setup. onCreate fetches the saved-state
 * handle holder after the superclass runs, and onDestroy clears it. The default view model factory
 * is wrapped so view models can be resolved through the activity component.
 */
package mx.com.caldalor.kratos.verification;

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

public abstract class Hilt_VerificationActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Marked volatile so the unlocked first check in activityComponentManager sees a fully built
   * manager from any thread.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * A dedicated lock, used only by activityComponentManager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
   * checks it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject so a repeated context-available callback does not inject a second time.
   */
  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return activityComponentManager();
  }

  // Lazily creates the component manager using double-checked locking.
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

  Hilt_VerificationActivity() {
    super();
    // Registering from the constructor means injection needs no call from subclass code.
    _initHiltInternal();
  }

  Hilt_VerificationActivity(int contentLayoutId) {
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
    // Only an application that holds a component can supply the holder; otherwise the field stays
    // null.
    if (getApplication() instanceof GeneratedComponentManager) {
        savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
        // An invalid holder gets this activity's default creation extras.
        if (savedStateHandleHolder.isInvalid()) {
          savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }
  }

  /**
   * Protected so a subclass can supply its own manager; the lock in activityComponentManager means
   * it runs at most once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, which stays the fallback for view models the activity
    // component does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the component lookup and cast, so a reentrant call returns early.
      injected = true;
      ((VerificationActivity_GeneratedInjector) generatedComponent())
          .injectVerificationActivity((VerificationActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate; the holder is then kept until onDestroy clears it.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is null when the application had no component, and then clearing is skipped.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
