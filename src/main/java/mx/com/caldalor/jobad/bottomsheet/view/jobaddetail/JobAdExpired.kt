/*
 * Renders the detail view for a job ad whose posting has ended. It shows the header and company
 * info from one JobAdDetail, then an informational notice, then similar ads looked up by the ad's
 * id.
 */
package mx.com.caldalor.jobad.bottomsheet.view.jobaddetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import mx.com.caldalor.core.model.jobad.JobAdDetail
import mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.component.CompanyInfo
import mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.component.JobAdHeader
import mx.com.caldalor.similars.SimilarJobAds
import mx.com.caldalor.ui.component.notice.Notice
import mx.com.caldalor.ui.component.notice.NoticeStatus

@Composable
fun JobAdExpired(
    jobAdDetail: JobAdDetail,
    fragmentManager: FragmentManager
) {
    // Padding comes before fillMaxWidth, so the column spans the full width and its children are
    // inset 16dp on every side.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        JobAdHeader(jobAdDetail)
        CompanyInfo(jobAdDetail)
        Notice(
            text = "La vacante expiró.",
            status = NoticeStatus.Info,
        )
        // fragmentManager is used here only to pass it on to SimilarJobAds.
        SimilarJobAds(
            id = jobAdDetail.id,
            fragmentManager = fragmentManager
        )
    }
}
