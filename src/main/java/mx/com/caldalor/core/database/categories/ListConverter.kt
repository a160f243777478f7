package mx.com.caldalor.core.database.categories

import androidx.room.TypeConverter

/**
 * Stores a list of strings as one comma-separated text column.
 */
class ListConverter {

    @TypeConverter
    fun fromList(list: List<String>?): String? = list?.joinToString(",")

    @TypeConverter
    fun toList(value: String?): List<String>? = value?.let { if (it.isEmpty()) emptyList() else it.split(",") }
}
