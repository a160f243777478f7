/*
 * Application base that gives an ApplicationComponentManager a supplier for the root component. In
 * onCreate it injects the app through that component before Application.onCreate runs.
 */
package mx.com.caldalor;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/** Base class of {@link App} that builds the singleton component and injects the app. */
public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {

  private boolean injected = false;

  /**
   * The supplier builds the root component through DaggerApp_HiltComponents_SingletonC, passing
   * this application to ApplicationContextModule; the manager decides when to call it.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return DaggerApp_HiltComponents_SingletonC.builder()
                      .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
                      .build();
            }
          });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void hiltInternalInject() {
    // The flag limits injection to one run. The cast holds because SingletonC implements
    // App_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((App_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injecting first means the app's dependencies are already set when Application.onCreate runs.
    hiltInternalInject();
    super.onCreate();
  }
}
