/*
 * Shows the outcome of a job application that this composable sends itself: ApplyView calls the
 * view model's apply once, then renders whatever ApplyUIState the view model exposes. A success
 * state shows a scrollable confirmation with optional recruiter contact details and similar job
 * ads. An error state hands control to ErrorApply, whose retry callback resubmits replacement
 * data. Every other state, including a missing uiState, shows a spinner. The scroll state is
 * created in ApplyView and passed down, so the header area can react to scrolling inside the
 * success content.
 */
package mx.com.caldalor.apply

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import mx.com.caldalor.R
import mx.com.caldalor.apply.error.ErrorApply
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.jobad.JobAdDetail
import mx.com.caldalor.jobapplying.model.RecruiterContactInfo
import mx.com.caldalor.jobapplying.viewmodel.ApplyFlowViewModel
import mx.com.caldalor.jobapplying.viewmodel.ApplyUIState
import mx.com.caldalor.similars.SimilarJobAds
import mx.com.caldalor.ui.component.IconCenterButton
import mx.com.caldalor.ui.component.header.HeaderDefault
import mx.com.caldalor.ui.component.notice.Notice
import mx.com.caldalor.ui.component.notice.NoticeStatus
import mx.com.caldalor.ui.styles.LegacyStyles
import mx.com.caldalor.ui.theme.TokenColor

/**
 * Hosts the whole apply flow under a back-arrow header. Within this function, onResult is invoked
 * only from that back icon, always with false. The origin and companyId values are passed to every
 * apply call unchanged, both the first one and each retry.
 */
@Composable
fun ApplyView(
    applyData: ApplyData,
    jobAdDetail: JobAdDetail,
    origin: String = "search",
    contactInfo: RecruiterContactInfo? = null,
    fragmentManager: FragmentManager,
    viewModel: ApplyFlowViewModel = hiltViewModel(),
    onResult: (Boolean) -> Unit = {},
    companyId: String = ""
) {

    // Both values survive recomposition. The applyData argument is read only on first composition,
    // and later retries replace currentApplyData.
    var showApplyState by remember { mutableStateOf(true) }
    var currentApplyData by remember { mutableStateOf(applyData) }

    // Send the application only once, on the first composition
    if (showApplyState) {
        // Clearing the flag right after the call lets later recompositions skip this block, so
        // repeated submissions happen only through the error screen's retry callback.
        viewModel.apply(currentApplyData, origin, companyId, jobAdDetail)
        showApplyState = false
    }

    // The column's height is the screen height in dp minus 152 dp. For example, an 800 dp tall
    // screen gives a 648 dp column.
    val modifier = Modifier
        .height((LocalConfiguration.current.screenHeightDp - 152).dp)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        HeaderDefault(
            // header icon drawable
            leadingIcon = R.drawable.ic_arrow_back,
            leadingIconColor = TokenColor.inkSolid(),
            onLeadingIconClick = { onResult(false) }
        )

        // Only SuccessApply receives this state for scrolling, so the divider under the header can
        // appear only while the success content is scrolled down from the top.
        val verticalScrollState = rememberScrollState()
        if (verticalScrollState.value > 0) {
            HorizontalDivider()
        }
        // When uiState is null, the safe calls make the when subject null, and the else branch
        // shows the spinner.
        val uiState = viewModel.uiState?.collectAsStateWithLifecycle()
        when (uiState?.value) {
            is ApplyUIState.ApplySuccess -> {
                // jobid comes from currentApplyData, so after a retry it reflects the latest submitted
                // data.
                SuccessApply(
                    contactInfo,
                    currentApplyData.jobid,
                    fragmentManager,
                    verticalScrollState
                )
            }

            is ApplyUIState.ApplyError -> {
                // A State's value property cannot be smart cast, so the ApplyError checked above
                // is read and cast again for each field.
                val error = (uiState.value as ApplyUIState.ApplyError).error
                val response = (uiState.value as ApplyUIState.ApplyError).response
                // Besides the new data, a retry reuses the same origin, companyId and jobAdDetail
                // as the first submission.
                ErrorApply(
                    applyData = currentApplyData,
                    jobAdDetail = jobAdDetail,
                    viewModel = viewModel,
                    origin = origin,
                    code = error,
                    response = response,
                    onRetry = { newData ->
                        currentApplyData = newData
                        viewModel.apply(currentApplyData, origin, companyId, jobAdDetail)
                    }
                )
            }

            else -> {
                LoadingApply()
            }
        }
    }
}

/**
 * Fills the space below the header and centers an indeterminate spinner. It is shown whenever the
 * state is neither success nor error.
 */
@Composable
private fun LoadingApply() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Lays out the success content in a padded column that scrolls with the shared state. A success
 * notice and a divider always come first, and similar job ads always come last. The contact
 * section in between appears only when contact info was supplied.
 */
@Composable
private fun SuccessApply(
    contactInfo: RecruiterContactInfo?,
    jobId: Int,
    fragmentManager: FragmentManager,
    verticalScrollState: ScrollState
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(verticalScrollState)
            .padding(16.dp)
    ) {
        Notice("Postulación exitosa", status = NoticeStatus.Success)

        HorizontalDivider(
            modifier = Modifier.padding(vertical = 12.dp),
            // divider color resource
            color = colorResource(R.color.base_prim_lighter)
        )

        // With no contact info, this whole block is skipped, including the buttons, the info
        // notice and the second divider. The screen then holds just the success notice, one
        // divider and the similar ads.
        if (contactInfo != null) {
            Text(
                text = "Datos de contacto",
                color = TokenColor.inkSolid(),
                style = LegacyStyles.heading,
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The avatar-and-name row is hidden when the name is null or empty. The contact
            // buttons below still render either way.
            if (!contactInfo.name.isNullOrEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.person24),
                        contentDescription = "avatar",
                        modifier = Modifier.size(18.dp),
                        tint = TokenColor.inkSolid()
                    )
                    Spacer(modifier = Modifier
                        .width(8.dp))
                    Text(
                        text = contactInfo.name ?: "",
                        color = TokenColor.inkSolid(),
                        maxLines = 2,
                        style = LegacyStyles.body1
                    )
                }
            }
            // The two buttons split the width left after the 16 dp spacer by weight, 0.6 for mail
            // and 0.4 for phone. For example, 300 dp left over gives 180 dp and 120 dp.
            Row(
                modifier = Modifier
                    .padding(top = 10.dp)
            ) {
                IconCenterButton(
                    iconLoad = ImageVector.vectorResource(R.drawable.mail),
                    modifier = Modifier.weight(0.6f),
                    description = "",
                    title = "enviar correo",
                    click = {}
                )
                Spacer(modifier = Modifier.width(16.dp))
                IconCenterButton(
                    iconLoad = ImageVector.vectorResource(R.drawable.ic_phone24),
                    modifier = Modifier.weight(0.4f),
                    description = "",
                    title = "Llamar",
                    click = {}
                )
            }
            Spacer(modifier = Modifier.height(16.dp))

            Notice(stringResource(R.string.apply_success_description), status = NoticeStatus.Info)

            HorizontalDivider(
                modifier = Modifier.padding(vertical = 12.dp),
                color = colorResource(R.color.base_prim_lighter)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Rendered for every success, with or without contact info. It uses the jobId passed in,
        // which is the one from the latest submitted data.
        SimilarJobAds(jobId, true, fragmentManager)
    }

}
