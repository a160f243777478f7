/*
 * Builds the Room database under DB_NAME and hands out the recent-search and facets DAOs of the
 * instance passed in.
 */
package mx.com.caldalor.core.database.dao

import android.app.Application
import androidx.room.Room
import mx.com.caldalor.core.database.OccDatabase

object EntityDIModule {

    private const val DB_NAME = "occ.db"

    fun provideRecentSearchDao(occDatabase: OccDatabase): RecentSearchDao = occDatabase.recentSearchDao()

    fun provideFacetsDao(occDatabase: OccDatabase): FacetsDao = occDatabase.facetsDao()

    fun provideOccDatabase(application: Application) : OccDatabase {
        // No migration fallback is set, so opening an older schema version that has no migration
        // throws.
        return Room.databaseBuilder(
            application,
            OccDatabase::class.java,
            DB_NAME
        ).build()
    }
}
