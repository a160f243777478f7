package mx.com.caldalor;

// Injector interface that the app's component implements.
public interface App_GeneratedInjector {
  /** Injects dependencies into the given {@link App}. */
  void injectApp(App app);
}
