/*
 * Renders the "about the job" block of a job ad detail: a heading, then the ad's category and
 * minimum education as title and value rows, then a divider. The children are emitted without a
 * wrapping container, so the caller's layout places and spaces them.
 */
package mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.JobAdDetail
import mx.com.caldalor.helper.catalogs.LookUpCatalogs
import mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.DoubleText
import mx.com.caldalor.ui.styles.LegacyStyles

@Composable
fun AboutJob(jobAdDetail: JobAdDetail) {
    Text(
        "Sobre el empleo",
        color = colorResource(id = R.color.colorBlack),
        style = LegacyStyles.heading
    )

    DoubleText(
        modifier = Modifier.padding(top = 16.dp),
        title = "Categoria:",
        text = jobAdDetail.category
    )
    // The requiredEducation value goes through the academic-level catalog lookup to get the text
    // shown. The lookup is given the app-wide context from App, not one read from the composition.
    DoubleText(
        modifier = Modifier.padding(top = 8.dp),
        title = "Educacion minima:",
        text = LookUpCatalogs.getAcademicLevelDescription(
            App.appContext,
            jobAdDetail.requiredEducation
        )
    )
    HorizontalDivider(
        modifier = Modifier.padding(vertical = 12.dp),
        color = colorResource(id = R.color.colorLight2)
    )
}
