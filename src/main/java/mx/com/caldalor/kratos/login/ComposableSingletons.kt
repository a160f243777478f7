/*
 * Holds one composable lambda that draws a sign-in screen from DataMock sample data. It puts a
 * back bar above a padded column that holds a title, a spacer and the login form. Each callback
 * written here is empty, so the back bar, the tap handler and the form's two-argument callback do
 * nothing.
 */
package mx.com.caldalor.kratos.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
 * Login screen content built from mock form data.
 */
object `ComposableSingletons$LoginFormKt` {
    /**
     * Wraps everything in a full-width column so the back bar spans the screen edge to edge.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            NavigationBackBar(onBackClick = {})
            // Gives horizontal padding only, with zero top and bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    // Consumes taps on the form area without a ripple
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        enabled = true,
                        onClickLabel = null,
                        role = null,
                        onClick = {}
                    )
            ) {
                // Title text and colour come from app resources, not from the mock data.
                Title2(text = stringResource(R.string.sign_in), color = colorResource(R.color.text_primary))
                Spacer(modifier = Modifier.height(16.dp))
                // Passes the sample's nodes, a callback that ignores both arguments, the flags
                // false and true, and the mock form actions.
                LoginForm(DataMock.loginSample.nodes, { _, _ -> }, false, true, DataMock.loginFormActions)
            }
        }
    }
}
