package mx.com.caldalor.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Same fields and table shape as SubCategory, stored in the categories database.
 */
@Entity(tableName = "subcategories")
data class SubcategoriesItem(
    @ColumnInfo(name = "id_parent")
    val idParent: String,
    val description: String,
    @PrimaryKey
    val id: String
)
