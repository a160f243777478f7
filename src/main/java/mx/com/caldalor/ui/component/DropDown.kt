/*
 * Renders a single-select dropdown. A button shows the current value and a chevron, and clicking
 * it opens or closes a menu listing the given strings. The wrapping Box measures its own width on
 * layout into componentWidth, and the menu reuses that width so it lines up with the button.
 * Picking an item sets the shared selected flag, passes the string to onItemClick and closes the
 * menu. The caller supplies value and must update it itself, since the component never changes the
 * shown text.
 */
package mx.com.caldalor.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.ui.styles.TypographyStyle
import mx.com.caldalor.ui.theme.TokenColor

/**
 * The selected flag controls only the text colour. It can be hoisted by the caller or left to the
 * saveable default, and it is only ever set to true here, never reset. Dismissing the menu without
 * picking calls onDismiss, but picking an item does not.
 */
@Composable
fun SimpleDropDown(
    itemList: List<String>,
    modifier: Modifier = Modifier,
    value: String = "",
    isError: Boolean = false,
    selected: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) },
    onDismiss: (() -> Unit)? = null,
    onItemClick: (String) -> Unit
) {
    // Holds 0.dp until the first layout pass, so the menu has no set width before the Box is
    // measured.
    var componentWidth by remember {
        mutableStateOf(0.dp)
    }
    val density = LocalDensity.current
    val focusManager = LocalFocusManager.current

    // Kept with rememberSaveable, so an open menu stays open across configuration changes.
    var showDropdown by rememberSaveable { mutableStateOf(false) }

    Box(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                componentWidth = with(density) {
                    // The measured size is in pixels and is converted to dp with the current
                    // density, so 720 px at density 2.0 gives 360.dp.
                    coordinates.size.width.toDp()
                }
            }
    ) {
        // Focus is cleared before toggling, so any focused element elsewhere loses focus when the
        // dropdown is used.
        Button(
            onClick = {
                focusManager.clearFocus()
                showDropdown = !showDropdown
            },
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(containerColor = TokenColor.inputBackground()),
            border = BorderStroke(
                1.dp,
                if (isError) TokenColor.feedbackError else TokenColor.inputBorder()
            ),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weight pushes the chevron to the trailing edge. The colour shows the hint
                // shade until an item has been picked.
                Text(
                    text = value,
                    modifier = Modifier.weight(1f),
                    color = if (selected.value) TokenColor.mainTextColor() else TokenColor.colorHintInput(),
                    style = TypographyStyle().paragraph.body3
                )
                Icon(
                    // drawable resource of the trailing arrow
                    painter = painterResource(R.drawable.ic_chevron_down),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(0.dp)
                        .size(24.dp),
                    tint = TokenColor.mainTextColor()
                )
            }
        }

        // Tapping outside the menu closes it and then calls the optional onDismiss.
        DropdownMenu(
            expanded = showDropdown,
            onDismissRequest = {
                showDropdown = false
                onDismiss?.invoke()
            },
            modifier = Modifier
                .background(TokenColor.colorBackground())
                .width(componentWidth)
                .border(1.dp, TokenColor.colorHintInput(), RoundedCornerShape(6.dp))
        ) {
            // The index is ignored. Duplicate strings each get their own row, but onItemClick
            // cannot tell them apart. An empty list opens an empty menu. Each click sets selected
            // before notifying the caller, then toggles showDropdown, which closes the menu
            // because it is open.
            itemList.forEachIndexed { _, item ->
                DropdownMenuItem(
                    text = {
                        BodyText3(
                            Modifier
                                .fillMaxWidth()
                                .padding(12.dp),
                            AnnotatedString(item),
                            TokenColor.mainTextColor()
                        )
                    },
                    onClick = {
                        selected.value = true
                        onItemClick(item)
                        showDropdown = !showDropdown
                    }
                )
            }
        }
    }
}

@Suppress("MagicNumber")
@Composable
@Preview("DroDown")
private fun DropDownPreview() {
    // The 0.5f weight gives the dropdown half of the Row's width.
    Row(modifier = Modifier.fillMaxSize()) {
        // The click handler does nothing, so the text stays "Mes" and only its colour changes
        // after a pick.
        SimpleDropDown(
            modifier = Modifier.weight(0.5f),
            itemList = listOf(
                "Enero",
                "Fee",
                "fasdsdsa"
            ),
            value = "Mes",
            onItemClick = {
                //not implemented
            }
        )
    }
}
