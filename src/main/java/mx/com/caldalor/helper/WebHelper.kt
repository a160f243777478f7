package mx.com.caldalor.helper

/**
 * Dark mode for the app's web views, from the theme the user chose (see [AppThemeSettings]).
 */
object WebHelper {

    fun isDarkModeEnabled(): Boolean = AppThemeSettings.checkAppTheme()

    /**
     * The javascript: URL that adds the asset stylesheet [fileName] to the loaded page.
     */
    fun getStyleInjectionUrl(fileName: String): String = AppThemeSettings.injectCSSThemeDarkMode(fileName)

    fun cssInjectionUrl(fileName: String): String = getStyleInjectionUrl(fileName)
}
