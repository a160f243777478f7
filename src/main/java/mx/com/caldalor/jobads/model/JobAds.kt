/*
 * Converts between the legacy JobAds model and the core JobAd model, one ad at a time or over
 * nullable lists. Going to JobAd, nullable legacy fields get defaults and the integer favorite and
 * applied flags become booleans; going back, those flags become 1 or 0.
 */
package mx.com.caldalor.jobads.model

import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.core.model.jobadslegacy.JobBullets

fun JobAds.asJobAd() : JobAd {

    val bullets = mutableListOf<String>()
    // Null bullets give an empty list, and a bullet with a null description becomes an empty
    // string, so the count matches the legacy bullets.
    this.bullets?.forEach{ bullet: JobBullets ->
        bullets.add(bullet.description ?:"")
    }

    // tags becomes true for any non-null value, while isFavorite and isApplied become true only
    // for exactly 1, so 2 or -1 turn false. Null publishDate, location and salary become empty
    // strings.
    val jobAd = JobAd(
        id = this.id,
        title = this.title,
        datePublish = this.publishDate ?:"",
        location = this.location ?:"",
        tags = if (this.tags == null) false else true,
        logoUrl = this.logoUrl,
        showSalary = this.showSalary,
        isConfidential = this.isConfidential,
        isVerified = this.isVerified,
        companyName = this.companyName,
        companyId = this.companyId,
        isRedirected = this.isRedirected,
        jobType = this.jobType,
        redirectType = this.redirectType,
        urlExternal = this.urlExterno,
        bullets = bullets,
        isFavorite = if(this.isFavorite == 1) true else false,
        isApplied = if(this.isApplied == 1) true else false,
        salary = this.salary ?:""
    )

    return jobAd
}

/**
 * A null list gives null; otherwise each element is converted in order.
 */
fun List<JobAds>?.asJobAdList() : List<JobAd>? {
    return this?.map {
        it.asJobAd()
    }}

/**
 * Booleans map back to 1 or 0, so a legacy flag of 2 read through asJobAd comes back here as 0.
 */
fun JobAd.asLegacyJobAd():JobAds{
    return JobAds(
        id = this.id,
        title = this.title,
        publishDate = this.datePublish,
        location = this.location,
        tags = this.tags,
        logoUrl = this.logoUrl,
        showSalary = this.showSalary,
        isConfidential = this.isConfidential,
        isVerified = this.isVerified,
        companyName = this.companyName,
        companyId = this.companyId,
        isRedirected = this.isRedirected,
        jobType = this.jobType,
        redirectType = this.redirectType,
        urlExterno = this.urlExternal,
        bullets = this.bullets,
        isFavorite = if (this.isFavorite) 1 else 0,
        isApplied = if (this.isApplied) 1 else 0,
        salary = this.salary
    )

}

fun List<JobAd>?.asLegacyJobAdList() : List<JobAds>? {
    return this?.map {
        it.asLegacyJobAd()
    }
}
