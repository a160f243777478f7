package mx.com.caldalor;

// Injector interface that the activity's component implements.
public interface MainActivity_GeneratedInjector {
  /** Injects dependencies into the given {@link MainActivity}. */
  void injectMainActivity(MainActivity mainActivity);
}
