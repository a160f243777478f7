/*
 * Hands the dependency graph the unconfined coroutine dispatcher from DispatchersModule. The
 * factory keeps no state, so one shared instance serves every request.
 */
package mx.com.caldalor.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchersModule_ProvidesUnconfinedDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    // Calls the module again on each get; this factory caches nothing.
    return providesUnconfinedDispatcher();
  }

  public static DispatchersModule_ProvidesUnconfinedDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesUnconfinedDispatcher() {
    // Fails with an exception when the module returns null.
    return Preconditions.checkNotNullFromProvides(DispatchersModule.INSTANCE.providesUnconfinedDispatcher());
  }

  private static final class InstanceHolder {
    private static final DispatchersModule_ProvidesUnconfinedDispatcherFactory INSTANCE = new DispatchersModule_ProvidesUnconfinedDispatcherFactory();
  }
}
