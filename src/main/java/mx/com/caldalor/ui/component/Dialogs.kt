/*
 * Builds two modal dialogs on Compose's Dialog, with previews and a layout modifier that pins
 * content to one edge. In each dialog the caller's openDialog flag is passed as FadeComponent's
 * validation, and the dialog is FadeComponent's content. AlertDialogSimple shows a message with
 * one accept button. DialogForgotPassword keeps the typed email address in local state and hands
 * it to onClickAccept. Nothing here writes openDialog, so the caller must change it after
 * onDismissRequest or an accept callback for the dialog to go away.
 */
package mx.com.caldalor.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy

import mx.com.caldalor.R
import mx.com.caldalor.ui.animations.FadeComponent
import mx.com.caldalor.ui.styles.TypographyStyle
import mx.com.caldalor.ui.theme.TokenColor

/**
 * Shows a message card with a single accept button. Back press and outside taps both route to
 * onDismissRequest, while the button routes to onClickAccept, so callers can handle the two exits
 * differently.
 */
@Composable
fun AlertDialogSimple(
    text: String,
    openDialog: Boolean,
    onDismissRequest: () -> Unit,
    onClickAccept: () -> Unit,
) {
    FadeComponent(
        validation = openDialog
    ) {
        // Both dismiss flags are true, so the system back button and a tap outside the card both
        // call onDismissRequest.
        Dialog(
            onDismissRequest = onDismissRequest,
            DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                securePolicy = SecureFlagPolicy.Inherit,
                usePlatformDefaultWidth = true,
                decorFitsSystemWindows = true
            )
        ) {
            // The card has a fixed 280dp width, and because usePlatformDefaultWidth is true, the
            // dialog window keeps the platform's default width around it. Every elevation state is
            // set to 4dp, so the shadow does not change when the card is pressed, focused, hovered
            // or dragged.
            Card(
                modifier = Modifier.width(280.dp),
                shape = RoundedCornerShape(6.dp),
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(
                        id = R.color.content_050_ink
                    ),
                    contentColor = TokenColor.mainTextColor(),
                    disabledContentColor = TokenColor.mainTextColor(),
                    disabledContainerColor = colorResource(
                        id = R.color.ink_white
                    ),
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 4.dp,
                    pressedElevation = 4.dp,
                    focusedElevation = 4.dp,
                    hoveredElevation = 4.dp,
                    draggedElevation = 4.dp,
                    disabledElevation = 4.dp,
                ),
                border = null
            ) {
                // Fills the card's 280dp width, so the Row below can center the button across the
                // whole card.
                Column(modifier = Modifier.fillMaxWidth(1f)) {
                    // The text colour is set on the Text and also copied into the style, so the
                    // colour is fixed even if the base body3 style carries its own.
                    Text(
                        text = text,
                        modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 0.dp),
                        color = TokenColor.mainTextColor(),
                        style = TypographyStyle().paragraph.body3.copy(color = TokenColor.mainTextColor())
                    )

                    Spacer(modifier = Modifier.height(34.dp))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Calls onClickAccept directly, without also dismissing. Closing the
                        // dialog depends on the caller changing openDialog in response.
                        Button(
                            onClick = onClickAccept,
                            modifier = Modifier
                                .padding(0.dp),
                            contentPadding = PaddingValues(
                                start = 24.dp,
                                top = 0.dp,
                                end = 20.5.dp,
                                bottom = 14.dp
                            ),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.White,
                                contentColor = colorResource(id = R.color.btn_red_background_pressed)
                            ),
                            content = {
                                Text(
                                    text = stringResource(id = R.string.dialog_accept_btn),
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = false, backgroundColor = 0x00000000)
@Composable
fun DefaultPreview() {
    // Passes openDialog = true so the preview renders the visible dialog, with no-op callbacks.
    AlertDialogSimple(
        text = "Los datos son incorrectos, por favor verif\u00edcalos e int\u00e9ntalo de nuevo.",
        openDialog = true,
        onDismissRequest = {},
        onClickAccept = {}
    )
}

/**
 * Asks for an email address and passes the typed text to onClickAccept. The close icon, back press
 * and outside taps all go through the same onDismissRequest.
 */
@Composable
fun DialogForgotPassword(
    openDialog: Boolean,
    hideKeyboard: Boolean,
    autocompleteMail: String = "",
    onFocusClear: () -> Unit,
    onDismissRequest: () -> Unit,
    onClickAccept: (mail: String) -> Unit,
) {
    // The text state is declared outside FadeComponent, so it lives as long as this composable
    // stays in composition. Toggling openDialog therefore does not clear what was typed.
    var mail by remember {
        mutableStateOf(
            ""
        )
    }

    LaunchedEffect(autocompleteMail) {
        mail = autocompleteMail
    }
    FadeComponent(
        validation = openDialog
    ) {
        Dialog(
            onDismissRequest = onDismissRequest,
            DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                securePolicy = SecureFlagPolicy.Inherit,
                usePlatformDefaultWidth = true,
                decorFitsSystemWindows = true
            )
        ) {
            // The card takes its size from its content, unlike the fixed 280dp alert card.
            Card(
                modifier = Modifier,
                shape = RoundedCornerShape(6.dp),
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(
                        id = R.color.background
                    ),
                    contentColor = TokenColor.mainTextColor(),
                    disabledContentColor = TokenColor.mainTextColor(),
                    disabledContainerColor = colorResource(
                        id = R.color.ink_white
                    ),
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 4.dp,
                    pressedElevation = 4.dp,
                    focusedElevation = 4.dp,
                    hoveredElevation = 4.dp,
                    draggedElevation = 4.dp,
                    disabledElevation = 4.dp,
                ),
                border = null
            ) {
                // The white background is drawn on the Column that fills the card, so it paints
                // over the R.color.background container colour inside the card's shape.
                Column(modifier = Modifier
                    .background(color = Color.White)) {
                    // The icon has no contentDescription, so accessibility services get no label
                    // for this close button.
                    IconButton(
                        onClick = onDismissRequest,
                        modifier = Modifier.padding(0.dp),
                        enabled = true,
                        content = {
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = null
                            )
                        }
                    )

                    Column(
                        modifier = Modifier
                            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 16.dp)
                    ) {
                        Title1(
                            text = stringResource(id = R.string.ingresa_usuario_correo),
                            color = TokenColor.mainTextColor()
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        Text(
                            text = stringResource(id = R.string.ingresa_usuario_correo_complemento),
                            color = TokenColor.mainTextColor(),
                            style = TypographyStyle().paragraph.body3
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        // The field is controlled: it receives mail and reports every edit back
                        // through onTextChanged, which is the only place mail changes apart from
                        // the LaunchedEffect.
                        InputMailField(
                            text = mail,
                            label = stringResource(id = R.string.login_hint_user),
                            hideKeyboard = hideKeyboard,
                            disableEmailsCom = true,
                            onFocusClear = onFocusClear,
                            onTextChanged = {
                                mail = it
                            }
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        Row(
                            modifier = Modifier
                                .fillMaxWidth(1f),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // A 48dp circular action button. Its interactionSource is remembered
                            // so pressed and hover state survive recomposition.
                            FloatingActionButton(
                                modifier = Modifier
                                    .size(48.dp),
                                shape = CircleShape,
                                containerColor = colorResource(id = R.color.btn_red_background_pressed),
                                contentColor = colorResource(id = R.color.text_default_white),
                                interactionSource = remember { MutableInteractionSource() },
                                elevation = FloatingActionButtonDefaults.elevation(),
                                onClick = {
                                    onClickAccept.invoke(mail)
                                },
                                content = {
                                    Text(
                                        text = stringResource(id = R.string.dialog_password_btn),
                                        color = colorResource(id = R.color.white),
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview(showBackground = false, backgroundColor = 0x00000000)
@Composable
fun DialogForgotPasswordPreview() {
    // autocompleteMail is left at its default, so the preview shows an empty email field.
    DialogForgotPassword(
        openDialog = true,
        hideKeyboard = true,
        onFocusClear = {},
        onDismissRequest = {},
        onClickAccept = {}
    )
}

// Fills the available space and places the content at its top or bottom edge, above other layers.
fun Modifier.customDialogModifier(pos: CustomDialogPosition) = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // The layout always reports the full maxWidth by maxHeight, whatever the child's size, so the
    // child can be placed against either edge of that area.
    layout(constraints.maxWidth, constraints.maxHeight) {
        // Any position other than TOP or BOTTOM takes the else branch, where the child is measured
        // but never placed, so it is not drawn.
        when (pos) {
            CustomDialogPosition.TOP -> {
                // zIndex 10 draws the content above siblings in the same parent that have a lower
                // zIndex.
                placeable.place(x = 0, y = 0, zIndex = 10f)
            }
            CustomDialogPosition.BOTTOM -> {
                // Aligns the child's bottom with the bottom of the area. For example, with
                // maxHeight 800 and a child 200 tall, the child is placed at y = 600. The x
                // position stays 0 in both branches, so the child is left-aligned.
                placeable.place(x = 0, y = constraints.maxHeight - placeable.height, zIndex = 10f)
            }
            else -> Unit
        }
    }
}
