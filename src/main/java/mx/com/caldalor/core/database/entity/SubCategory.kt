package mx.com.caldalor.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is the primary key, so inserting an existing id conflicts.
 */
@Entity(tableName = "subcategories")
data class SubCategory(
    @PrimaryKey()
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "id_parent")
    val idParent: String,
    @ColumnInfo(name = "description")
    val description: String
)
