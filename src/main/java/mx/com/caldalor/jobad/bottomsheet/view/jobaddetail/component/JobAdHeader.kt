/*
 * Renders the top of a job ad detail: the publish date, a chip shown only for jobType 3, the title
 * and the salary line. Like the sibling components, it emits its children directly and leaves
 * their arrangement to the caller's layout.
 */
package mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.component

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.JobAdDetail
import mx.com.caldalor.ui.styles.LegacyStyles
import mx.com.caldalor.ui.styles.groteskFamily

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JobAdHeader(
  jobAdDetail: JobAdDetail
) {
  Text(
    text = jobAdDetail.datePublish,
    color = colorResource(id = R.color.gray_47),
    style = LegacyStyles.body1
  )
  // Only jobType 3 gets the chip, and its empty onClick means tapping it does nothing.
  if (jobAdDetail.jobType == 3)
    AssistChip(
      onClick = {},
      label = {
        Text(
          text = "Recomendada",
          color = colorResource(id = R.color.occ_white_F5),
          fontSize = 10.sp,
          fontFamily = groteskFamily,
          lineHeight = 15.sp
        )
      },
      modifier = Modifier
        .padding(top = 8.dp)
        .height(20.dp),
      shape = RoundedCornerShape(20.dp),
      colors = AssistChipDefaults.assistChipColors(containerColor = colorResource(id = R.color.occ_dark_green_1_7))
    )

  // A null title becomes an empty string rather than being omitted, so the text and its top
  // padding still take up space.
  Text(modifier = Modifier.padding(top = 8.dp),
    text = jobAdDetail.title ?: "",
    color = colorResource(id = R.color.occ_primary),
    maxLines = 2,
    style = LegacyStyles.bodyTitle)
  // When showSalary is false the salary value is never displayed, even if it is present, and the
  // default string stands in for it.
  Text(modifier = Modifier.padding(top = 4.dp),
    text = if (jobAdDetail.showSalary) jobAdDetail.salary else stringResource(id = R.string.job_ad_detail_salary_default),
    color = colorResource(id = R.color.occ_primary),
    maxLines = 2,
    style = LegacyStyles.body1Bold)
}
