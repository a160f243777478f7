/*
 * Room entity for the categories table; id is the primary key.
 */
package mx.com.caldalor.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "categories")
data class CategoriesItem(
    val description: String,
    @PrimaryKey
    val id: String
)
