package mx.com.caldalor.helper.catalogs

import androidx.room.Entity
import androidx.room.PrimaryKey

import t6.c_2

/**
 * One row of the categories table, keyed by the id string from the server.
 */
@Entity(tableName = "categories")
data class CategoriesItem(

    @c_2("description")
    val description: String,

    @c_2("id")
    @PrimaryKey
    val id: String
)
