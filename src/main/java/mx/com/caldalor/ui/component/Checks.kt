/*
 * Labelled checkbox rows for Compose that hold no state of their own: the caller owns checkedState
 * and gets the requested new value through onStateChange. Check draws a Material3 Checkbox
 * recoloured by checkboxColors, while CheckRadius draws its own rounded white box with a check
 * icon. Both fill the width, fix the row height at 24dp and share the same label colour and
 * caption style. The previews show each variant in both states.
 */
package mx.com.caldalor.ui.component

import mx.com.caldalor.ui.styles.TypographyStyle
import mx.com.caldalor.ui.theme.TokenColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The callback always gets the inverse of the current value, so with checkedState false it
 * receives true; the box only changes once the caller passes the new value back in.
 */
@Composable
fun Check(
    modifier: Modifier,
    text: String,
    checkedState: Boolean,
    onStateChange: (Boolean) -> Unit
) {
    // The whole row toggles the state; the checkbox itself has no click handler.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(24.dp)
            .toggleable(
                value = checkedState,
                role = Role.Checkbox,
                onValueChange = { onStateChange(!checkedState) }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Colours come from checkboxColors, so this box uses the same border and checkmark tokens
        // as the hand-drawn box in CheckRadius.
        Checkbox(
            checked = checkedState,
            onCheckedChange = null,
            modifier = Modifier,
            colors = checkboxColors()
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            color = TokenColor.mainTextColor(),
            style = TypographyStyle().paragraph.caption1
        )
    }
}

/**
 * Same contract as Check, but the box is drawn by hand: 18dp, white fill, 4dp corners and a 1dp
 * colorButtonBorder outline.
 */
@Composable
fun CheckRadius(
    modifier: Modifier,
    text: String,
    checkedState: Boolean,
    onStateChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(24.dp)
            .toggleable(
                value = checkedState,
                role = Role.Checkbox,
                onValueChange = { onStateChange(!checkedState) }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // This spacer and the one after the box add 3dp on each side, so the 18dp box takes 3 + 18
        // + 3 = 24dp of width, matching the 24dp row height.
        Spacer(modifier = Modifier.size(3.dp))

        // The box has its own clickable, so a tap on the box is handled by the box rather than by
        // the row. Both paths pass the inverted state.
        Box(
            modifier = Modifier
                .size(18.dp)
                .background(Color.White, RoundedCornerShape(4.dp))
                .border(
                    1.dp,
                    TokenColor.colorButtonBorder(),
                    RoundedCornerShape(4.dp)
                )
                .clickable { onStateChange(!checkedState) },
            contentAlignment = Alignment.Center
        ) {
            // The icon is composed only while checked, so an unchecked box is just the white
            // bordered square; at 14dp it leaves 2dp of margin on each side inside the 18dp box.
            if (checkedState) {
                Icon(
                    tint = TokenColor.colorCheckMark(),
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
                )
            }
        }
        Spacer(modifier = Modifier.size(3.dp))
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            color = TokenColor.mainTextColor(),
            style = TypographyStyle().paragraph.caption1
        )
    }
}

/**
 * Each preview passes a no-op callback, so it shows one fixed state that does not change when
 * tapped.
 */
@Preview(showBackground = true)
@Composable
fun CheckRoundTruePreview() {
    CheckRadius(checkedState = true, text = "Check", modifier = Modifier, onStateChange = {})
}

@Preview(showBackground = true)
@Composable
fun CheckRoundFalsePreview() {
    CheckRadius(checkedState = false, text = "Check", modifier = Modifier, onStateChange = {})
}

@Preview(showBackground = true)
@Composable
fun CheckTruePreview() {
    Check(checkedState = true, text = "Check", modifier = Modifier, onStateChange = {})
}

@Preview(showBackground = true)
@Composable
fun CheckFalsePreview() {
    Check(checkedState = false, text = "Check", modifier = Modifier, onStateChange = {})
}

/**
 * Starts from the Material defaults and overrides only four colours; checked and unchecked share
 * one border colour, so the white fill and checkmark show the checked state.
 */
@Composable
private fun checkboxColors() = CheckboxDefaults.colors()
    .copy(checkedCheckmarkColor = TokenColor.colorCheckMark(),
        checkedBoxColor = Color.White,
        uncheckedBorderColor = TokenColor.colorButtonBorder(),
        checkedBorderColor = TokenColor.colorButtonBorder())
