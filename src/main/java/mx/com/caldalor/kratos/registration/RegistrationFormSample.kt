/*
 * Builds a sample registration screen as a composable lambda. A back bar sits above a padded
 * column holding a title, a spacer and a form. The form shows DataMock's sample nodes and mock
 * actions. Every other handler is an empty lambda.
 */
package mx.com.caldalor.kratos.registration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.kratos.DataMock
import mx.com.caldalor.ui.component.NavigationBackBar
import mx.com.caldalor.ui.component.Title2

/**
 * Sample registration screen built from [DataMock] data.
 */
object RegistrationFormSample {

    /**
     * This is a property that holds a lambda rather than a function, so callers invoke content()
     * inside their own composition.
     */
    val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The empty trailing lambda makes the back action do nothing here.
            NavigationBackBar {}

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 0.dp
                    )
                    // Swallows taps on the form area without a ripple
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null
                    ) {}
            ) {
                Title2(
                    title = stringResource(id = R.string.label_title_registration),
                    color = colorResource(id = R.color.neutral_black)
                )

                Spacer(modifier = Modifier.height(16.dp))

                // After formFields, the two remaining arguments are positional: a two-parameter
                // callback that ignores both values, and false, matched by RegistrationForm's
                // parameter order.
                RegistrationForm(
                    formFields = DataMock.registrationSample.nodes,
                    { _, _ -> },
                    false,
                    actions = DataMock.registrationFormActions
                )
            }
        }
    }
}
