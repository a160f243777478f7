/*
 * Holds, in a companion object, listener objects and sample form descriptions, so code that needs
 * a LoginFormActions, RegistrationFormActions, LoginActions, RegistrationActions,
 * VerificationActions, TrackingListener or UserInterface can be given one without further setup.
 * Every listener override has an empty body, so calling any of them has no effect. The three
 * sample UserInterface values are built from one shared set of private Node values. The same Node
 * instance therefore appears in more than one list, and a change to one definition shows up in
 * every sample that lists it.
 */
package mx.com.caldalor.kratos

import mx.com.caldalor.core.model.kratos.Attributes
import mx.com.caldalor.core.model.kratos.ContinueMethod
import mx.com.caldalor.core.model.kratos.Node
import mx.com.caldalor.core.model.kratos.UserInterface
import mx.com.caldalor.kratos.login.LoginActions
import mx.com.caldalor.kratos.login.LoginFormActions
import mx.com.caldalor.kratos.registration.RegistrationActions
import mx.com.caldalor.kratos.registration.RegistrationFormActions
import mx.com.caldalor.kratos.success.TrackingListener
import mx.com.caldalor.kratos.verification.VerificationActions

/**
 * Has no members of its own; every value lives in the companion and is read as
 * DataMock.loginSample and so on.
 */
class DataMock {

