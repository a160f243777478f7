/*
 * Room entity for the categories table, keyed by id.
 */
package mx.com.caldalor.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "categories")
data class Category(
    @PrimaryKey
    val id: String,
    val description: String
)
