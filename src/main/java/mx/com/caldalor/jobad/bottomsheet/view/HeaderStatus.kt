/*
 * Shows a job ad header with a back arrow and, only when showActions is true, a favorite toggle
 * and a share button. The share tap builds the ad's URL from jobAdId, gets an intent from
 * Utils.newShareIntent and starts it through an activity-result launcher. Favorite and back taps
 * go straight to the caller's callbacks.
 */
package mx.com.caldalor.jobad.bottomsheet.view

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import mx.com.caldalor.R
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.ui.component.header.HeaderDefault
import mx.com.caldalor.ui.theme.TokenColor

@Composable
fun HeaderStatus(
    showActions: Boolean = false,
    isFavorite: Boolean = false,
    jobAdId: Int,
    onDismiss: () -> Unit = {},
    onFavorite: () -> Unit = {},
    onShared: () -> Unit = {},
    context: Context = LocalContext.current
) {
    // The launcher is remembered, so it survives recomposition and can start the share intent from
    // the click lambda below.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        // onShared runs after the launched activity returns, whatever its result, not at the
        // moment the share button is tapped.
        onShared.invoke()
    }

    // With showActions false both trailing buttons are null. Otherwise isFavorite picks the filled
    // or empty heart and its pink or ink tint.
    HeaderDefault(
        leadingIcon = R.drawable.ic_arrow_left,
        trailingButton = if(showActions) if(isFavorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_empty else null,
        leadingIconColor = TokenColor.inkSolid(),
        trailingIconColor = if(isFavorite) TokenColor.pinkSecondary else TokenColor.inkSolid(),
        trailingButton2 = if(showActions) R.drawable.ic_shape_1 else null,
        onTrailingButtonClick = onFavorite,
        onTrailingButtonClick2 = {
            val url = "https://www.jobs.example/empleo/oferta/" + jobAdId + "/?share=mcandroid"
            Utils.newShareIntent(
                context,
                url,
                context.getString(R.string.job_ads_share_message)
            )!!.let {
                launcher.launch(it)
            }
        },
        onLeadingIconClick = onDismiss
    )
}
