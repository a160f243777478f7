package mx.com.caldalor.kratos.registration

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.FlowPreview
import mx.com.caldalor.core.model.kratos.Node
import mx.com.caldalor.kratos.FormViewType

@RequiresApi(Build.VERSION_CODES.GINGERBREAD)
@FlowPreview
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun RegistrationForm(
    innerPadding: PaddingValues,
    registrationFormState: RegistrationFormState,
    registrationFormActions: RegistrationFormActions,
    undo: MutableState<Boolean>,
    scrolledValue: Float,
    hideKeyboard: Boolean,
    socialMediaActive: Boolean,
    count: Int,
    nameState: MutableState<String>,
    lastNameState: MutableState<String>,
    mailState: MutableState<String>,
    passwordState: MutableState<String>,
    enabledState: MutableState<Boolean>
) {
    // The fields read and write the caller's MutableState, so their values outlive this composable
    // and are shared with the caller.
    val enabled by enabledState
    var name by nameState
    var lastName by lastNameState
    var mail by mailState
    var password by passwordState

    val focusManager = LocalFocusManager.current

    val keyboardHidden by keyBoardAsState()

    // The effect is keyed on keyboardHidden, so focus is cleared once per change to false rather
    // than on every recomposition.
    LaunchedEffect(keyboardHidden) {
        if (!keyboardHidden) {
            focusManager.clearFocus()
        }
    }

    // remember has no keys, so this lambda keeps the registrationFormActions from the first
    // composition even if a new one is passed later.
    val form: (name: String, value: String) -> Unit = remember {
        { name, value -> registrationFormActions.newForm(name, value) }
    }

    NestedScroll(
        innerPadding = innerPadding,
        state = registrationFormState,
        flow = registrationFormState.traits,
        undo = undo,
        scrolledValue = scrolledValue
    ) { formNodes: List<Node> ->
        items(items = formNodes) { node ->
            val attributes = node.attributes

            // A null type falls back to HIDDEN. Otherwise the uppercased type must match a
            // FormViewType constant by name, or valueOf throws IllegalArgumentException.
            when (FormViewType.valueOf(attributes.type?.uppercase() ?: "HIDDEN")) {

                FormViewType.HIDDEN -> {
                    // Hidden nodes draw nothing. Their own value is passed through, with null sent
                    // as an empty string.
                    form(attributes.name, attributes.value ?: "")
                }
                FormViewType.TEXT,
                FormViewType.EMAIL -> {
                    when (attributes.name) {
                        "traits.name.first" -> {

                            // This runs on every composition of this item, so the form value
                            // follows each edit of the field.
                            form(attributes.name, name)

                            NodeNameInput(
                                errors = name,
                                hideKeyBoard = hideKeyboard,
                                onValueChange = remember {
                                    { value: String -> name = value }
                                },
                                onActionOnKeyBoard = nameAction(registrationFormActions = registrationFormActions)
                            )
                        }

                        "traits.name.last" -> {

                            form(attributes.name, lastName)

                            NodeLastNameInput(
                                errors = lastName,
                                hideKeyBoard = hideKeyboard,
                                onValueChange = remember {
                                    { value: String -> lastName = value }
                                },
                                onActionOnKeyBoard = lastNameAction(registrationFormActions = registrationFormActions)
                            )
                        }

                        "traits.email" -> {

                            // The form receives the address lowercased, while the field keeps and
                            // shows the text as typed.
                            form(attributes.name, mail.lowercase())

                            NodeMailInput(
                                errors = mail,
                                hideKeyBoard = hideKeyboard,
                                onValueChange = remember {
                                    { value: String -> mail = value }
                                },
                                onActionOnKeyBoard = mailAction(registrationFormActions = registrationFormActions)
                            )
                        }
                        else -> {
                        }
                    }
                }
                FormViewType.PASSWORD -> {

                    // Unlike the email, the password is recorded exactly as typed.
                    form(attributes.name, password)

                    NodePasswordInput(
                        password = password,
                        hideKeyBoard = hideKeyboard,
                        onValueChange = remember {
                            { value: String -> password = value }
                        },
                        onActionOnKeyBoard = passwordAction(registrationFormActions = registrationFormActions)
                    )

                }
                FormViewType.SUBMIT -> {

                    form(attributes.name, attributes.value ?: "")

                    // SUBMIT nodes are told apart by name. "method" draws the terms, the register
                    // button and the sign-in link, and "provider" draws social buttons only while
                    // socialMediaActive. Any other name only records its value.
                    if (attributes.name == "method") {

                        TermAndConditions(
                            termsAndConditionsAction =
                            termsAction(registrationFormActions = registrationFormActions)
                        )

                        NodeRegistrationButton(
                            enabled = enabled,
                            onClickRegistrationButton =
                            registrationButtonAction(registrationFormActions = registrationFormActions)
                        )

                        AlreadyHaveAnAccount(alreadyHaveAnAccountAction =
                        alreadyHaveAccountAction(registrationFormActions = registrationFormActions))

                        Spacer(modifier = Modifier.height(48.dp))

                    } else if (attributes.name == "provider") {

                        when {
                            socialMediaActive -> {
                                SocialMediaButtons(
                                    attributes = attributes,
                                    count = count,
                                    onSocialMediaAction = socialAction(
                                        registrationFormActions = registrationFormActions
                                    )
                                )
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
}
