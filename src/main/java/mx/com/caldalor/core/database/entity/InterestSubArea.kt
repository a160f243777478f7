/*
 * Plain data holder with no Room annotations, so Room maps no table to it.
 */
package mx.com.caldalor.core.database.entity

data class InterestSubArea(
    val interestSubAreaId: Int,

    val interestAreaId: Int?,

    val description: String?,

    val englishDescription: String?
)
