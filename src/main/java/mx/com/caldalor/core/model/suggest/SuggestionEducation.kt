/*
 * Wraps the suggestion items read by Gson from a "suggestions" JSON field, which may be null.
 */
package mx.com.caldalor.core.model.suggest

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuggestionEducation(
	@field:SerializedName("suggestions")
	val suggestions: List<SuggestionsItem>?
) : Parcelable
