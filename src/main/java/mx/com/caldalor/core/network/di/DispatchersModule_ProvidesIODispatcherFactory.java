/*
 * Hands the dependency graph the IO coroutine dispatcher that DispatchersModule provides, through
 * a single shared factory.
 */
package mx.com.caldalor.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchersModule_ProvidesIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIODispatcher();
  }

  public static DispatchersModule_ProvidesIODispatcherFactory create() {
    // Returns the same instance every time; it is built the first time InstanceHolder is used.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesIODispatcher() {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // dispatcher.
    return Preconditions.checkNotNullFromProvides(DispatchersModule.INSTANCE.providesIODispatcher());
  }

  private static final class InstanceHolder {
    private static final DispatchersModule_ProvidesIODispatcherFactory INSTANCE = new DispatchersModule_ProvidesIODispatcherFactory();
  }
}
