package mx.com.caldalor.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One search facet; order is its place in the facet list.
 */
@Entity(tableName = "facets")
data class FacetsEntity(
    @PrimaryKey
    val id: String,
    val description: String,
    val value: String,
    val order: Int
)
