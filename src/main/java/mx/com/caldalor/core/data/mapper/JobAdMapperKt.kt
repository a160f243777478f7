/*
 * Extension functions that send single job-ad and job-detail responses to ResponseJobAdMapper, and
 * map a list element by element, keeping its order.
 */
@file:JvmName("JobAdMapperKt")

package mx.com.caldalor.core.data.mapper

import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.core.model.jobad.JobAdDetail
import mx.com.caldalor.core.model.jobad.JobAdDetailResponse
import mx.com.caldalor.core.model.jobad.JobAdResponse

fun JobAdResponse.asDomain(): JobAd = ResponseJobAdMapper.asDomain(this)

fun JobAdDetailResponse.asDomain(): JobAdDetail = ResponseJobAdMapper.asDetailDomain(this)

fun List<JobAdResponse>.asDomain(): List<JobAd> = this.map { service ->
        service.asDomain()
}
