/*
 * Supplies a FacetsDao to dependency injection by asking EntityDIModule for one built from an
 * OccDatabase. Each get() call pulls the database from its provider and passes it to the static
 * provideFacetsDao, which throws if the module returns null. The constructor and create() only
 * store the provider.
 */
package mx.com.caldalor.core.database.dao;

import javax.inject.Provider;

import mx.com.caldalor.core.database.OccDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntityDIModule_ProvideFacetsDaoFactory implements Factory<FacetsDao> {
  private final Provider<OccDatabase> occDatabaseProvider;

  public EntityDIModule_ProvideFacetsDaoFactory(Provider<OccDatabase> occDatabaseProvider) {
    this.occDatabaseProvider = occDatabaseProvider;
  }

  @Override
  public FacetsDao get() {
    return provideFacetsDao(occDatabaseProvider.get());
  }

  public static EntityDIModule_ProvideFacetsDaoFactory create(
      Provider<OccDatabase> occDatabaseProvider) {
    return new EntityDIModule_ProvideFacetsDaoFactory(occDatabaseProvider);
  }

  public static FacetsDao provideFacetsDao(OccDatabase occDatabase) {
    return Preconditions.checkNotNullFromProvides(EntityDIModule.INSTANCE.provideFacetsDao(occDatabase));
  }
}
