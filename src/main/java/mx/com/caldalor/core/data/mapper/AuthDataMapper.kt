/*
 * Converts the authentication query result to the candidate AuthData model and back. asDomain
 * fills every gap so the model never holds a missing profile or resume block: absent flags become
 * false and absent resume fields get fixed fallback values. asQuery copies the model straight
 * back, so a round trip turns each missing value into its default instead of restoring the null.
 */
package mx.com.caldalor.core.data.mapper

import mx.com.caldalor.AuthDataQuery
import mx.com.caldalor.core.model.candidate.AuthData
import mx.com.caldalor.core.model.candidate.UserData
import mx.com.caldalor.core.model.candidate.UserProfile

object AuthDataMapper : QueryMapper<AuthData, AuthDataQuery.AuthData> {
        override fun asDomain(query: AuthDataQuery.AuthData): AuthData {
                // A missing profile yields one with null id, email and name and all five flags
                // false; a present profile keeps its nullable text but turns each null flag into
                // false, e.g. validEmail null becomes false.
                val userProfile = query.userProfile?.let {
                        UserProfile(
                                userId = it.userId,
                                email = it.email,
                                name = it.name,
                                enabledLogin = it.enabledLogin ?: false,
                                validEmail = it.validEmail ?: false,
                                termsAndConditions = it.termsAndConditions ?: false,
                                receiveEmail = it.receiveEmail ?: false,
                                newAccountToken = it.newAccountToken ?: false
                        )
                } ?: UserProfile(
                        userId = null,
                        email = null,
                        name = null,
                        enabledLogin = false,
                        validEmail = false,
                        termsAndConditions = false,
                        receiveEmail = false,
                        newAccountToken = false
                )
                // Resume data uses fallback values instead of nulls, whether the whole block or a
                // single field is missing: empty resumeId and educationLevel, and age -1, so -1
                // marks an unknown age.
                val userData = query.userData?.let {
                        UserData(
                                resumeId = it.resumeId ?: "",
                                age = it.age ?: -1,
                                educationLevel = it.educationLevel ?: ""
                        )
                } ?: UserData(
                        resumeId = "",
                        age = -1,
                        educationLevel = ""
                )
                return AuthData(userProfile, userData)
        }

        /**
         * Always builds both nested blocks, so a query made from a model that came out of asDomain
         * carries userData with resumeId "" and age -1 rather than null when the source had none.
         */
        override fun asQuery(domain: AuthData): AuthDataQuery.AuthData {
                val userProfileQuery = AuthDataQuery.UserProfile(
                        userId = domain.userProfile.userId,
                        email = domain.userProfile.email,
                        name = domain.userProfile.name,
                        enabledLogin = domain.userProfile.enabledLogin,
                        validEmail = domain.userProfile.validEmail,
                        termsAndConditions = domain.userProfile.termsAndConditions,
                        receiveEmail = domain.userProfile.receiveEmail,
                        newAccountToken = domain.userProfile.newAccountToken
                )
                val userDataQuery = AuthDataQuery.UserData(
                        resumeId = domain.userData.resumeId,
                        educationLevel = domain.userData.educationLevel,
                        age = domain.userData.age
                )
                return AuthDataQuery.AuthData(
                        userProfile = userProfileQuery,
                        userData = userDataQuery
                )
        }
}
