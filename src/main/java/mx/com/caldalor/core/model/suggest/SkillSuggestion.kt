/*
 * Skill suggestion response mapped by Gson that combines similar results, a suggested list that
 * defaults to empty, and the query.
 */
package mx.com.caldalor.core.model.suggest

import com.google.gson.annotations.SerializedName

data class SkillSuggestion(

	@SerializedName("similar")
	val similar: Similar,

	@SerializedName("suggested")
	val suggested: List<SuggestedSkillItem> = emptyList(),

	@SerializedName("query")
	val query: SkillQuery
)
