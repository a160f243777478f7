package mx.com.caldalor.core.database.entity

/**
 * Same fields as SubCategory, but not a Room entity, so it has no table.
 */
data class SubcategoriesItem(
    val idParent: String,
    val description: String,
    val id: String
)
