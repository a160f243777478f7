package mx.com.caldalor;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import contextaware.OnContextAvailableListener;

import generated.ComponentManagerOwner;
import generated.GeneratedComponentProvider;
import generated.UnsafeCasts;

import managers.ActivityComponentManager;
import managers.SavedStateHandleHolder;

import viewmodels.HiltViewModelFactory;

/** Base class of {@link QrCodeReaderActivity} that injects it once a context is available. */
abstract class Hilt_QrCodeReaderActivity extends AppCompatActivity implements GeneratedComponentProvider {
  /**
   * volatile for double-checked locking, so a reader outside the lock never sees a half-built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_QrCodeReaderActivity() {
    _initHiltInternal();
  }

  Hilt_QrCodeReaderActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Checked again under the lock so that racing threads create only one
    // ActivityComponentManager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Create the ActivityComponentManager. Subclasses can override to create custom instances. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    // The holder is taken only when the Application is a ComponentManagerOwner. Otherwise it stays
    // null and onDestroy skips clear().
    if (getApplication() instanceof ComponentManagerOwner) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder receives this activity's default view model creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models go through HiltViewModelFactory, which receives the superclass factory.
    return HiltViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Runs once, even though both the context listener and direct callers can reach this method.
    if (!injected) {
      injected = true;
      ((QrCodeReaderActivity_GeneratedInjector) generatedComponent()).injectQrCodeReaderActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate(), once the activity is set up.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the Application is not a ComponentManagerOwner. The holder is cleared only after
    // super.onDestroy().
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
