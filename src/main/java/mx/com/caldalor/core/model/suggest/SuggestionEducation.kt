package mx.com.caldalor.core.model.suggest

import B5.c_2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The list is nullable, so callers must handle null as well as empty.
 */
@Parcelize
data class SuggestionEducation(
	@field:c_2("suggestions")
	val suggestions: List<SuggestionsItem>?
) : Parcelable
