package mx.com.caldalor.chat

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.App
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.await
import mx.com.caldalor.chat.adapter.ChatsAdapter
import mx.com.caldalor.chat.socket.SocketManagerOcc
import mx.com.caldalor.chat.view.ChatDetailActivity
import mx.com.caldalor.chat.view.ChatFragment
import mx.com.caldalor.chats.Chat
import mx.com.caldalor.chats.ChatsActivity
import mx.com.caldalor.chats.ChatsAdapter.ChatViewWelcome
import mx.com.caldalor.helper.Tools
import mx.com.caldalor.signIn
import mx.com.caldalor.wizard.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Chats with recruiters: the socket screens and the older REST screens, on conversations of the account's own. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Before
    fun signedIn() = signIn()

    /** The older screens' session, as the older login leaves it. */
    private fun signInOlder() {
        Tools.setLoginId(App.appContext, TestServer.USER_ID)
        Tools.setUserToken(TestServer.TOKEN, App.appContext)
    }

    /** The signed-in home connects the chat; its screens list the conversations, send a message and delete the conversation. */
    @Test
    fun chatScreensListSendAndDeleteThroughTheSocket() {
        val main = launch(MainActivity::class.java)
        await { SocketManagerOcc.chatSocket.takeIf { it.connected() } }
        val chats = ChatFragment.newInstance()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, chats).commitNow()
        val list = chats.requireView().findViewById<RecyclerView>(R.id.chats_recycler)
        val row = await { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Sofía Ramírez (Manufacturas Precisas)" in screenTexts(it) } }
        row.performClick()
        val opened = await { shadowOf(main).nextStartedActivityForResult }.intent
        assertEquals(ChatDetailActivity::class.java.name, opened.component!!.className)

        val detail = launch(ChatDetailActivity::class.java, opened)
        val messages = detail.findViewById<RecyclerView>(R.id.list_chat_detail)
        await { screenTexts(messages).takeIf { "Gracias por la invitación, les comparto mis horarios." in it } }
        detail.findViewById<EditText>(R.id.etMessage).setText("¿Les parece el lunes a las 10?")
        detail.findViewById<View>(R.id.btn_chat_send).performClick()
        await { screenTexts(messages).takeIf { "¿Les parece el lunes a las 10?" in it } }
        assertTrue(screenTexts(messages).none { it == detail.getString(R.string.chat_send_error) })

        detail.onSettingChatClicked()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await { detail.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(detail).resultCode)
        shadowOf(main).receiveResult(opened, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        // The list is asked again: the chat server no longer has the conversation.
        await { (list.adapter as? ChatsAdapter)?.takeIf { it.getItem("c-5001-R105") == null && it.getItem("c-5001-R101") != null } }
    }

    /** The older chats screen opens a conversation whose messages read as text, with the send button on screen. */
    @Test
    fun olderChatDetailShowsTheMessageTexts() {
        signInOlder()
        val chats = launch(ChatsActivity::class.java)
        val list = chats.findViewById<ListView>(R.id.list)
        val position = await { (0 until list.adapter.count).firstOrNull { (list.adapter.getItem(it) as? Chat)?.companyName == "Pedro Uc (Distribuidora Peninsular)" } }
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
        val detail = launch(mx.com.caldalor.chats.ChatDetailActivity::class.java, started(mx.com.caldalor.chats.ChatDetailActivity::class.java))
        val messages = detail.findViewById<ListView>(R.id.lvChatDetail)
        val row = await { (0 until messages.childCount).map { messages.getChildAt(it) }.firstOrNull { "Hola, me interesa la vacante de almacenista." in screenTexts(it) } }
        assertTrue(row.findViewById<TextView>(R.id.tvChatMessageDate).text.isNotBlank())
        val send = detail.findViewById<View>(R.id.btnChatSend)
        val shown = Rect()
        assertTrue(send.isShown && send.getGlobalVisibleRect(shown) && shown.height() == send.height)
        assertEquals(detail.getString(R.string.send_button), (send as android.widget.Button).text.toString())
    }

    /** Once every chat is deleted the older list shows its welcome row; chats that come next take its place and show their texts in the row it leaves. */
    @Test
    fun olderChatsListShowsChatsInTheWelcomeRowsPlace() {
        signInOlder()
        val screen = launch(ChatsActivity::class.java)
        val list = screen.findViewById<ListView>(R.id.list)
        val chats = await { screen.chatsAdapter.takeIf { it.count > 0 } }.let { a -> (0 until a.count).map { a.getItem(it) } }
        ChatsActivity.removeChats(chats.indices.toList().toTypedArray()) // as a delete of them all leaves the list
        val welcome = await { list.getChildAt(0) as? ChatViewWelcome }
        screen.addChats(ArrayList(chats)) // the next page of chats
        assertEquals(chats.size, screen.chatsAdapter.count) // no welcome row beside them
        val row = list.adapter.getView(0, welcome, list) // the list hands the welcome row back for a chat
        assertEquals(chats[0].companyName, row.findViewById<TextView>(R.id.tvCompanyName).text.toString())
    }
}
