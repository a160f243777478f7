/*
 * Turns job search-result and job-detail responses into JobAd and JobAdDetail, normalising loose
 * or missing fields on the way. Both paths share private helpers for bullets, location, tags and
 * verification, which fall back to empty text, empty lists or false when data is absent. Salary
 * text comes from formatSalary, which other mappers also call; only the detail path adds a pay
 * period.
 */
package mx.com.caldalor.core.data.mapper

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import mx.com.caldalor.core.data.helper.DateHelper
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.core.model.jobad.JobAdDetail
import mx.com.caldalor.core.model.jobad.JobAdDetailResponse
import mx.com.caldalor.core.model.jobad.JobAdResponse
import mx.com.caldalor.core.model.jobad.JobBullets
import mx.com.caldalor.core.model.jobad.Tags
import java.text.DecimalFormat

object ResponseJobAdMapper : JobAdMapper<JobAd, JobAdResponse> {

        /**
         * Pay-period labels that formatSalary appends by index: showSalaryTime 0 gives "Mensual"
         * and 3 gives "Anual", and an index of 4 or more is out of range.
         */
        private val salaryTimes = listOf("Mensual", "Por hora", "Semanal", "Anual")

        /**
         * Search-result mapping: the salary gets no pay period because no showSalaryTime is
         * passed, and the two unnamed false arguments fill the constructor positions right after
         * bullets.
         */
        override fun asDomain(service: JobAdResponse): JobAd {
                return JobAd(
                        id = service.id,
                        title = service.title,
                        datePublish = DateHelper.dateSERP(service.datePublish),
                        location = service.getLocationName(),
                        tags = service.tags.getTags(),
                        logoUrl = service.logoUrl,
                        showSalary = service.showSalary,
                        isConfidential = service.isConfidential,
                        isVerified = service.tags.getVerified(),
                        companyName = service.companyName,
                        companyId = service.companyId,
                        isRedirected = service.isRedirected,
                        jobType = service.jobType,
                        redirectType = service.redirectType,
                        urlExternal = service.urlExternal,
                        bullets = service.bullets.getBulletList(),
                        false,
                        false,
                        salary = formatSalary(service.salaryTo, service.salaryFrom)
                )
        }

        /**
         * Accepts bullets in either shape the response can carry: a JSON array string parsed by
         * Gson into JobBullets, or a list whose elements must be LinkedTreeMap and whose
         * "description" key is read. Empty strings, empty lists, null and any other type yield an
         * empty list. List elements without a description are dropped, e.g. [{description: A},
         * {name: B}] gives ["A"], and a parsed bullet with a null description becomes "".
         */
        private fun Any?.getBulletList(): List<String> {
                return when (this) {
                        is String -> if (this.isNotEmpty()) Gson().fromJson(this, Array<JobBullets>::class.java).toList() else emptyList()
                        is List<*> -> if (this.isNotEmpty()) this.map {
                                (it as LinkedTreeMap<*, *>)["description"]?.let { description ->
                                        JobBullets(description.toString())
                                }
                        }.filterNotNull() else emptyList()
                        else -> {
                                emptyList()
                        }
                }.map { it.description ?: "" }
        }

        /**
         * Uses only the first location's state name; a null or empty list, a null first entry or a
         * null stateName all give "".
         */
        private fun JobAdResponse.getLocationName() = location?.let {
                if (it.isNotEmpty()) {
                        it[0]?.stateName
                } else {
                        null
                }
        } ?: ""

        /**
         * True only when lessThan20 is exactly "1"; "0", "", a null value or null tags give false.
         */
        private fun Tags?.getTags() = this?.lessThan20?.let { lessThan20 ->
                if (lessThan20.isNotEmpty()) {
                        lessThan20 == "1"
                } else {
                        false
                }
        } ?: false

        private fun Tags?.getVerified() = this?.isVerified ?: false

        /**
         * Work-mode codes 0, 1 and 2 map to labels; any other code gives "" instead of failing.
         */
        private fun getWorkMode(mode: Int): String {
                return when (mode) {
                        0 -> "En Oficina"
                        1 -> "Home Office - Temporal"
                        2 -> "Home Office - Permanente"
                        else -> ""
                }
        }

        // DETAIL MAPPER ------------------------------------
        fun asDetailDomain(service: JobAdDetailResponse): JobAdDetail {
                // Detail mapping: unlike asDomain it passes salarytime, so the salary text ends
                // with a pay period. timeType prefers full time when both flags are set and is ""
                // when neither is; isActive is false only for the exact status "EXPIRED"; null
                // skills and killerQuestions become empty lists.
                return JobAdDetail(
                        id = service.id.toInt(),
                        jobType = service.jobtype,
                        title = service.title,
                        datePublish = DateHelper.dateSERP(service.datepublish),
                        location = service.locationDescription,
                        tags = service.tags.getTags(),
                        company = service.companyname,
                        companyId = service.idRecruiter,
                        salary = formatSalary(
                                service.salaryto,
                                service.salaryfrom,
                                service.salarytime
                        ),
                        showSalary = service.showsalary,
                        contractType = service.contracttype,
                        category = service.categorydescription,
                        requiredEducation = service.educationLevel,
                        timeType = if (service.jobtypefulltime) "Tiempo completo" else if (service.jobtypeparttime) "Medio tiempo" else "",
                        workSpace = service.getWorkMode(),
                        description = service.jobbody,
                        bullets = service.bullets.getBulletList(),
                        logoUrl = service.logourl,
                        skills = service.skills ?: listOf(),
                        showContactInfo = service.showcontactinfo,
                        contactName = service.contactname,
                        contactEmailAddress = service.contactemailaddress,
                        contactPhoneNumber = service.contactphonenumber,
                        isConfidential = service.confidential,
                        isVerified = service.tags.getVerified(),
                        isRedirected = service.isredirected,
                        isActive = service.isActive != "EXPIRED",
                        redirectType = service.redirecttype,
                        urlExternal = service.urlexterno,
                        isApplied = service.applied,
                        killerQuestions = service.killerQuestions ?: listOf()
                )
        }

        private fun JobAdDetailResponse.getWorkMode() = getWorkMode(workMode)

        /**
         * Builds "$from - $to" even though salaryTo is the first parameter, e.g.
         * formatSalary(15000, 8000) gives "$8,000 - $15,000", and with showSalaryTime 0 it gives
         * "$8,000 - $15,000 Mensual". A negative showSalaryTime, the default, leaves out the
         * period.
         */
        fun formatSalary(
                salaryTo: Int,
                salaryFrom: Int,
                showSalaryTime: Int = -1,
        ): String {
                val salaryToString = salaryTo.toString()
                var salaryFromString = salaryFrom.toString()

                var finalTo = salaryToString
                var finalFrom = salaryFromString

                // Groups digits in threes with the default locale's separator; a string that is
                // not all digits, such as "-500" from a negative Int, returns "" so the caller
                // keeps the raw text.
                fun formatedSalary(salary: String): String {
                        var formated = ""
                        if (salary.isNotEmpty()) {
                                if ("\\d+".toRegex().matches(salary)) {
                                        formated = DecimalFormat("###,###,###").format(salary.toInt())
                                }
                        }
                        return formated
                }

                formatedSalary(salaryToString).let { if (it.isNotEmpty()) finalTo = it }
                formatedSalary(salaryFromString).let { if (it.isNotEmpty()) finalFrom = it }

                return if (showSalaryTime < 0) {
                        "\$$finalFrom - \$$finalTo"
                } else {
                        "\$$finalFrom - \$$finalTo ${salaryTimes[showSalaryTime]}"
                }
        }
}
