package mx.com.caldalor.cveverywhere;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import u7.a_2;
import u7.g_2;

import x7.b_2;
import x7.c_2;
import x7.e_2;

public abstract class Hilt_CVEverywhereActivity extends AppCompatActivity implements c_2 {
  /**
   * volatile so the double-checked lock below publishes a fully built manager to other threads.
   */
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private g_2 savedStateHandleHolder;

  public b_2 componentManager() {
    return activityComponentManager();
  }

  public final a_2 activityComponentManager() {
    // First check skips the lock once set. The second stops two racing threads from each creating
    // a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  private void _initHiltInternal() {
    // Injection is deferred until a context is available, which ComponentActivity signals inside
    // onCreate. Fields are therefore set once the subclass's super.onCreate returns.
    addOnContextAvailableListener(new d.b_2() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        }
    );
  }

  Hilt_CVEverywhereActivity() {
    _initHiltInternal();
  }

  Hilt_CVEverywhereActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  protected void inject() {
    // Guards against a second injection if the listener fires again.
    if (!injected) {
      injected = true;
      ((CVEverywhereActivity_GeneratedInjector) this.generatedComponent()).injectCVEverywhereActivity((CVEverywhereActivity) e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return t7.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so injection has already happened.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null when the application is not a b_2; the check avoids a NullPointerException.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof b_2) {
      savedStateHandleHolder = activityComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }
}
