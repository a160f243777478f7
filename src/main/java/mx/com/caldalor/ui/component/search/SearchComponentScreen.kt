/*
 * Builds a full-screen search picker in Compose. SearchComponentScreen collects the view model's
 * state, passes it the search type and an optional starting education item, and hands the query
 * text and its change handler to SearchForm. SearchForm stacks a back bar, the search input and a
 * separator card. Below them it shows a progress bar or a results list drawn by RecyclerResults,
 * depending on the state, and then a card where SearchBody may show a description. Remembered
 * flags shared inside SearchForm turn a background tap or a scroll of the results into clearing
 * focus from the field. The previews call SearchForm directly with fixed states and the sample
 * lists.
 */
package mx.com.caldalor.ui.component.search

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.delay
import mx.com.caldalor.R
import mx.com.caldalor.core.model.suggest.EducationDataItem
import mx.com.caldalor.core.model.suggestions.LocationSuggestResult
import mx.com.caldalor.ui.component.NavigationBackBarWithTitle
import mx.com.caldalor.ui.component.SearchListInput
import mx.com.caldalor.ui.theme.TokenColor

/**
 * Sample location rows for the results preview. All four use the id "1"; the list is shown without
 * item keys, so the repeated ids do not clash in the LazyColumn.
 */
val mockLocations: List<LocationSuggestResult> = listOf(
    LocationSuggestResult("1",
        "HE","","",
        "Estados"),
    LocationSuggestResult("1",
        "ST","Mexicali",
        "Baja california",
        "Mexico City, CDMX"
    ),
    LocationSuggestResult("1","HE","","",
        "Ciudades"),
    LocationSuggestResult("1",
        "CI","Mexicali de baz de nuestra madre",
        "Baja california que esta arriba de mexico ",
        "Mexico City, CDMX"
    )

)

/**
 * Two sample education items with empty lists and empty last fields, fed to the education results
 * preview.
 */
val educationDataItems: List<EducationDataItem> = listOf(
    EducationDataItem("1",
        "Instituto Tecnológico de Tijuana",
        emptyList(), ""),
    EducationDataItem(
        "2",
        "Instituto Tecnológico de ciudad valles",
        emptyList(), ""
    ),
)


/**
 * Draws the suggestions as rows in a flat, shadowed card holding a LazyColumn, or draws nothing
 * when the list is empty. Every row goes through SearchItem with the same search type and
 * selection callback. The column is hooked to the caller's nested-scroll connection so scrolling
 * the rows can take focus away from the search field.
 */
@Composable
fun <T> RecyclerResults(
    typeSearch: TypeSearch,
    suggestionList: List<T>,
    selectedItem: (String, T) -> Unit,
    nestedScrollConnection: NestedScrollConnection
) {
    // Keyed on the list instance, so a new list from the state replaces it while recompositions
    // with the same list reuse it; the order is kept exactly as given.
    val orderedList = remember(suggestionList) { suggestionList }
    // An empty list renders nothing, so neither the card nor its shadows appear.
    if (suggestionList.isNotEmpty()) {
        // Every elevation is zero, so the card never lifts on press or hover; its visible depth
        // comes only from the two stacked shadow modifiers.
        ElevatedCard(
            colors = CardDefaults.elevatedCardColors(
                containerColor = TokenColor.colorBackground(),
            ),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                focusedElevation = 0.dp,
                hoveredElevation = 0.dp,
                draggedElevation = 0.dp,
                disabledElevation = 0.dp
            ),
            shape = RectangleShape,
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    12.dp,
                    ambientColor = TokenColor.shadow,
                    spotColor = TokenColor.shadow,
                )
                .shadow(
                    1.dp,
                    ambientColor = TokenColor.shadow2,
                    spotColor = TokenColor.shadow2,
                ),
        ) {
            // fillMaxSize lets the list take all the height the card is given.
            LazyColumn(modifier = Modifier
                .fillMaxSize()
                .background(TokenColor.colorBackground())
                .nestedScroll(nestedScrollConnection)) {
                // No key is passed, so rows are tracked by position.
                items(orderedList) { item ->
                    SearchItem(item, typeSearch, selectedItem)
                }
            }
        }

    }
}

/**
 * Joins the view model to SearchForm. The state starts as null, so until the first emission
 * neither results nor progress are drawn. setTypeSearch and setInitialEducationData run on each
 * recomposition of this function, with the enum ordinal and a possibly null resultItem. The
 * (String, Any) callback is accepted where RecyclerResults expects (String, T), since any T is an
 * Any.
 */
