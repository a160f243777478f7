/*
 * Keeps searches in recent_search. Reads list rows highest id first, and getIfExistRecentSearchId
 * checks all seven fields so a caller can tell whether a search is already stored.
 */
package mx.com.caldalor.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import mx.com.caldalor.core.database.entity.RecentSearchEntity

@Dao
interface RecentSearchDao {
    //Get
    @Query("SELECT * FROM recent_search ORDER BY id DESC")
    fun getRecentSearches(): List<RecentSearchEntity>

    @Query("SELECT * FROM recent_search WHERE id = :id")
    fun getRecentSearch(id: Int): RecentSearchEntity

    /**
     * Returns null when no row matches. A stored NULL in any of these columns never equals a
     * parameter, so that row is never found.
     */
    @Query("SELECT id FROM recent_search WHERE key_word = :keyWord AND location = :location AND place_id = :placeId AND latitude = :lat AND longitude = :lon AND ratio = :ratio AND facets = :facets")
    fun getIfExistRecentSearchId(keyWord: String, location: String, placeId: String, lat: String, lon: String, ratio: String, facets: String): Int?

    //Insert
    @Insert
    fun insertRecentSearch(recentSearchEntity: RecentSearchEntity)

    /**
     * Uses the default abort strategy in one transaction, so a stored id makes the whole list
     * fail.
     */
    @Insert
    fun insertRecentSearches(recentSearchEntity: List<RecentSearchEntity>)

    //Delete
    @Query("DELETE FROM recent_search WHERE id IN (:ids)")
    fun deleteRecentSearch(ids: List<Int>)

    /**
     * Clears the whole history.
     */
    @Query("DELETE FROM recent_search")
    fun deleteAllRecentSearches()
}
