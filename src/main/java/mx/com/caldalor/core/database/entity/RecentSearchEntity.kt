package mx.com.caldalor.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room assigns a new id on insert when id is 0. Column names are the stored schema, so renaming
 * one (even the casing of location_description) needs a migration.
 */
@Entity(tableName = "recent_search")
data class RecentSearchEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    @ColumnInfo(name = "key_word")
    val keyWord: String?,
    @ColumnInfo(name = "location")
    val location: String?,
    @ColumnInfo(name = "place_id")
    val placeId: String?,
    @ColumnInfo(name = "location_description")
    val locationDescription: String?,
    @ColumnInfo(name = "latitude")
    var latitude: String?,
    @ColumnInfo(name = "longitude")
    var longitude: String?,
    @ColumnInfo(name = "ratio")
    var ratio: String?,
    @ColumnInfo(name = "salary_description")
    var salaryDescription: String?,
    @ColumnInfo(name = "facets")
    var facets: String?,
    @ColumnInfo(name = "facets_description")
    var facetsDescription: String? = "",
    @ColumnInfo(name = "facets_count")
    var facetsCount: Int= 0
)
