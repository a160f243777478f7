/*
 * Draws one tappable row of a selection list, plus a preview that uses a sample education level.
 * SelectorItem gets its label from getDisplayText, which casts the generic item to the model class
 * matching the TypeSelector and reads its description. A tap hands the same item back through
 * onItemSelected. Callers must pair each item with its matching TypeSelector, or the cast throws
 * ClassCastException during composition.
 */
package mx.com.caldalor.ui.component.selector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mx.com.caldalor.core.model.categories.CategoriesItem
import mx.com.caldalor.core.model.categories.SubcategoriesItem
import mx.com.caldalor.core.model.lookup.EducationLevelItem
import mx.com.caldalor.ui.theme.TokenColor

/**
 * Sample data read only by EducationItemPreview.
 */
val mockItem = EducationLevelItem("8", "Universitario titulado")

@Composable
fun EducationItemPreview() {
    SelectorItem(
        mockItem,
        TypeSelector.EDUCATION_LEVEL,
    ) {

    }
}

@Composable
fun <T> SelectorItem(
    item: T,
    typeSelector: TypeSelector,
    onItemSelected: (T) -> Unit
) {
    // Recomputed on every recomposition, so a changed item or selector type shows up right away.
    val displayText = getDisplayText(item, typeSelector)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 16 dp spacers above and below sit outside the clickable Row, so those strips ignore
        // taps.
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.CenterVertically)
                .clickable {
                    onItemSelected(item)
                }.padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = displayText,
                color = TokenColor.mainTextColor()
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Drawn after every item, including the last one in a list.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = TokenColor.grey200
        )
    }
}

private fun <T> getDisplayText(
    item: T,
    typeSelector: TypeSelector
): String {
    // The when covers all three enum constants, so adding a TypeSelector constant needs a new
    // branch here.
    return when (typeSelector) {
        TypeSelector.EDUCATION_LEVEL -> (item as EducationLevelItem).description
        TypeSelector.SPECIALTY_WORK -> (item as CategoriesItem).description
        TypeSelector.SPECIALTY_AREA -> (item as SubcategoriesItem).description
    }
}