    companion object {

        /**
         * Satisfies LoginFormActions with no behaviour; onForgotPasswordClick ignores the email it
         * is given.
         */
        val loginFormActions = object : LoginFormActions {

            override fun onLoginClick() {

            }

            override fun onForgotPasswordClick(email: String) {

            }

            override fun onRegistrationClick() {

            }

            override fun onFocusClear() {

            }

            override fun onSocialLogin() {

            }
        }

        /**
         * Same pattern for the registration form; onTermsAndConditionsClick discards its type
         * argument.
         */
        val registrationFormActions = object : RegistrationFormActions{
            override fun onSocialRegistration() {

            }

            override fun onFocusClear() {

            }

            override fun onRegistrationClick() {

            }

            override fun onLoginClick() {

            }

            override fun onTermsAndConditionsClick(type: Int) {

            }
        }

        /**
         * Both social sign-in buttons use the oidc group and the name provider, and differ only in
         * value, which names the provider. They are submit inputs with disabled set to false,
         * unlike every default and password node below.
         */
        private val nodeProviderGoogle = Node(
            type = "input",
            group = "oidc",
            attributes = Attributes(
                name = "provider",
                type = "submit",
                value ="google",
                required = false,
                disabled = false,
                nodeType = "input"
            )
        )

        private val nodeProviderFacebook = Node(
            type = "input",
            group = "oidc",
            attributes = Attributes(
                name = "provider",
                type = "submit",
                value ="facebook",
                required = false,
                disabled = false,
                nodeType = "input"
            )
        )

        /**
         * Hidden input in the default group carrying a fixed token string; the login and
         * registration samples list it, the verification sample does not.
         */
        private val nodeCSRF = Node(
            type ="input",
            group ="default",
            attributes = Attributes(
                name = "csrf_token",
                type = "hidden",
                value ="KcIer9VlGPjxBgg02XG1zAxpmVY9UFVcBnc8NjNVqM2s05rNkYADIWOUXUCML0EsSjnO9XjviXgrSIzYX4rmvg==",
                disabled = true,
                required = false,
                nodeType = "input"
            )
        )

        /**
         * Identifier field used by the login and verification samples; the registration sample
         * lists the traits fields below in its place.
         */
        private val nodeIdentifier = Node(
            type ="input",
            group ="default",
            attributes = Attributes(
                name = "identifier",
                type = "text",
                value ="",
                disabled = true,
                required = false,
                nodeType = "input"
            )
        )

        /**
         * The traits names are dotted paths; registration lists them as first name, last name,
         * email rather than in declaration order.
         */
        private val nodeMail = Node(
            type ="input",
            group ="default",
            attributes = Attributes(
                name = "traits.email",
                type = "text",
                value ="",
                disabled = true,
                required = false,
                nodeType = "input"
            )
        )

        private val nodeName = Node(
            type ="input",
            group ="default",
            attributes = Attributes(
                name = "traits.name.first",
                type = "text",
                value ="",
                disabled = true,
                required = false,
                nodeType = "input"
            )
        )

        private val nodeLastName = Node(
            type ="input",
            group ="default",
            attributes = Attributes(
                name = "traits.name.last",
                type = "text",
                value ="",
                disabled = true,
                required = false,
                nodeType = "input"
            )
        )

        /**
         * Only node whose value is null rather than a string. Together with nodeSubmitPassword it
         * makes up the password group, and both carry the autocomplete hint current-password.
         */
        private val nodePassword = Node(
            type ="input",
            group ="password",
            attributes = Attributes(
                name = "password",
                type = "password",
                value = null,
                disabled = true,
                required = false,
                nodeType = "input",
                autocomplete = "current-password"
            )
        )

        /**
         * Submit button named method with value password; it is the last entry in every sample
         * list.
         */
        private val nodeSubmitPassword = Node(
            type ="input",
            group ="password",
            attributes = Attributes(
                name = "method",
                type = "submit",
                value ="password",
                disabled = true,
                required = false,
                nodeType = "input",
                autocomplete = "current-password"
            )
        )


        /**
         * The first three constructor arguments are literal strings equal to their own labels. The
         * node list puts the two provider buttons first, then the token, identifier, password and
         * its submit.
         */
        val loginSample = UserInterface(
            "flowId", "action", "method", listOf(nodeProviderGoogle, nodeProviderFacebook,
                nodeCSRF, nodeIdentifier, nodePassword,nodeSubmitPassword)
        )

        val registrationSample = UserInterface(
            "flowId", "action", "method", listOf(nodeProviderGoogle, nodeProviderFacebook,
                nodeCSRF, nodeName, nodeLastName, nodeMail, nodePassword,nodeSubmitPassword)
        )

        /**
         * Smallest sample: no provider buttons and no token, only identifier, password and submit.
         */
        val verificationSample = UserInterface(
            "flowId", "action", "method", listOf(nodeIdentifier, nodePassword,nodeSubmitPassword)
        )

        /**
         * Built with the literal action and null as its second argument.
         */
        val continueMethod = ContinueMethod("action", null)


        /**
         * Callbacks that take data, such as onSocialLogin with a flow id and exchange code or
         * onRestartFlow with a reload flag, leave their arguments unused.
         */
        val loginActions = object : LoginActions {
            override fun forgotPasswordScreen() {

            }

            override fun onRegistrationClick() {

            }

            override fun onRestartFlow(reload: Boolean) {

            }

            override fun onSocialLogin(flowId: String, exchangeCode: String) {

            }

            override fun onLoadingFlow() {

            }

            override fun onSearchClick() {

            }

            override fun onForgotPasswordClick(mail: String) {

            }

            override fun successLoginUnverified() {

            }

            override fun successLogin() {

            }

            override fun onLoginClick(flowId: String) {

            }

            override fun onBackClick() {

            }

            override fun onErrorLogin() {

            }

        }

        /**
         * Registration counterpart of loginActions; every override, including
         * onRegistrationClick(flowId), returns without doing anything.
         */
        val registrationActions = object :RegistrationActions{
            override fun onLoadingFlow() {

            }

            override fun onSocialRegistration(flowId: String, exchangeCode: String) {

            }

            override fun onLoginClick() {

            }

            override fun onRestartFlow(reload: Boolean) {

            }

            override fun successRegistration() {

            }

            override fun onBackClick() {

            }

            override fun onTermsAndConditionsClick(type: Int) {

            }

            override fun onErrorRegistration() {

            }

            override fun onRegistrationClick(flowId: String) {

            }

        }

        /**
         * Verification callbacks with empty bodies; sendGTMScreen ignores its screen name.
         */
        val verificationActions = object :VerificationActions{
            override fun onBackClick() {

            }

            override fun onVerificationSuccess() {

            }

            override fun onSubmit() {

            }

            override fun reloadForm() {

            }

            override fun resendCode() {

            }

            override fun sendGTMScreen(screenName: String) {

            }
        }

        /**
         * Records nothing: both sendScreen and sendEvent discard their arguments.
         */
        val trackingListener = object :TrackingListener{
            override fun sendScreen(screenName: String) {

            }

            override fun sendEvent(res: Int, uuid: String) {

            }
        }
    }
}
