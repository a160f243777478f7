package mx.com.caldalor.notifications.detailappointment;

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
 * Base for MessageDetailAppointmentActivity. It builds its component manager lazily and injects
 * the subclass at most once, after a context becomes available.
 */
public abstract class Hilt_MessageDetailAppointmentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * This is volatile so the unlocked null check in getComponentManager sees a fully constructed
   * instance.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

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
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Provides access to the underlying component manager for the activity.
   */
  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  /**
   * Returns the component manager associated with this activity, creating it if it does not
   * already exist.
   */
  public final ActivityComponentManager getComponentManager() {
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
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Gets the generated component to be used to inject this activity.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    // When the application does not implement GeneratedComponentManager, the holder stays null and onDestroy skips
    // releasing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
      this.savedStateHandleHolder.clear();
    }
  }

  /**
   * Injects the activity that is using this as its base class, at most once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MessageDetailAppointmentActivity_GeneratedInjector) generatedComponent()).injectMessageDetailAppointmentActivity((MessageDetailAppointmentActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
