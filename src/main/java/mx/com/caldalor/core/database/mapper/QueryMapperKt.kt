/*
 * Extension functions convert CategoriesItem and SubcategoriesItem between database entity and
 * domain model, one item or a whole list at a time. Entity and domain types share simple names, so
 * the domain side is always written fully qualified. The list versions map element by element, so
 * order and size are kept and an empty list gives an empty list.
 */
@file:JvmName("QueryMapperKt")

package mx.com.caldalor.core.database.mapper

import mx.com.caldalor.core.database.entity.CategoriesItem
import mx.com.caldalor.core.database.entity.SubcategoriesItem

/**
 * Arguments are passed by position as description then id, so both constructors must keep that
 * parameter order.
 */
fun CategoriesItem.asDomain(): mx.com.caldalor.core.model.categories.CategoriesItem = mx.com.caldalor.core.model.categories.CategoriesItem(this.description, this.id)
fun mx.com.caldalor.core.model.categories.CategoriesItem.asEntity(): CategoriesItem = CategoriesItem(this.description, this.id)
fun List<CategoriesItem>.asDomain(): List<mx.com.caldalor.core.model.categories.CategoriesItem> = this.map { it.asDomain() }
fun List<mx.com.caldalor.core.model.categories.CategoriesItem>.asEntity(): List<CategoriesItem> = this.map { it.asEntity() }

// SubCategoriesItem >> Categories

fun List<SubcategoriesItem>.getListSubCategoriesItemAsDomain(): List<mx.com.caldalor.core.model.categories.SubcategoriesItem> = this.map { it.getSubCategoriesItemAsDomain() }

fun List<mx.com.caldalor.core.model.categories.SubcategoriesItem>.getListSubCategoriesItemAsEntity(): List<SubcategoriesItem> = this.map { it.getSubCategoriesItemAsEntity() }

/**
 * Arguments are passed by position as idParent, description, id, so both SubcategoriesItem
 * constructors must keep that order.
 */
fun SubcategoriesItem.getSubCategoriesItemAsDomain(): mx.com.caldalor.core.model.categories.SubcategoriesItem = mx.com.caldalor.core.model.categories.SubcategoriesItem(this.idParent, this.description, this.id)

fun mx.com.caldalor.core.model.categories.SubcategoriesItem.getSubCategoriesItemAsEntity(): SubcategoriesItem = SubcategoriesItem(this.idParent, this.description, this.id)
