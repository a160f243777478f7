/*
 * Renders a job ad's details section: a gray "Detalles" heading, three label/value rows for
 * contract type, schedule and workspace taken from JobAdDetail, and a closing divider. The
 * function emits its elements without a container, so the caller's layout decides how they are
 * stacked.
 */
package mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.JobAdDetail
import mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.DoubleText
import mx.com.caldalor.ui.styles.LegacyStyles

@Composable
fun JobDetails(jobAdDetail: JobAdDetail) {
    val textStyle = LegacyStyles.heading
    Text(modifier = Modifier, text = "Detalles", color = colorResource(R.color.gray6), style = textStyle)

    // The first row gets 16dp of top padding to set it apart from the heading, and the later rows
    // use 8dp.
    DoubleText(
        modifier = Modifier.padding(top = 16.dp),
        title = "Contratación:",
        text = jobAdDetail.contractType
    )
    DoubleText(
        modifier = Modifier.padding(top = 8.dp),
        title = "Horario:",
        text = jobAdDetail.timeType
    )
    DoubleText(
        modifier = Modifier.padding(top = 8.dp),
        title = "Espacio de trabajo:",
        text = jobAdDetail.workSpace
    )

    // The 12dp vertical padding separates the details from whatever the caller places next.
    HorizontalDivider(
        modifier = Modifier.padding(vertical = 12.dp),
        color = colorResource(id = R.color.divider_gray)
    )
}