@Composable
fun SearchComponentScreen(
    viewModel: SearchComponentViewModel = hiltViewModel(),
    typeSearch: TypeSearch,
    title: Int,
    description: Int,
    selectedItem: (String, Any) -> Unit,
    resultItem: EducationDataItem?,
    onBackClick: () -> Unit
) {
    val searchComponentSate by viewModel.state.collectAsStateWithLifecycle(initialValue = null)
    viewModel.setTypeSearch(typeSearch.ordinal)
    viewModel.setInitialEducationData(resultItem)
    // The query travels as a pair of current text and change handler, so SearchForm needs no
    // view-model type and previews can pass fixed text with a no-op.
    SearchForm(
        title = title,
        description = description,
        search = typeSearch,
        searchComponentState = searchComponentSate,
        query = Pair(viewModel.query, viewModel::onQueryChange),
        selectedItem = selectedItem,
        onBackClick = onBackClick,
    )
}

@Composable
private fun SearchForm(
    title: Int,
    description: Int,
    search: TypeSearch,
    searchComponentState: SearchComponentState?,
    query: Pair<String, (String) -> Unit>,
    selectedItem: (String, Any) -> Unit,
    onBackClick: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // Starts true so the description shows at first. Loading and every success branch set it
    // false, Error sets it back to true, and null leaves it as it was.
    val isEmptyList = remember { mutableStateOf(true) }
    // Armed each time a success list is composed; the first pre-scroll afterwards uses it up, so
    // one arming causes at most one focus clear.
    val isScrolling = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }


    // Destructured state: the first value is read at the end of SearchForm, and setting it true
    // through the second asks that block to clear focus and reset it.
    val (keyboardVisible, onKeyboardStateChange) = remember { mutableStateOf(false) }

    val focusManager = LocalFocusManager.current
    // Not set to false anywhere in this function, so the effect below always requests focus.
    val showKeyboard = remember {
        mutableStateOf(true)
    }

    // Obtener el KeyboardController
    val keyboard = LocalSoftwareKeyboardController.current

    // Solicitar enfoque y mostrar el teclado al cargar el Composable
    LaunchedEffect(focusRequester) {
        // The effect is keyed on the remembered focusRequester, so it runs once when SearchForm
        // enters composition.
        if (showKeyboard.value) {
            focusRequester.requestFocus()
            // The pause gives the field time to take focus before the keyboard is asked to show; a
            // null controller just skips the show.
            delay(100) // Puedes ajustar el tiempo si es necesario
            keyboard?.show()
        }
    }

    // Al desplazar los resultados se quita el foco del campo de búsqueda
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Reacts only while armed and disarms at once, so continued scrolling does not
                // keep clearing focus until a success state re-arms the flag.
                if (isScrolling.value) {
                    onKeyboardStateChange(true)
                    isScrolling.value = false
                }
                // Returning Offset.Zero consumes none of the scroll, so the list still scrolls
                // normally.
                return Offset.Zero
            }
        }
    }

    // A tap on any empty area of the column, with no ripple, requests a focus clear through the
    // same flag the scroll uses.
    Column(
        modifier = Modifier
            .fillMaxSize()

            .background(TokenColor.colorBackgroundSecondary())
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                role = null
            ) {
                onKeyboardStateChange(true)
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NavigationBackBarWithTitle(
            title = title,
            onBackClick = onBackClick,
        )
        SearchListInput(
            Modifier
                .fillMaxWidth(),
            R.string.search_list_description,
            query.first,
            { query.second(it) },
            {
                // A true value drops focus from the field; false clears the query through the same
                // handler and puts focus back on the field.
                if (it) {
                    focusManager.clearFocus()
                } else {
                    query.second("")
                    focusRequester.requestFocus()
                }
            },
            focusRequester
        )
        // An empty card with a fixed 3.dp elevation and shadows, used only as a divider under the
        // input.
        ElevatedCard(
            colors = CardDefaults.elevatedCardColors(
                containerColor = TokenColor.colorBackgroundSecondary(),
            ),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = 3.dp,
                pressedElevation = 3.dp,
                focusedElevation = 3.dp,
                hoveredElevation = 3.dp,
                draggedElevation = 3.dp,
                disabledElevation = 3.dp
            ),
            shape = RectangleShape,
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    12.dp,
                    ambientColor = TokenColor.shadow,
                    spotColor = TokenColor.shadow
                )
                .shadow(
                    1.dp,
                    ambientColor = TokenColor.shadow2,
                    spotColor = TokenColor.shadow2
                ),
        ) {}
        // Each success branch arms scrolling and hides the description before drawing its list.
        // Error shows the description but no list, and null or any other state leaves both flags
        // untouched.
        when (searchComponentState) {
            SearchComponentState.Error -> {
                isEmptyList.value = true
            }

            is SearchComponentState.SuccessInstitution -> {
                isEmptyList.value = false
                isScrolling.value = true
                RecyclerResults(
                    typeSearch = search,
                    suggestionList = searchComponentState.list,
                    selectedItem = selectedItem,
                    nestedScrollConnection = nestedScrollConnection
                )
            }

            is SearchComponentState.SuccessLocation -> {
                isScrolling.value = true
                isEmptyList.value = false
                RecyclerResults(
                    typeSearch = search,
                    suggestionList = searchComponentState.list,
                    selectedItem = selectedItem,
                    nestedScrollConnection = nestedScrollConnection
                )
            }

            is SearchComponentState.SuccessCareer -> {
                isScrolling.value = true
                isEmptyList.value = false
                RecyclerResults(
                    typeSearch = search,
                    suggestionList = searchComponentState.list,
                    selectedItem = selectedItem,
                    nestedScrollConnection = nestedScrollConnection
                )
            }

            // The description is hidden so only the progress bar shows while results load.
            SearchComponentState.Loading -> {
                isEmptyList.value = false
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.primary,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant
                )
            }

            is SearchComponentState.SuccessJobPosition -> {
                isScrolling.value = true
                isEmptyList.value = false
                RecyclerResults(
                    typeSearch = search,
                    suggestionList = searchComponentState.list,
                    selectedItem = selectedItem,
                    nestedScrollConnection = nestedScrollConnection
                )
            }

            // Null means the flow has not emitted yet.
            null -> {}

            else -> {}
        }
        // This card fills whatever height is left and hosts SearchBody, which may be blank.
        ElevatedCard(
            colors = CardDefaults.elevatedCardColors(
                containerColor = TokenColor.colorBackground(),
            ),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                focusedElevation = 0.dp,
                hoveredElevation = 0.dp,
                draggedElevation = 0.dp,
                disabledElevation = 0.dp
            ),
            shape = RectangleShape,
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    12.dp,
                    ambientColor = TokenColor.shadow,
                    spotColor = TokenColor.shadow
                )
                .shadow(
                    1.dp,
                    ambientColor = TokenColor.shadow2,
                    spotColor = TokenColor.shadow2
                ),
        ) {
            SearchBody(isEmptyList = isEmptyList.value, description = description)
        }

    }
    // Checked at the end of each composition; once a tap or scroll sets the flag, focus is cleared
    // and the flag reset, which causes one more recomposition with it false.
    if (keyboardVisible) {
        focusManager.clearFocus()
        onKeyboardStateChange(false)
    }
}

