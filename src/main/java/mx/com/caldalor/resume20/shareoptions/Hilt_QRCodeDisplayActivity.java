/*
 * Prepares QRCodeDisplayActivity for injection and for ViewModel creation. Both constructors
 * register a listener that calls inject() when the context becomes available. inject() takes the
 * component from a lazily created ActivityComponentManager and runs a single time. onCreate
 * fetches a SavedStateHandleHolder from that manager and onDestroy clears it. The default
 * ViewModel factory is routed through DefaultViewModelFactories.
 */
package mx.com.caldalor.resume20.shareoptions;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_QRCodeDisplayActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  // Lazily created component manager
  private volatile ActivityComponentManager componentManager;

  // Used to ensure synchronization on the component manager's creation.
  private final Object componentManagerLock = new Object();

  /**
   * Null until onCreate runs. It stays null if the application does not implement
   * GeneratedComponentManager, which is why onDestroy checks it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  Hilt_QRCodeDisplayActivity() {
    super();
    _initHiltInternal();
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    return activityComponentManager();
  }

  /** @return The lazily created {@link ActivityComponentManager}. */
  public final ActivityComponentManager activityComponentManager() {
    // Fast path
    if (componentManager == null) {
      // The second null check under the lock stops concurrent first callers from each creating a
      // manager. The volatile field makes the finished manager visible to the unlocked fast path.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  Hilt_QRCodeDisplayActivity(int contentLayoutId) {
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
    // Only an application implementing GeneratedComponentManager gets a holder from the manager.
    // Otherwise nothing is fetched.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();

      // An invalid holder receives the activity's default ViewModel creation extras before it is
      // used.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag makes repeated calls to inject() do nothing after the first.
    if (!injected) {
      injected = true;
      ((QRCodeDisplayActivity_GeneratedInjector) generatedComponent()).injectQRCodeDisplayActivity(UnsafeCasts.<QRCodeDisplayActivity>unsafeCast(this));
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
    // Clearing here releases the holder that onCreate set up for this activity instance.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
