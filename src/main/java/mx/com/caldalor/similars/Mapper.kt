package mx.com.caldalor.similars

import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.jobapplying.model.SimilarJobData

/**
 * Empty strings and a zero redirectType become null, and the Int flags become booleans. tag is
 * true for any non-null tags, even an empty list. range needs both bounds: "10000" and "15000"
 * give "10000-15000", and either one empty gives "".
 */
fun SimilarJobData.toJobAd(): JobAd {
    return JobAd(
        id = this.id,
        title = this.title.takeIf { it.isNotEmpty() },
        datePublish = this.datePublish,
        location = this.location,
        tag = this.tags != null,
        logo = this.logoUrl.takeIf { it.isNotEmpty() },
        isShowSalary = this.isShowSalary,
        isConfidential = this.isConfidential,
        isVerified = this.isVerified,
        companyName = this.companyName.takeIf { it.isNotEmpty() },
        isRedirected = this.isRedirected,
        jobType = this.jobType,
        redirectType = this.redirectType.takeIf { it != 0 },
        bullets = bullets?.map { it.toString() } ?: emptyList(),
        isFavorite = this.isFavorite != 0,
        isApplied = this.isApplied != 0,
        range = if(this.minSalary.isNotEmpty() && this.maxSalary.isNotEmpty()) "${this.minSalary}-${this.maxSalary}" else "",
        category = null,
        isHighlighted = false,
        source = "",
        position = 0,
        recommendationId = null,
        page = 0,
        isSponsored = false,
        sponsorLevel = 0
    )
}
