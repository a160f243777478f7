@file:JvmName("MyAppliesMapperKt")

package mx.com.caldalor.core.data.mapper

import mx.com.caldalor.core.data.helper.DateHelper
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.core.model.myapplies.ApplyJobAd

/**
 * Builds a JobAd from an application record. Bullets are always empty. The salary uses the same
 * formatting as search results, with salaryTo passed before salaryFrom.
 */
fun ApplyJobAd.asDomain(): JobAd = JobAd(
	id = jobId,
	title = title,
	datePublish = DateHelper.dateSERP(appDate),
	location = location,
	showSalary = showSalary,
	isConfidential = isConfidential,
	isVerified = isVerified,
	salary = ResponseJobAdMapper.formatSalary(salaryTo, salaryFrom),
	companyName = companyName,
	companyId = companyId,
	bullets = emptyList(),
	statusId = statusId,
	applyId = applyId
)
