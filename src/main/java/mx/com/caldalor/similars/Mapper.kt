package mx.com.caldalor.similars

import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.jobapplying.model.SimilarJobData

/**
 * Empty strings and a zero redirectType become null, and the Int flags become booleans. tags is
 * true for any non-null tags, even an empty list. salary needs both bounds: "10000" and "15000"
 * give "10000-15000", and either one empty gives "".
 */
fun SimilarJobData.toJobAd(): JobAd {
    return JobAd(
        id = this.id,
        title = this.title.takeIf { it.isNotEmpty() },
        datePublish = this.datePublish,
        location = this.location,
        tags = this.tags != null,
        logoUrl = this.logoUrl.takeIf { it.isNotEmpty() },
        showSalary = this.isShowSalary,
        isConfidential = this.isConfidential,
        isVerified = this.isVerified,
        companyName = this.companyName.takeIf { it.isNotEmpty() },
        isRedirected = this.isRedirected,
        jobType = this.jobType,
        redirectType = this.redirectType.takeIf { it != 0 },
        bullets = bullets?.map { it.toString() } ?: emptyList(),
        isFavorite = this.isFavorite != 0,
        isApplied = this.isApplied != 0,
        salary = if(this.minSalary.isNotEmpty() && this.maxSalary.isNotEmpty()) "${this.minSalary}-${this.maxSalary}" else "",
        autoInclusionSource = "",
        rank = 0
    )
}
