/*
 * Defines the two navigation routes, login and registration, as sealed objects, each with its
 * route string.
 */
package mx.com.caldalor.kratos

sealed class Screens(val route: String) {
    data object Login : Screens(LOGIN_ROUTE)
    data object Registration : Screens(REGISTRATION_ROUTE)

    companion object {
        const val LOGIN_ROUTE = "login"
        const val REGISTRATION_ROUTE = "registration"
        const val SCREEN = "screen"
    }
}
