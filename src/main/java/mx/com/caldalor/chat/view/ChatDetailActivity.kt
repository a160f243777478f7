/*
 * Shows one chat conversation with a recruiter and lets the user send messages, page in older
 * history and delete the chat. onCreate reads the conversation from the launching intent, creates
 * a ChatDetailPresenterImp and starts the first load. The presenter answers through the
 * ChatContract.ChatDetailView callbacks, and each callback first clears the busy flag and the
 * progress indicator through cancelPendingRequests. A receiver is registered in onResume and
 * removed in onStop, and it reloads the list whenever a "push.received" broadcast arrives. The
 * result returned to the caller carries the chat id and the finalized flag, and its code depends
 * on whether messages were sent, pushes arrived or the chat was deleted.
 */
package mx.com.caldalor.chat.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.uxcam.UXCam

import java.util.ArrayList

import mx.com.caldalor.R
import mx.com.caldalor.chat.ChatContract
import mx.com.caldalor.chat.adapter.DetailChatAdapter
import mx.com.caldalor.chat.model.ChatConversation
import mx.com.caldalor.chat.model.ChatDetailInteractorImpl
import mx.com.caldalor.chat.model.ChatMessage
import mx.com.caldalor.chat.presenter.ChatDetailPresenterImp
import mx.com.caldalor.chat.presenter.RESET_MESSAGES
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.databinding.ActivityChatDetailBinding
import mx.com.caldalor.helper.BaseActivity
import mx.com.caldalor.helper.getInitials
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.tagManager.AWSTracking
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.helpers.ValidateVersion
import mx.com.caldalor.utilities.AlertDialog

