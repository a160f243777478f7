/*
 * Injects TermsAndConditionsActivity as soon as its context is available and ties a saved-state
 * holder to the activity's lifecycle. One component manager is created lazily and shared by
 * generatedComponent, componentManager and inject. The constructors register a listener that calls
 * inject. inject casts the component to TermsAndConditionsActivity_GeneratedInjector and passes
 * this activity in, cast to the subclass. onCreate fetches the holder after the superclass has
 * run, and onDestroy clears it.
 */
package mx.com.caldalor.account.termsconditions;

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

public abstract class Hilt_TermsAndConditionsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  private final Object componentManagerLock = new Object();
  /**
   * volatile so the unlocked null check in getComponentManager sees a manager that is fully built
   * when another thread published it.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Lets inject do its work once per instance, however many times the context listener or a
   * subclass calls it.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking to ensure thread-safe lazy initialization
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Runs at most once per activity, because it sits inside the lock behind a second null
          // check.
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
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // Only a holder that reports itself invalid is given the activity's default creation extras;
      // a valid one keeps what it already has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so view models requested through this activity are built
    // through the Hilt activity factory.
    return DefaultViewModelFactories.getActivityFactory(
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
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the cast and injector call, so if injection throws it is not
      // attempted again.
      injected = true;
      ((TermsAndConditionsActivity_GeneratedInjector) generatedComponent())
          .injectTermsAndConditionsActivity((TermsAndConditionsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so the default creation extras exist. It is skipped when the
    // application is not an GeneratedComponentManager, which leaves the holder null.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
