package mx.com.caldalor;

import android.app.Application;

import generated.GeneratedComponentProvider;
import generated.UnsafeCasts;

import managers.ComponentFactory;
import managers.ComponentManager;

import modules.ApplicationContextModule;

/** Base class of {@link App} that builds the singleton component and injects the app. */
public abstract class Hilt_App extends Application implements GeneratedComponentProvider {

  private boolean injected = false;

  /**
   * Builds SingletonC with this Application wrapped in an ApplicationContextModule.
   */
  private final ComponentManager componentManager =
      new ComponentManager(
          new ComponentFactory() {
            @Override
            public Object get() {
              return DaggerApp_HiltComponents_SingletonC.builder()
                      .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
                      .build();
            }
          });

  @Override
  public final ComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void hiltInternalInject() {
    // The flag limits injection to one run per instance, whatever the number of calls.
    if (!injected) {
      injected = true;
      ((App_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so injected fields are set when control returns to
    // the subclass.
    hiltInternalInject();
    super.onCreate();
  }
}