class ChatDetailActivity : BaseActivity(), ChatContract.ChatDetailView,
    SettingChatBottomSheetDialog.SettingChatModalBottomSheetListener {

    private val logTag = "** ${ChatDetailActivity::class.java.simpleName}"

    private lateinit var binding: ActivityChatDetailBinding

    private var presenter: ChatContract.ChatDetailPresenter? = null

    private lateinit var mChatId: String
    private lateinit var recruiterId: String
    private lateinit var recruiterName: String

    /**
     * Set to true by onTextChanged and back to false by afterTextChanged, so each edit sends a
     * typing-on notice and then a typing-off notice to the presenter.
     */
    private var typing = false
    /**
     * Copied from the presenter's moreMessages flag. The scroll listener clears it before it asks
     * for older messages, so reaching the top of the list sends only one request at a time.
     */
    private var canLoad = false
    private var mFinalized = false
    /**
     * Result code for onBackPressed. It is RESULT_CANCELED until a message is sent or a push
     * arrives, which sets it to RESULT_OK, and onChatDeleted sets it to RESULT_FIRST_USER.
     */
    private var activityResult = 0
    private var conversation: ChatConversation? = null
    private var mReceiver: BroadcastReceiver? = null
    /**
     * Running sum of touch codes that the list's touch listener uses to tell a tap apart from
     * other gestures.
     */
    private var touchAction = 0

    private lateinit var detailAdapter: DetailChatAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AWSTracking.sendGTMScreen(this@ChatDetailActivity,
            "chat",
            true)

        setSupportActionBar(binding.toolbar)

        activityResult = Activity.RESULT_CANCELED
        presenter = ChatDetailPresenterImp(this, ChatDetailInteractorImpl())

        // If the "detail" extra is missing, the recruiter id and name become empty strings, and
        // the else branch below treats the chat as finalized with an empty id.
        conversation = intent.getParcelableExtra("detail")
        recruiterId = conversation?.from.orEmpty()
        recruiterName = conversation?.fromName.orEmpty()

        binding.chatTitle.text = recruiterName
        binding.chatsCardName.getInitials(recruiterName)

        if (conversation != null) {
            mFinalized = conversation!!.finalized
            mChatId = conversation!!.conversationId
            showActive(conversation!!.fromActive)
        } else {
            mFinalized = true
            mChatId = ""
        }

        // The adapter has to exist before any load starts, because the presenter callbacks and the
        // message-id getters read detailAdapter.
        setupList()
        setMessageBox()

        binding.menuSetting.setOnClickListener { showSetting() }
        binding.chatArrowBack.setOnClickListener { onBackPressed() }
        // mChatId is assigned in both branches above, so this lateinit field is always set by the
        // time it is read here.
        presenter?.notifyNewMessage(mChatId)
        loadConversation("")

        UXCam.occludeSensitiveView(binding.etMessage)
        UXCam.occludeSensitiveView(binding.chatTitle)
        UXCam.occludeSensitiveView(binding.listChatDetail)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Asks for confirmation first, and deleteChat runs only from the positive button.
     */
    override fun onSettingChatClicked() {
        AlertOcc(this, getString(R.string.delete_chat_title), getString(R.string.delete_chat_message), AlertOcc.Buttons.DEFAULT)
            .apply {
                setPositiveButton { dialog, _ ->
                    deleteChat()
                    dialog.dismiss()
                }
                setNegativeButton(null)
            }
            .create()
            .show()
    }

    /**
     * Nothing is sent if the intent carried no conversation, and in that case the progress
     * indicator stays up until some other callback dismisses it.
     */
    override fun deleteChat() {
        showProgress()
        conversation?.let {
            presenter?.deleteChat(it)
        }
    }

    override fun showActive(fromActive: Boolean) {
        binding.chatSubTitle.text = getString(if (fromActive) R.string.active_label else R.string.gone)
        binding.chatStatus.setBackgroundResource(if (fromActive) R.drawable.circle_green else R.drawable.circle_grey)
    }

    override fun displayMessage(message: String) {
        Utils.createSnackbar(binding.listChatDetail, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Clears and re-enables the input box and marks the result as OK, so the caller sees that the
     * conversation changed even if the user leaves with the back button.
     */
    override fun onMessageSent(messages: ArrayList<ChatMessage>, moreMessages: Boolean) {
        cancelPendingRequests()
        binding.etMessage.setText("")
        enableMessageBox()
        binding.btnChatSend.visibility = View.GONE
        addMessages(messages, moreMessages)
        activityResult = Activity.RESULT_OK
        setResult(Activity.RESULT_OK)
    }

    override fun addMessages(messages: ArrayList<ChatMessage>, moreMessages: Boolean) {
        cancelPendingRequests()
        detailAdapter.addMessages(messages)
        canLoad = moreMessages
        binding.listChatDetail.scrollToPosition(detailAdapter.itemCount - 1)
    }

    override fun addPreviousMessages(
        messages: ArrayList<ChatMessage>,
        moreMessages: Boolean
    ) {
        cancelPendingRequests()
        canLoad = moreMessages
        val itemCount = detailAdapter.itemCount
        detailAdapter.addPreviousMessages(messages)
        // Scrolls to the index equal to the number of items just added. For example, 20 items
        // before and 30 after gives position 10.
        binding.listChatDetail.scrollToPosition(detailAdapter.itemCount - itemCount)
    }

    override fun resetMessagesList(messages: ArrayList<ChatMessage>, moreMessages: Boolean) {
        cancelPendingRequests()
        // Appends only when the id of the last item in the adapter differs from the id of the last
        // message received, so a reload that brings nothing new leaves the list unchanged.
        if (firstMessageId != messages[messages.size - 1].id) {
            addMessages(messages, moreMessages)
        }
    }

    override fun setChatFinalized(isFinalized: Boolean) {
        mFinalized = isFinalized
        // The input row and the finalized notice are always shown in opposite states.
        binding.lloMessageBox.visibility = if (isFinalized) View.GONE else View.VISIBLE
        binding.lloChatFinalized.visibility = if (isFinalized) View.VISIBLE else View.GONE
    }

    override fun onChatDeleted() {
        cancelPendingRequests()
        activityResult = Activity.RESULT_FIRST_USER
        val data = Intent()
        // Same extras as onBackPressed, so the caller reads the chat id and finalized flag in the
        // same way after a deletion.
        data.putExtra("chatid", mChatId)
        data.putExtra("finalized", mFinalized)
        setResult(activityResult, data)
        finish()
    }

    override fun onError(errorCode: String, errorMessage: String) {
        cancelPendingRequests()
        // Three specific codes go to their own handlers: marking the chat finalized, the version
        // sunset check and the session expiry alert. Any other code shows the message and
        // re-enables the input box that sending disabled.
        when (errorCode) {
            "SUM-318" -> setChatFinalized(true)
            "403-1" -> ValidateVersion.sunSet(this, this)
            "TKE" -> AlertDialog.expireSession(this, errorMessage)
            else -> {
                displayMessage(errorMessage)
                enableMessageBox()
            }
        }
    }

    override fun onBackPressed() {
        cancelPendingRequests()
        val data = Intent()
        data.putExtra("chatid", mChatId)
        data.putExtra("finalized", mFinalized)
        setResult(activityResult, data)
        finish()
    }

    override fun onResume() {
        super.onResume()
        registerBroadcastReceiver()

        // The load here runs only when checkNetworkConnection reports no connection. It calls the
        // presenter directly, without the progress indicator or the alert that loadConversation
        // uses.
        if (!NetworkHelper.checkNetworkConnection(this)) {
            presenter?.loadConversation(mChatId, "")
        }

        // Applies the stored finalized state to the views again each time the screen resumes.
        setChatFinalized(mFinalized)
    }

    override fun onStop() {
        super.onStop()
        unregisterBroadcastReceiver()
    }

    private fun setupList() {
        detailAdapter = DetailChatAdapter()
        binding.listChatDetail.apply {
            setHasFixedSize(true)
            adapter = detailAdapter
        }
        binding.listChatDetail.addOnScrollListener(onScrollListener())
        // Codes are DOWN = 1, UP = 2 and anything else = 4. DOWN then UP sums to 3 and counts as a
        // tap. DOWN then MOVE sums to 5, which resets the sum to 0, so the later UP alone reaches
        // only 2 and is not a tap. Returning false lets the list still handle scrolling.
        binding.listChatDetail.setOnTouchListener { view, motionEvent ->
            // A DOWN followed by an UP sums to 3 and counts as a tap
            touchAction += when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> 1
                MotionEvent.ACTION_UP -> 2
                else -> 4
            }

            if (touchAction == 3) {
                view.performClick()
                keyboardHide(view)
                touchAction = 0
            } else if (touchAction >= 4) {
                touchAction = 0
            }

            false
        }
    }

    private fun onScrollListener(): RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dX: Int,
                dY: Int
            ) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstCompletelyVisibleItemPosition =
                    layoutManager.findFirstCompletelyVisibleItemPosition()

                // Older messages are requested only when adapter position 0 is fully visible and
                // the last response reported more messages.
                if (firstCompletelyVisibleItemPosition == 0) {
                    if (canLoad) {
                        canLoad = false
                        // lastMessageId is the id at adapter position 0, and it is passed to the
                        // presenter as the since argument.
                        loadConversation(lastMessageId)
                    }
                }
                super.onScrolled(recyclerView, dX, dY)
            }
        }

    /**
     * Releases the shared busy flag from Utils, which getDetails checks before it starts a reset
     * load.
     */
    private fun cancelPendingRequests() {
        Utils.setThreadBussy(false)
        dismissProgress()
    }

    /**
     * Runs for each push broadcast. It asks for a reset load only when there is a connection and
     * no other request holds the busy flag, so it does not overlap with an ongoing send or page
     * load.
     */
    private fun getDetails() {
        if (NetworkHelper.checkNetworkConnection(
                this
            )
        ) {
            if (!Utils.isThreadBussy()) {
                presenter?.loadConversation(mChatId, RESET_MESSAGES)
            }
        }
    }

    /**
     * An empty since value is used for the first load in onCreate. With no connection, only the
     * snackbar is shown and canLoad keeps whatever value it had.
     */
    private fun loadConversation(since: String) {
        val isConnected = NetworkHelper.checkNetworkConnection(this)
        if (isConnected) {
            showProgress()
            presenter?.loadConversation(mChatId, since)
        } else {
            showInternetAlert()
        }
    }

    /**
     * Returns the id of the item at adapter position 0, or an empty string when the list is empty.
     */
    private val lastMessageId: String
        get() = if (detailAdapter.itemCount > 0) {
            val message = detailAdapter.getItem(0)
            message.id
        } else {
            ""
        }

    /**
     * Returns the id of the item at the last adapter position, or an empty string when the list is
     * empty.
     */
    private val firstMessageId: String
        get() = if (detailAdapter.itemCount > 0) {
            val message = detailAdapter.getItem(detailAdapter.itemCount - 1)
            message.id
        } else {
            ""
        }

    private fun showSetting() {
        val modalSettingBottomSheet = SettingChatBottomSheetDialog()
        modalSettingBottomSheet.show(supportFragmentManager, "settingChatBottomSheetDialog")
    }

    private fun showInternetAlert() {
        val message = getString(R.string.no_internet_connection)
        displayMessage(message)
    }

    private fun setMessageBox() {
        binding.btnChatSend.visibility = View.GONE
        binding.etMessage.addTextChangedListener(messageWatch())
        binding.etMessage.onFocusChangeListener =
            View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
                if (!hasFocus) {
                    keyboardHide(view)
                }
            }
        // The busy flag and progress are cleared before the empty-text check. A non-empty message
        // then disables the input and hides the button until onMessageSent or onError re-enables
        // them.
        binding.btnChatSend.setOnClickListener { v: View? ->
            val isConnected =
                NetworkHelper.checkNetworkConnection(this)
            if (isConnected) {
                cancelPendingRequests()
                val message = binding.etMessage.text.toString()
                if (message.isNotEmpty()) {
                    showProgress()
                    binding.btnChatSend.visibility = View.GONE
                    binding.etMessage.isEnabled = false
                    presenter?.sendMessage(
                        recruiterId,
                        recruiterName,
                        mChatId,
                        message
                    )
                }
            } else {
                showInternetAlert()
            }
        }
    }

    private fun keyboardHide(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun messageWatch(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (!typing) {
                    typing = true
                    presenter?.setTyping(recruiterName, mChatId, typing)
                }
            }

            /**
             * Empty text hides the send button, and any other text makes the input enabled and the
             * button visible.
             */
            override fun afterTextChanged(editable: Editable) {
                if (editable.isEmpty()) {
                    binding.btnChatSend.visibility = View.GONE
                } else {
                    enableMessageBox()
                }
                if (typing) {
                    typing = false
                    presenter?.setTyping(recruiterName, mChatId, typing)
                }
            }
        }
    }

    private fun enableMessageBox() {
        binding.etMessage.isEnabled = true
        binding.btnChatSend.visibility = View.VISIBLE
    }

    private fun registerBroadcastReceiver() {
        // Unregisters any earlier receiver first, so repeated onResume calls keep only one
        // receiver listening.
        unregisterBroadcastReceiver()
        mReceiver = PushReceiver()
        try {
            registerReceiver(
                mReceiver, IntentFilter("push.received")
            )
            Print.d(logTag, "registerBroadcastReceiver: Receiver registered.")
        } catch (e: Exception) {
            Print.e(logTag, "registerBroadcastReceiver: " + e.message, e.cause)
        }
    }

    /**
     * Any exception from unregisterReceiver, for example when nothing is registered yet, is caught
     * and only logged.
     */
    private fun unregisterBroadcastReceiver() {
        try {
            unregisterReceiver(mReceiver)
            Print.d(logTag, "unregisterBroadcastReceiver: Receiver unregistered.")
        } catch (e: Exception) {
            Print.e(logTag, ("unregisterBroadcastReceiver: Receiver was not previusly registered. "
                    + e.message), e.cause)
        }
    }

    /**
     * Inner class, so it can call getDetails and set activityResult on this activity. Marking the
     * result OK tells the caller that the chat changed while it was open.
     */
    private inner class PushReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            getDetails()
            activityResult = Activity.RESULT_OK
        }
    }
}
