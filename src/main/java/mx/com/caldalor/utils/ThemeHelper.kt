package mx.com.caldalor.utils

import mx.com.caldalor.helper.WebHelper

/** The theme as the older web screens ask it: dark or not, and the script that styles a page for it (see [WebHelper]). */
object ThemeHelper {

    @JvmStatic
    fun isDarkTheme(): Boolean = WebHelper.isDarkModeEnabled()

    /** The javascript: URL that adds the asset stylesheet fileName to the loaded page. */
    @JvmStatic
    fun assetUrl(fileName: String): String = WebHelper.getStyleInjectionUrl(fileName)
}
