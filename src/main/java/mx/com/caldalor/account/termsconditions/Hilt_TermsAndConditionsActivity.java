package mx.com.caldalor.account.termsconditions;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import u7.g_2;

/**
 * Injection runs from a context-available listener registered in the constructor, so the fields
 * are already set once a subclass's super.onCreate() returns.
 */
public abstract class Hilt_TermsAndConditionsActivity extends AppCompatActivity implements x7.c_2 {

  private final Object componentManagerLock = new Object();
  /**
   * volatile is required for the double-checked locking below; without it, another thread could
   * see a partly built instance.
   */
  private volatile u7.a_2 componentManager;

  private boolean injected = false;

  private g_2 savedStateHandleHolder;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public x7.b_2 componentManager() {
    return getComponentManager();
  }

  public final u7.a_2 getComponentManager() {
    // Double-checked locking to ensure thread-safe lazy initialization
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. Subclasses may override this to change how the
   * component manager is created.
   */
  protected u7.a_2 createComponentManager() {
    return new u7.a_2(this);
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return t7.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  Hilt_TermsAndConditionsActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_TermsAndConditionsActivity(int contentLayoutId) {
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

  protected void inject() {
    // The flag limits injection to one run, even if the listener fires again or a subclass calls
    // inject() itself.
    if (!injected) {
      injected = true;
      ((TermsAndConditionsActivity_GeneratedInjector) generatedComponent())
          .injectTermsAndConditionsActivity((TermsAndConditionsActivity) x7.e_2.a(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so the default creation extras exist. It is skipped when the
    // application is not an x7.b_2, which leaves the holder null.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder stays null when initSavedStateHandleHolder skipped setup, so this check is
    // needed.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
