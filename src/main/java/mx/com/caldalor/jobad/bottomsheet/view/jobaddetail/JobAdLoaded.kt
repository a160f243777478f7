/*
 * Builds the full detail view of an active job ad. JobAdLoadedView stacks the ad's sections from
 * top to bottom, using one JobAdDetail plus a separate affinity list. It passes the current login
 * state down as a plain Boolean to the fraud-report section and ends with similar ads looked up by
 * the ad id. DoubleText is a small helper that puts a bold label and its value on one row.
 */
package mx.com.caldalor.jobad.bottomsheet.view.jobaddetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import mx.com.caldalor.R
import mx.com.caldalor.core.model.affinity.AffinityItem
import mx.com.caldalor.core.model.jobad.JobAdDetail
import mx.com.caldalor.fraudulent.FraudulentJobAd
import mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.component.AboutJob
import mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.component.AffinityCardList
import mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.component.CompanyInfo
import mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.component.JobAdDescription
import mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.component.JobAdHeader
import mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.component.JobDetails
import mx.com.caldalor.similars.SimilarJobAds
import mx.com.caldalor.ui.styles.LegacyStyles

/**
 * The title and value share the same ink color but use different styles. The caller's modifier is
 * applied to the Row only, not to either Text.
 */
@Composable
fun DoubleText(
    modifier: Modifier,
    title: String,
    text: String
) {
    Row(
        modifier = modifier
    ) {
        Text(
            text = title,
            style = LegacyStyles.body1Bold,
            color = colorResource(id = R.color.content_900_ink)
        )
        // The 8dp start padding separates the value from the title. This Text gets a fresh
        // Modifier rather than the caller's.
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = text,
            style = LegacyStyles.body1,
            color = colorResource(id = R.color.content_900_ink)
        )
    }
}

/**
 * isLogged is a MutableState read through .value inside the body. A change to it therefore
 * recomposes this view and sends the new value on to FraudulentJobAd.
 */
@Composable
fun JobAdLoadedView(
    jobAd: JobAdDetail,
    affinity: List<AffinityItem>,
    fragmentManager: FragmentManager,
    isLogged: MutableState<Boolean>,
) {
    // Job type 3 gets a thicker colored bar above the content
    if (jobAd.jobType == 3) {
        // This bar is drawn before and outside the padded Column, so it spans the full width
        // without the 16dp inset. For any other jobType nothing is drawn here.
        Divider(
            thickness = 4.dp,
            color = colorResource(id = R.color.background_recommended)
        )
    }
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        JobAdHeader(jobAdDetail = jobAd)
        CompanyInfo(jobAdDetail = jobAd)
        AffinityCardList(affinity)
        AboutJob(jobAd)
        JobDetails(jobAdDetail = jobAd)
        JobAdDescription(jobAdDetail = jobAd)
        // The fraud section takes the id as a String, so it is converted with toString() here.
        // SimilarJobAds below receives the id unconverted.
        FraudulentJobAd(
            jobAdId = jobAd.id.toString(),
            isLogged = isLogged.value
        )
        // A separator of default thickness with 12dp above and below sets the similar-ads list
        // apart from the ad's own content.
        Divider(
            modifier = Modifier.padding(vertical = 12.dp),
            color = colorResource(id = R.color.base_prim_lighter)
        )
        SimilarJobAds(
            id = jobAd.id,
            fragmentManager = fragmentManager
        )
    }
}
