/*
 * Both constructors register a context-available listener, so inject() runs during super.onCreate
 * and resolves the component through the lazily built activityComponentManager. After that call
 * returns, onCreate takes the SavedStateHandleHolder from the same manager, and onDestroy later
 * clears it. getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's activity
 * factory. The component manager is shared state between injection, the holder lookup and
 * generatedComponent, so it is created at most once per activity.
 */
package mx.com.caldalor.kratos;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base class for {@link KratosActivity}: holds the activity component manager and injects
 * the activity once its context becomes available.
 */
public abstract class Hilt_KratosActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in activityComponentManager sees a fully built
   * manager written by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * A private lock object is used instead of this, so other code that synchronizes on the activity
   * cannot block manager creation.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a repeated context callback skips the work.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_KratosActivity() {
    super();
    _initHiltInternal();
  }

  public GeneratedComponentManager componentManager() {
    return activityComponentManager();
  }

  public final ActivityComponentManager activityComponentManager() {
    // Double-checked locking: the outer check avoids the lock once a manager exists, and the inner
    // check stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  Hilt_KratosActivity(int contentLayoutId) {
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
    // Skipped when the application is not a GeneratedComponentManager, so the holder is only
    // looked up in an app set up for Hilt.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder is given the activity's default creation extras; a valid holder
      // keeps the extras it already has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Override to create the component manager for this activity.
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
    // The superclass factory is passed as the delegate for ViewModels that Hilt's factory does not
    // create itself.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects this activity's dependencies; later calls do nothing.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((KratosActivity_GeneratedInjector) generatedComponent())
          .injectKratosActivity((KratosActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected the
    // activity.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null when the application is not an GeneratedComponentManager, because onCreate then leaves it unset.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
