/*
 * Renders one row of a search result list for any item type, with the TypeSearch value deciding
 * how the generic item is cast and which text, color and click state it gets. SearchItem works
 * these three values out through the private helpers and then lays out a full-width column:
 * spacing, a padded clickable row holding the text, more spacing and a divider. A tap passes both
 * the shown text and the original item to onItemSelected. Location rows of type "HE" get an
 * uppercase label and the hint color, and cannot be tapped. The previews feed in sample text,
 * location and institution items.
 */
package mx.com.caldalor.ui.component.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import mx.com.caldalor.core.model.suggest.CoursesItem
import mx.com.caldalor.core.model.suggest.EducationDataItem
import mx.com.caldalor.core.model.suggest.SuggestedItem
import mx.com.caldalor.core.model.suggestions.LocationSuggestResult
import mx.com.caldalor.ui.theme.TokenColor

@Composable
fun <T> SearchItem(
    item: T,
    typeSearch: TypeSearch,
    onItemSelected: ((String,T) -> Unit)
) {
    // The item must be of the type that matches typeSearch; each helper casts it and throws
    // ClassCastException otherwise.
    val displayText: String = getDisplayText(item, typeSearch)
    val colorText: Color = getColorText(item, typeSearch)
    val isClickable: Boolean = getIsClickable(typeSearch, item)
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.CenterVertically)
                .clickable(enabled = isClickable) {
                    // The callback receives the already formatted text together with the raw item,
                    // so callers need not format it again.
                    onItemSelected(displayText, item)
                }
                .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 0.dp)
        ){
            Text(text = displayText, color = colorText)
        }
        Spacer(modifier = Modifier.height(16.dp))
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = TokenColor.grey200)
    }
}

private fun <T> getDisplayText(item: T, typeSearch: TypeSearch): String {
    // The when covers all five TypeSearch values as an expression, so adding an enum value
    // requires a new branch here.
    return when (typeSearch) {
        TypeSearch.LOCATION -> {
            val locationItem = item as LocationSuggestResult
            when{
                // A city row joins both names, e.g. cityName "Queretaro" and stateName "Queretaro"
                // give "Queretaro, Queretaro".
                locationItem.type == "CI" -> "${locationItem.cityName}, ${locationItem.stateName}"
                locationItem.type == "ST" -> locationItem.stateName
                // HE rows show their label in uppercase; any other unmatched type code falls back
                // to the label unchanged.
                locationItem.type == "HE" -> locationItem.label.uppercase()
                else -> locationItem.label
            }
        }
        TypeSearch.SIMPLE_TEXT -> item as String
        TypeSearch.EDUCATION_PLACE -> (item as EducationDataItem).name
        TypeSearch.EDUCATION_CAREER -> (item as CoursesItem).name
        TypeSearch.JOB_TITLE -> (item as SuggestedItem).role
    }
}

@Composable
private fun <T> getIsClickable(
    search: TypeSearch,
    item: T,
): Boolean {
    // Only location items of type HE are disabled; every other search type is always clickable.
    return when (search) {
        TypeSearch.LOCATION -> {
            (item as LocationSuggestResult).type != "HE"
        }
        else -> { true }
    }
}

@Composable
fun <T> getColorText(
    item: T,
    typeSearch: TypeSearch
) =
    when (typeSearch) {
        TypeSearch.LOCATION -> {
            val locationItem = item as LocationSuggestResult
            // This uses the same HE check as getIsClickable, so rows that cannot be tapped are
            // also shown in the hint color.
            if(locationItem.type == "HE"){
                TokenColor.colorHintSearch()
            }else{
                TokenColor.mainTextColor()
            }
        }
        else -> {
            TokenColor.mainTextColor()
        }
    }

@Preview
@Composable
fun SearchItemPreview() {
            SearchItem(
                "Item",
                TypeSearch.SIMPLE_TEXT,
                onItemSelected = { _: String, _: String -> }
            )
}

@Preview
@Composable
fun SearchItemLocationPreview() {
            SearchItem(
                locationItem,
                TypeSearch.LOCATION,
                onItemSelected = { _: String, _: LocationSuggestResult -> }
            )
}

@Preview
@Composable
fun SearchItemInstitutionPreview() {
            SearchItem(
                institutionItem,
                TypeSearch.EDUCATION_PLACE,
                onItemSelected = { _: String, _: EducationDataItem -> }
            )
}

/**
 * Its type "Location" matches none of CI, ST or HE, so the location preview takes the else branch
 * and shows the label.
 */
val locationItem = LocationSuggestResult(
    id = "CI",
    stateName = "Queretaro",
    cityName = "Queretaro",
    type = "Location"
)

val institutionItem = EducationDataItem(
    id = "1",
    name = "Instituto Tecnológico de Tijuana",
    campus = null,
    rueId = ""
)
