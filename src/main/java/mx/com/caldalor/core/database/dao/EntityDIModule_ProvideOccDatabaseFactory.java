/*
 * Supplies the OccDatabase to dependency injection by passing the Application from its provider to
 * EntityDIModule.provideOccDatabase. get() repeats that call every time it is asked and does no
 * caching itself. Preconditions.checkNotNullFromProvides throws if the module hands back null, so
 * callers never receive a null database.
 */
package mx.com.caldalor.core.database.dao;

import javax.inject.Provider;

import android.app.Application;

import mx.com.caldalor.core.database.OccDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntityDIModule_ProvideOccDatabaseFactory implements Factory<OccDatabase> {
  private final Provider<Application> applicationProvider;

  public EntityDIModule_ProvideOccDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OccDatabase get() {
    return provideOccDatabase(applicationProvider.get());
  }

  public static EntityDIModule_ProvideOccDatabaseFactory create(
      Provider<Application> applicationProvider) {
    return new EntityDIModule_ProvideOccDatabaseFactory(applicationProvider);
  }

  public static OccDatabase provideOccDatabase(Application application) {
    return Preconditions.checkNotNullFromProvides(EntityDIModule.INSTANCE.provideOccDatabase(application));
  }
}
