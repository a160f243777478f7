/*
 * Shortcuts that let a query AuthData or Resume call asDomain directly, delegating to
 * AuthDataMapper and ResumeDataQueryMapper.
 */
@file:JvmName("QueryMapperKt")

package mx.com.caldalor.core.data.mapper

import mx.com.caldalor.AuthDataQuery
import mx.com.caldalor.ResumeQuery
import mx.com.caldalor.core.model.candidate.AuthData
import mx.com.caldalor.core.model.resume.ResumeData

fun AuthDataQuery.AuthData.asDomain(): AuthData = AuthDataMapper.asDomain(this)
fun ResumeQuery.Resume.asDomain(): ResumeData = ResumeDataQueryMapper.asDomain(this)
