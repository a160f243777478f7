/*
 * Shows a titled, closable screen that lists lookup items from a view model and reports the item
 * the user taps. SelectorComponentScreen gives the view model the selector type and id, then
 * passes its state and an updateList callback to SelectorList. SelectorList calls that callback
 * during composition until a Loading or populated state arrives. It then draws a progress bar or a
 * list for the state. While the list scrolls, a nested scroll connection makes it clear focus.
 * RecyclerEducationList is generic over the item type and draws each entry with SelectorItem.
 */
package mx.com.caldalor.ui.component.selector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mx.com.caldalor.R
import mx.com.caldalor.core.model.lookup.EducationLevelItem
import mx.com.caldalor.ui.component.NavigationCloseBarWithTitle
import mx.com.caldalor.ui.theme.TokenColor

@Composable
fun SelectorComponentScreen(
    viewModel: SelectorComponentViewModel = hiltViewModel(),
    typeSelector: TypeSelector,
    title: Int,
    id: String,
    selectedItem: (Any) -> Unit,
    onBackClick: () -> Unit
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // These setters run on every recomposition, before SelectorList calls updateList, so the type
    // and id are set before the first load request. The type travels as its ordinal, so reordering
    // TypeSelector entries changes the number the view model receives.
    viewModel.setTypeSearch(typeSelector.ordinal)
    viewModel.setId(id)
    SelectorList(
        title,
        state,
        { viewModel.updateList() },
        typeSelector,
        selectedItem,
        onBackClick
    )
}

@Composable
fun SelectorList(
    title: Int,
    state: SelectorComponentState?,
    loadList: () -> Unit,
    typeSelector: TypeSelector,
    selectedItem: (Any) -> Unit,
    onBackClick: () -> Unit
) {
    // Becomes true once state is Loading or a populated list. A null state never sets it, so
    // loadList is called again on each recomposition while state stays null.
    var isLoading by remember {
        mutableStateOf(false)
    }
    var isScrolling by remember {
        mutableStateOf(false)
    }
    // Set by the scroll connection and read at the end of composition, where a true value clears
    // focus and resets it.
    val (keyboardState, onKeyboardStateChange) = remember {
        mutableStateOf(false)
    }
    val focusManager = LocalFocusManager.current
    // Request the list until a state has been shown once
    if (!isLoading)
        loadList()
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * A vertical pre-scroll sets isScrolling, which asks for the keyboard to be hidden and
             * clears the flag again, so this happens once per flag.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (available.y != 0f) isScrolling = true
                val hasChanged = isScrolling
                if (hasChanged) {
                    // This writes Compose state, so SelectorList recomposes and runs the
                    // clearFocus block at its end.
                    onKeyboardStateChange(true)
                    isScrolling = false
                }
                // Consuming nothing leaves the whole scroll delta to the LazyColumn, so the list
                // still scrolls normally.
                return Offset.Zero
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(TokenColor.colorBackground())
    ) {
        NavigationCloseBarWithTitle(
            modifier = Modifier.background(TokenColor.colorBackgroundSecondary()),
            title = title,
            onBackClick = onBackClick
        )
        when (state) {
            SelectorComponentState.Loading -> {
                // Writing isLoading here stops the loadList call at the top on later
                // recompositions.
                isLoading = true
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.primary,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant
                )
            }

            is SelectorComponentState.PopulateEducationList -> {
                isLoading = true
                // All three populated states reuse the same generic list. T is inferred from each
                // state's list, and selectedItem, typed (Any) -> Unit, accepts any T.
                RecyclerEducationList(
                    list = state.list,
                    selectedItem = selectedItem,
                    typeSelector = typeSelector,
                    nestedScrollConnection
                )
            }

            is SelectorComponentState.PopulateSpecialtyWorkList -> {
                isLoading = true
                RecyclerEducationList(
                    list = state.list,
                    selectedItem = selectedItem,
                    typeSelector = typeSelector,
                    nestedScrollConnection
                )
            }

            is SelectorComponentState.PopulateSpecialtyAreaList -> {
                isLoading = true
                RecyclerEducationList(
                    list = state.list,
                    selectedItem = selectedItem,
                    typeSelector = typeSelector,
                    nestedScrollConnection
                )
            }

            // No view model state yet: only the title bar is drawn, and loadList keeps firing on
            // recomposition.
            null -> {}
        }
    }
    // Hide the keyboard once scrolling has flagged it
    if (keyboardState) {
        focusManager.clearFocus()
        onKeyboardStateChange(false)
    }
}

@Composable
fun <T> RecyclerEducationList(
    list: List<T>,
    selectedItem: (T) -> Unit,
    typeSelector: TypeSelector,
    nestedScrollConnection: NestedScrollConnection
) {
    // Keyed on list, so a new list instance replaces the remembered one. Items are shown in the
    // order given, with no sorting.
    val orderedList = remember(list) { list }
    // An empty list draws nothing below the title bar, not even a placeholder.
    if(orderedList.isNotEmpty()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(TokenColor.colorBackground())
                .nestedScroll(nestedScrollConnection)
        ) {
            // SelectorItem's onItemSelected reports the tapped item to the caller.
            items(orderedList) { item ->
                SelectorItem(
                    item,
                    typeSelector,
                    onItemSelected = { selectedItem(item) }
                )
            }
        }
    }
}


/**
 * Fixed sample items for the populated preview. No network or view model is needed.
 */
val mockEducationList = listOf(
    EducationLevelItem("100", "Secundaria"),
    EducationLevelItem("200", "Bachillerato"),
    EducationLevelItem("300", "Técnico"),
    EducationLevelItem("400", "Universitario sin titulo"),
    EducationLevelItem("500", "Posgrado"),
    EducationLevelItem("600", "No especificado"),
    EducationLevelItem("700", "Universitario titulado"),
)


@Preview(showBackground = true)
@Composable
fun SelectorLoadingComponentScreenPreview() {
    // Renders the progress bar state. loadList is a no-op, so setting isLoading has no visible
    // effect here.
    SelectorList(
        title = R.string.text_label_education_level_applicant,
        SelectorComponentState.Loading,
        loadList = {},
        TypeSelector.EDUCATION_LEVEL,
        { _ -> },
        {}
    )
}

@Preview(showBackground = true)
@Composable
fun SelectorComponentScreenPreview() {
    // Renders the null state, which shows the title bar only.
    SelectorList(
        title = R.string.text_label_education_level_applicant,
        null,
        loadList = {},
        TypeSelector.EDUCATION_LEVEL,
        { _ -> },
        {}
    )
}

@Preview(showBackground = true)
@Composable
fun SelectorComponentScreenPopulatePreview() {
    // Renders the education list branch with the sample items. Taps are ignored by the empty
    // lambda.
    SelectorList(
        title = R.string.text_label_education_level_applicant,
        SelectorComponentState.PopulateEducationList(mockEducationList),
        loadList = {},
        TypeSelector.EDUCATION_LEVEL,
        { _ -> },
        {}
    )
}
