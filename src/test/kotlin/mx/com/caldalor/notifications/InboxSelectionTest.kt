/*
 * A Robolectric test of the inbox's selection mode on the main screen, with every test signed in
 * beforehand. It opens the inbox tab, waits for two named messages to show in the list,
 * long-presses one and taps the other, and checks the count text in the action bar. It then fires
 * the toolbar's delete item and waits until both titles are gone from the server's own message
 * list and from the rows on screen. serverTitles reads that list over HTTP from the test server,
 * so the deletion is confirmed apart from the app.
 */
package mx.com.caldalor.notifications

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import java.net.URL
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.await
import mx.com.caldalor.notifications.notificationlist.NotificationsFragment
import mx.com.caldalor.signIn
import mx.com.caldalor.wizard.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The inbox's selection mode: messages held down and tapped are counted in the bar, whose delete item deletes them. */
@RunWith(RobolectricTestRunner::class)
class InboxSelectionTest {

    @Before
    fun signedIn() = signIn()

    /**
     * Reads up to 100 messages with the seeded token and returns the "title" of each entry under
     * response.messages.
     */
    private fun serverTitles() = JsonParser.parseString(URL("http://127.0.0.1:${TestServer.server.port()}/sum/v2_0/message/?top=100&token=${TestServer.TOKEN}").readText())
        .asJsonObject["response"].asJsonObject["messages"].asJsonArray.map { it.asJsonObject["title"].asString }

    @Test
    @Config(qualifiers = "h1200dp") // the whole first page of the inbox on screen
    fun selectedMessagesAreDeletedFromTheBar() {
        val chosen = listOf("Consejos para tu entrevista", "Completa tu perfil")
        val main = launch(MainActivity::class.java)
        // The inbox fragment is created with the main screen; its list is taken from its view once
        // the tab is selected.
        val inbox = await { main.supportFragmentManager.fragments.filterIsInstance<NotificationsFragment>().firstOrNull() }
        main.findViewById<TabLayout>(R.id.main_tab_menu).getTabAt(1)!!.select()
        val list = inbox.requireView().findViewById<RecyclerView>(R.id.notifications_recycler)
        // Yields the two rows in the order of chosen, or null until both are laid out among the
        // list's children.
        val rows = await { chosen.map { title -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { title in screenTexts(it) } ?: return@await null } }
        // A long press starts selection; the plain tap then adds the second message.
        rows[0].performLongClick()
        rows[1].performClick()
        assertEquals("Borrar 2 mensajes", screenTexts(main.supportActionBar!!.customView).single())

        val bar = main.findViewById<Toolbar>(R.id.main_toolbar).menu
        assertEquals(main.getString(R.string.delete_title), bar.findItem(R.id.action_delete).title.toString())
        bar.performIdentifierAction(R.id.action_delete, 0)
        // The server must drop both messages first; the rows on screen are checked after that.
        await { serverTitles().takeIf { it.none { t -> t in chosen } } }
        await { (0 until list.childCount).map { screenTexts(list.getChildAt(it)) }.flatten().takeIf { it.none { t -> t in chosen } } }
    }
}
