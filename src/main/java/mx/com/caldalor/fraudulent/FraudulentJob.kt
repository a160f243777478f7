/*
 * Renders a centred block for a job ad: a description, an uppercase clickable footer, and a line
 * showing the ad's id. Tapping the footer opens FraudulentJobActivity with the ad id as an integer
 * and a flag for whether the user is logged out.
 */
package mx.com.caldalor.fraudulent

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import mx.com.caldalor.R
import mx.com.caldalor.ui.styles.LegacyStyles

/**
 * The context parameter defaults to the composition's LocalContext, so callers pass it only to
 * start the activity from some other context.
 */
@Composable
fun FraudulentJobAd(jobAdId: String, isLogged: Boolean, context: Context = LocalContext.current) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(id = R.string.fraudulent_description),
            color = colorResource(id = R.color.text_secondary),
            style = LegacyStyles.body1
        )
        Text(
            text = stringResource(id = R.string.fraudulent_footer).uppercase(),
            color = colorResource(id = R.color.text_link),
            modifier = Modifier
                .padding(vertical = 16.dp)
                .clickable {
                    context.startActivity(
                        Intent(
                            context,
                            FraudulentJobActivity::class.java
                        ).also {
                            // A non-numeric id such as "abc" becomes 0, while "123" becomes 123,
                            // so the extra is always an Int.
                            it.putExtra("jobId", jobAdId.toIntOrNull() ?: 0)
                            // fromExternal is the inverse of isLogged, so a logged-out user sends
                            // true.
                            it.putExtra("fromExternal", isLogged.not())
                        }
                    )
                },
            style = LegacyStyles.heading
        )
        // The fraudulent_id format string is filled with the raw jobAdId text, not the parsed
        // integer, so a non-numeric id still shows as given.
        Text(
            text = context.getString(R.string.fraudulent_id, jobAdId),
            color = colorResource(id = R.color.text_secondary),
            style = LegacyStyles.body1
        )
    }
}