/**
 * Fills the remaining area with background and, only when the list is empty, shows the description
 * centered. maxWidth from BoxWithConstraints sets the text's minimum width, so it spans the whole
 * box.
 */
@Composable
private fun SearchBody(
    isEmptyList: Boolean,
    @StringRes description: Int,
) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(TokenColor.colorBackground()),
        contentAlignment = Alignment.Center
    ) {
        if (isEmptyList) {
            Text(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .defaultMinSize(minWidth = maxWidth),
                text = stringResource(description),
                textAlign = TextAlign.Center,
                color = TokenColor.mainTextColor(),
            )
        }
    }
}

/**
 * Null state: the description stays visible and neither progress nor results are drawn.
 */
@Preview
@Composable
fun AutoCompleteSearchPreview() {
    SearchForm(
        searchComponentState = null,
        query = Pair("", {}),
        selectedItem = { _, _ -> },
        onBackClick = {},
        description = R.string.search_popup_description_location,
        search = TypeSearch.LOCATION,
        title = R.string.search_popup_main_title_location

    )
}

/**
 * Loading state with a partial query, showing the progress bar and no description.
 */
@Preview
@Composable
fun AutoCompleteSearchLoadingPreview() {
    SearchForm(
        searchComponentState = SearchComponentState.Loading,
        query = Pair("Vall", {}),
        selectedItem = { _, _ -> },
        onBackClick = {},
        description = R.string.search_popup_description_location,
        search = TypeSearch.LOCATION,
        title = R.string.search_popup_main_title_location

    )
}

/**
 * Location results from the sample list, drawn as LOCATION rows.
 */
@Preview
@Composable
fun AutoCompleteSearchWithResultsPreview() {
    SearchForm(
        searchComponentState = SearchComponentState.SuccessLocation(mockLocations),
        query = Pair("Baja", {}),
        selectedItem = { _, _ -> },
        onBackClick = {},
        description = R.string.search_popup_description_location,
        search = TypeSearch.LOCATION,
        title = R.string.search_popup_main_title_location

    )
}

/**
 * Institution results using the education samples; it reuses the location strings while passing
 * EDUCATION_PLACE as the type.
 */
@Preview
@Composable
fun AutoCompleteSearchWithResultsEducationPreview() {
    SearchForm(
        searchComponentState = SearchComponentState.SuccessInstitution(educationDataItems),
        query = Pair("Insti", {}),
        selectedItem = { _, _ -> },
        onBackClick = {},
        description = R.string.search_popup_description_location,
        search = TypeSearch.EDUCATION_PLACE,
        title = R.string.search_popup_main_title_location

    )
}
