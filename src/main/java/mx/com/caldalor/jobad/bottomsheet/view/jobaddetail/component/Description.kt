/*
 * Shows a job ad's description under a heading, converting the description's HTML to plain text,
 * then closes the section with a divider.
 */
package mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.component

import android.text.Html

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.JobAdDetail
import mx.com.caldalor.ui.styles.LegacyStyles

@Composable
fun JobAdDescription(
  jobAdDetail: JobAdDetail
) {
  Text(
    text = "Descripci\u00f3n",
    color = colorResource(id = R.color.occ_primary),
    style = LegacyStyles.heading
  )
  // toString drops the spans that fromHtml builds, so tags vanish and only text and line breaks
  // survive; bold text or links lose their styling.
  Text(
    text = Html.fromHtml(jobAdDetail.description, Html.FROM_HTML_MODE_COMPACT).toString(),
    color = colorResource(id = R.color.occ_primary),
    style = LegacyStyles.body1
  )
  Divider(modifier = Modifier.padding(vertical = 12.dp), color = colorResource(id = R.color.gray_BF))
}
