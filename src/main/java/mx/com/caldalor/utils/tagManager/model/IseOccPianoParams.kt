/*
 * Holds optional user and search values as nullable strings, plus a page number that defaults to
 * 0.
 */
package mx.com.caldalor.utils.tagManager.model

data class IseOccPianoParams(
	val userId: String? = null,
	val keyword: String? = null,
	val page: Int = 0,
	val location: String? = null,
	val salary: String? = null,
	val date: String? = null,
	val situation: String? = null,
	val hiring: String? = null,
	val education: String? = null
)
