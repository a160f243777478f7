/*
 * Opens the settings screen the way a user reaches it, from the options fragment of MainActivity.
 * It checks each row's visible words and that each row can be scrolled fully into view. Finally it
 * checks that three rows start their screens. words collects the non-blank texts of shown
 * TextViews in tree order.
 */
package mx.com.caldalor.account

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import mx.com.caldalor.App
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.signOut
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.account.controller.ChangeEmailActivity
import mx.com.caldalor.account.controller.ChangePasswordActivity
import mx.com.caldalor.account.settings.AccountSettingsActivity
import mx.com.caldalor.account.termsconditions.TermsAndConditionsActivity
import mx.com.caldalor.await
import mx.com.caldalor.optionsmenu.OptionsFragment
import mx.com.caldalor.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings screen that the options tab opens names each of its rows. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    @Before
    fun signedOut() = signOut()

    /**
     * Resource text from the application context, the same text the screen loads.
     */
    private fun text(id: Int) = App.appContext.getString(id)

    /** The texts a user reads under [root], in screen order. */
    private fun words(root: View): List<String> = when {
        !root.isShown -> emptyList()
        // Blank labels are dropped, so an empty TextView in a row adds nothing.
        root is TextView -> listOfNotNull(root.text?.toString()?.ifBlank { null })
        root is ViewGroup -> (0 until root.childCount).flatMap { words(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachRowReadsItsWordAndOpensItsScreen() {
        signIn()
        val home = launch(MainActivity::class.java)
        // MainActivity adds its fragments after launch, so the options fragment's view is awaited.
        await { home.supportFragmentManager.fragments.filterIsInstance<OptionsFragment>().firstOrNull()?.view }
            .findViewById<View>(R.id.llSettings).performClick()
        // Launches settings with the very intent MainActivity started, extras included.
        val settings = launch(AccountSettingsActivity::class.java, started(AccountSettingsActivity::class.java))
        fun row(id: Int) = settings.findViewById<View>(id)
        // The notification row's second word follows the device setting, so the expectation is
        // derived from it the same way.
        val notifications = if (NotificationManagerCompat.from(settings).areNotificationsEnabled()) R.string.active else R.string.inactive
        val theme = settings.findViewById<TextView>(R.id.themeSelectedText).text.toString()
        // The stored theme may be any of the three choices, for example dark after another test
        // picked it.
        assertTrue(theme in listOf(R.string.configuration_theme_light, R.string.configuration_theme_dark, R.string.configuration_theme_system_device).map { text(it) })
        val rows = mapOf(
            R.id.LayoutNotification to listOf(text(R.string.acc_menu_notifications_on), text(notifications)),
            R.id.RelativeLayoutCambioCorreo to listOf(text(R.string.lv_configuracion_correo)),
            R.id.RelativeLayoutCambioContrasena to listOf(text(R.string.change_password_label)),
            R.id.configuration_theme to listOf(text(R.string.configuration_theme_title), theme),
            R.id.RelativeLayoutTerms to listOf(text(R.string.titulo_screen_privacy)),
            R.id.relativeLayoutDelete to listOf(text(R.string.delete_occ_account_is_text)))
        rows.forEach { (id, expected) ->
            assertEquals(expected, words(row(id)))
            // The user scrolls the row into the window and reads it whole.
            row(id).requestRectangleOnScreen(Rect(0, 0, row(id).width, row(id).height), true)
            // requestRectangleOnScreen with immediate set scrolls the row into view; the visible
            // height equals the row's height only if no part is clipped.
            val seen = Rect().also { row(id).getGlobalVisibleRect(it) }
            assertTrue(expected.first(), seen.height() == row(id).height)
        }
        // Each click is followed by started, which skips activities started earlier, so each row
        // is matched to its own screen.
        listOf(R.id.RelativeLayoutCambioCorreo to ChangeEmailActivity::class.java,
            R.id.RelativeLayoutCambioContrasena to ChangePasswordActivity::class.java,
            R.id.RelativeLayoutTerms to TermsAndConditionsActivity::class.java).forEach { (id, screen) ->
            row(id).performClick()
            started(screen)
        }
    }
}
