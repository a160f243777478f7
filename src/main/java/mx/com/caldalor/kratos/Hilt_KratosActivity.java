package mx.com.caldalor.kratos;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import u7.g_2;

/**
 * Hilt base class for {@link KratosActivity}: holds the activity component manager and injects
 * the activity once its context becomes available.
 */
public abstract class Hilt_KratosActivity extends AppCompatActivity implements x7.c_2 {
  /**
   * Volatile so that the double-checked lock in activityComponentManager() hands other threads a
   * fully built manager.
   */
  private volatile u7.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private g_2 savedStateHandleHolder;

  Hilt_KratosActivity() {
    super();
    // Both constructors register the injection listener, so injection happens whichever
    // constructor a subclass uses.
    _initHiltInternal();
  }

  public x7.b_2 componentManager() {
    return activityComponentManager();
  }

  public final u7.a_2 activityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so that two threads racing past the first check create only
        // one manager.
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
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof x7.b_2) {
      savedStateHandleHolder = activityComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Override to create the component manager for this activity.
   */
  protected u7.a_2 createComponentManager() {
    return new u7.a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return t7.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects this activity's dependencies; later calls do nothing.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((KratosActivity_GeneratedInjector) generatedComponent())
          .injectKratosActivity((KratosActivity) x7.e_2.a(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate dispatches the context-available listeners, so inject() has already run
    // before the holder is set up.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null when the application is not an x7.b_2, because onCreate then leaves it unset.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
