/*
 * Base activity that injects ExperienceDetailActivity's dependencies and routes its view models
 * through Hilt's factory. A context-available listener registered in the constructor triggers
 * inject() once; inject() gets the component from a lazily created ActivityComponentManager and
 * hands the activity to the injector interface. onCreate prepares the SavedStateHandleHolder from
 * that same manager after the superclass has run, and onDestroy clears it.
 */
package mx.com.caldalor.resume.experience;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExperienceDetailActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in getActivityComponentManager() publishes a fully
   * built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject() so that a repeated context-available callback does not inject the fields a
   * second time.
   */
  private boolean injected = false;

  Hilt_ExperienceDetailActivity() {
    _initHiltInternal();
  }

  Hilt_ExperienceDetailActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Registering in the constructor makes injection run when the context becomes available, during
   * super.onCreate, so subclass code after that call already sees injected fields.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public GeneratedComponentManager componentManager() {
    return getActivityComponentManager();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // The first, unlocked read skips the lock once a manager exists. The second read, under the
    // lock, stops two racing threads from each creating a manager.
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
   * Subclasses may override this to supply another manager; thanks to the locked check it is
   * called at most once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    // The holder is set up only when the Application is itself a component manager; otherwise the
    // field stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
      // Extras are filled only when the holder reports invalid, so a holder that is already valid
      // keeps the extras it has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, which by then has fired the listener and created the component
    // manager this method reads.
    initSavedStateHandleHolder();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt-bound view models for this activity come from the
    // component, with the superclass factory as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers apps whose Application is not a GeneratedComponentManager, where
    // initSavedStateHandleHolder never assigns the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a reentrant inject() returns at once.
      // UnsafeCasts.unsafeCast lets this base class pass itself as the concrete
      // ExperienceDetailActivity.
      injected = true;
      ((ExperienceDetailActivity_GeneratedInjector) this.generatedComponent()).injectExperienceDetailActivity((ExperienceDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
