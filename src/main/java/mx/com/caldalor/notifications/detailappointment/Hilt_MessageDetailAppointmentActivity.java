package mx.com.caldalor.notifications.detailappointment;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import u7.g_2;

/**
 * Base for MessageDetailAppointmentActivity. It builds its component manager lazily and injects
 * the subclass at most once, after a context becomes available.
 */
public abstract class Hilt_MessageDetailAppointmentActivity extends AppCompatActivity implements x7.c_2 {
  /**
   * This is volatile so the unlocked null check in getComponentManager sees a fully constructed
   * instance.
   */
  private volatile u7.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private g_2 savedStateHandleHolder;

  /**
   * Set before the injection call, so a repeated context callback never injects twice.
   */
  private boolean injected = false;

  Hilt_MessageDetailAppointmentActivity() {
    _initHiltInternal();
  }

  Hilt_MessageDetailAppointmentActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is deferred to this callback instead of running in the constructor.
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Provides access to the underlying component manager for the activity.
   */
  public x7.b_2 componentManager() {
    return getComponentManager();
  }

  /**
   * Returns the component manager associated with this activity, creating it if it does not
   * already exist.
   */
  public final u7.a_2 getComponentManager() {
    // Double-checked locking: only the first caller takes the lock and creates the manager, and
    // later calls return it without locking.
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
   * Creates the component manager associated with this activity.
   */
  protected u7.a_2 createComponentManager() {
    return new u7.a_2(this);
  }

  /**
   * Gets the generated component to be used to inject this activity.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    // When the application does not implement x7.b_2, the holder stays null and onDestroy skips
    // releasing it.
    if (getApplication() instanceof x7.b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return t7.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Release the saved-state handle holder when the activity is destroyed.
    if (this.savedStateHandleHolder != null) {
      this.savedStateHandleHolder.a();
    }
  }

  /**
   * Injects the activity that is using this as its base class, at most once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MessageDetailAppointmentActivity_GeneratedInjector) generatedComponent()).injectMessageDetailAppointmentActivity((MessageDetailAppointmentActivity) x7.e_2.a(this));
    }
  }
}
