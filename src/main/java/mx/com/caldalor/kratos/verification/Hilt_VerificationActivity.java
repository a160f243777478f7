package mx.com.caldalor.kratos.verification;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import u7.g_2;

/**
 * Base for VerificationActivity. inject() casts this to VerificationActivity, so any other
 * subclass would throw ClassCastException there.
 */
public abstract class Hilt_VerificationActivity extends ComponentActivity implements x7.c_2 {
  /**
   * Volatile so the unlocked first check in activityComponentManager() never sees a half-built
   * manager from another thread.
   */
  private volatile u7.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private g_2 savedStateHandleHolder;

  /**
   * Set before injecting, so later context-available callbacks skip injection and members are
   * injected at most once.
   */
  private boolean injected = false;

  public x7.b_2 componentManager() {
    return activityComponentManager();
  }

  // Lazily creates the component manager using double-checked locking.
  public final u7.a_2 activityComponentManager() {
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
    _initHiltInternal();
  }

  Hilt_VerificationActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity reports the context as available inside super.onCreate, so members are
    // injected before subclass onCreate code runs.
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder is set only when the application passes this check. Otherwise it stays null,
    // which onDestroy allows for.
    if (getApplication() instanceof x7.b_2) {
        savedStateHandleHolder = activityComponentManager().b();
        if (savedStateHandleHolder.b()) {
          savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
        }
    }
  }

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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((VerificationActivity_GeneratedInjector) generatedComponent())
          .injectVerificationActivity((VerificationActivity) x7.e_2.a(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if the application check failed or onCreate never ran.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
