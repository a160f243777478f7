package mx.com.caldalor.wizard.experienceinfo;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import u7.g_2;

public abstract class Hilt_ExperienceGoalsActivity extends ComponentActivity implements x7.c_2 {
  private volatile u7.a_2 componentManager;

  private final Object componentManagerLock = new Object();
  
  private boolean injected = false;

  Hilt_ExperienceGoalsActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_ExperienceGoalsActivity(int contentLayoutId) {
    super(contentLayoutId);
    // Both constructors register the listener, so injection happens whichever one a subclass
    // calls.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        // Context-available listeners fire inside ComponentActivity.onCreate. As a result, fields
        // are injected before any subclass code that follows super.onCreate.
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof x7.b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private g_2 savedStateHandleHolder;

  public x7.b_2 componentManager() {
    return getComponentManager();
  }

  // Lazily creates the component manager with double-checked locking.
  public final u7.a_2 getComponentManager() {
    // The field is volatile so that the unlocked first read never sees a partly built manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected u7.a_2 createComponentManager() {
    return new u7.a_2(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so repeated or re-entrant calls do nothing.
      injected = true;
      ExperienceGoalsActivity_GeneratedInjector baseInjector = (ExperienceGoalsActivity_GeneratedInjector) generatedComponent();
      ExperienceGoalsActivity injectedActivity = (ExperienceGoalsActivity) x7.e_2.a(this);
      baseInjector.injectExperienceGoalsActivity(injectedActivity);
    }
  }

  @Override
  protected void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This stays null when the application is not an x7.b_2, because initSavedStateHandleHolder
    // then assigns nothing.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return t7.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
