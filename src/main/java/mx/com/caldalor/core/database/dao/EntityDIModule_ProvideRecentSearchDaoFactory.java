/*
 * Hands out a RecentSearchDao by asking EntityDIModule for one made from the OccDatabase its
 * provider returns. The static provideRecentSearchDao is the path get() takes, and it throws if
 * the module yields null. Nothing is cached here: each get() asks the provider again, so whether
 * instances are reused depends on that provider.
 */
package mx.com.caldalor.core.database.dao;

import javax.inject.Provider;

import mx.com.caldalor.core.database.OccDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntityDIModule_ProvideRecentSearchDaoFactory implements Factory<RecentSearchDao> {
  private final Provider<OccDatabase> occDatabaseProvider;

  public EntityDIModule_ProvideRecentSearchDaoFactory(
      Provider<OccDatabase> occDatabaseProvider) {
    this.occDatabaseProvider = occDatabaseProvider;
  }

  @Override
  public RecentSearchDao get() {
    return provideRecentSearchDao(occDatabaseProvider.get());
  }

  public static EntityDIModule_ProvideRecentSearchDaoFactory create(
      Provider<OccDatabase> occDatabaseProvider) {
    return new EntityDIModule_ProvideRecentSearchDaoFactory(occDatabaseProvider);
  }

  public static RecentSearchDao provideRecentSearchDao(OccDatabase occDatabase) {
    return Preconditions.checkNotNullFromProvides(EntityDIModule.INSTANCE.provideRecentSearchDao(occDatabase));
  }
}
