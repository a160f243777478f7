/*
 * Renders the company block of a job ad detail from one JobAdDetail. It shows the company name or
 * a confidential placeholder, and an optional verified badge that opens a help article when
 * tapped. Below them is a row with location and contract type, and an optional logo at the right
 * edge. It emits siblings without a container of its own, so the caller's layout decides how they
 * stack.
 */
package mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.component

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat

import coil.compose.AsyncImage

import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.JobAdDetail
import mx.com.caldalor.ui.styles.LegacyStyles
import mx.com.caldalor.ui.styles.groteskFamily

/**
 * context is used only to launch the help intent, and it defaults to the composition's
 * LocalContext.
 */
@Composable
fun CompanyInfo(
  jobAdDetail: JobAdDetail,
  context: Context = LocalContext.current
) {
  // The confidential flag also hides the logo further down, so a confidential ad never reveals its
  // company by name or image.
  Text(
    text = if (!jobAdDetail.isConfidential) jobAdDetail.company else stringResource(id = R.string.job_ad_detail_headquarer_confidential),
    modifier = Modifier.padding(top = 4.dp),
    color = colorResource(id = R.color.occ_primary),
    maxLines = 2,
    style = LegacyStyles.body1Bold
  )
  if (jobAdDetail.isVerified) {
    Row(
      modifier = Modifier
        .padding(top = 4.dp)
        .clickable {
          Intent(Intent.ACTION_VIEW, Uri.parse("https://help.example/help/s/article/Qu\u00e9-significa-Empresa-verificada")).apply {
            // NEW_TASK lets the launch succeed when context is not an Activity, for example when
            // an application context is passed in.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ContextCompat.startActivity(context, this, null)
          }
        },
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start
    ) {
      Text(
        text = "Empresa verificada",
        color = colorResource(id = R.color.occ_dark_blue),
        style = LegacyStyles.body1Bold
      )
      Icon(painter = painterResource(id = R.drawable.ic_chevron_right),
        contentDescription = "Verified",
        modifier = Modifier.padding(start = 4.dp),
        tint = colorResource(id = R.color.occ_dark_blue))
    }
  }
  Row(
    modifier = Modifier
      .padding(top = 8.dp)
      .fillMaxSize(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Column {
      Text(
        text = jobAdDetail.location,
        fontSize = 14.sp,
        color = colorResource(id = R.color.occ_primary),
        fontFamily = groteskFamily,
        maxLines = 2
      )
      Text(
        text = jobAdDetail.contractType,
        fontSize = 14.sp,
        color = colorResource(id = R.color.occ_primary),
        fontFamily = groteskFamily,
        maxLines = 2
      )
    }
    // The weighted spacer fills all leftover width, which pushes the logo to the right end of the
    // row however short the text is.
    Spacer(modifier = Modifier.weight(1f, true))

    // Both conditions must hold, so a non-confidential ad with jobType 3 or 2 shows the logo,
    // while jobType 1 or any confidential ad leaves the row text-only.
    if (!jobAdDetail.isConfidential && (jobAdDetail.jobType == 3 || jobAdDetail.jobType == 2))
      AsyncImage(model = jobAdDetail.logoUrl,
        contentDescription = "Logo",
        modifier = Modifier.size(48.dp))
  }

}
