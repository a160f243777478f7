package mx.com.caldalor.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id_subcategory is the primary key, so inserting an existing id conflicts.
 */
@Entity(tableName = "occ_subcategories")
data class SubCategory(
    @PrimaryKey()
    @ColumnInfo(name = "id_subcategory")
    val id: String,
    @ColumnInfo(name = "id_category")
    val idParent: String,
    @ColumnInfo(name = "description")
    val description: String
)
