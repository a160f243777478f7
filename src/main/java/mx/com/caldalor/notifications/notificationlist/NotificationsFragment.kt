/*
 * Shows the user's notification messages as a paged list backed by NotificationsViewModel.
 * getMessages asks the view model for pages of 20, and startObserver collects its uiState while
 * the fragment is started, sending each state to addMessages, showViewMore, onError,
 * removeMessages or showMessageDetail. The adapter is built in onAttach and the binding is kept
 * across view recreation, so the list outlives the view and initView only rewires it. Progress,
 * the unread badge and selection mode are reported to a host activity that implements
 * NotificationsCallback. Detail screens open through requestMessageResultLauncher, and their
 * result can remove the opened item and refresh the unread count.
 */
package mx.com.caldalor.notifications.notificationlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.account.logoutWithAlert
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.component.EmptyStateAdapter
import mx.com.caldalor.component.TextViewOcc
import mx.com.caldalor.core.model.notifications.Notification
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.databinding.NotificationsListBinding
import mx.com.caldalor.helper.SUPPORTED_JSON_MESSAGES
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.helpers.ValidateVersion
import mx.com.caldalor.notifications.detailappointment.MessageDetailAppointmentActivity
import mx.com.caldalor.notifications.detailhtml.MessageDetailHtmlActivity
import mx.com.caldalor.notifications.detailmatch.MessageDetailMatchActivity
import mx.com.caldalor.notifications.detailpostapply.MessageDetailPostApplyActivity
import mx.com.caldalor.utilities.EmailBanner
import mx.com.caldalor.utilities.NotificationsCallback
import mx.com.caldalor.utilities.PushNotificationBanner

/**
 * Acts as the view for the notifications screen and as the adapter's callback for clicks,
 * multi-selection and the view-more footer.
 */
@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment(), NotificationsView, NotificationsAdapter.MessagesActionsCallback {

    private val logTag = "** ${NotificationsFragment::class.java.simpleName}"
    /**
     * Created in onAttach with an empty list and kept for the fragment's lifetime, so loaded pages
     * survive view recreation.
     */
    private var notificationsAdapter: NotificationsAdapter? = null
    /**
     * Replaces notificationsAdapter on the recycler whenever there is nothing to show; its action
     * asks the host to return to search.
     */
    private var noResultsAdapter: EmptyStateAdapter? = null
    private var pushBanner: LinearLayout? = null
    private var emailBanner: View? = null
    private var messageBanner: TextViewOcc? = null
    private var deviceId: String = ""
    /**
     * Kept after onDestroyView and reused by onCreateView; the many !! reads assume the view has
     * been created at least once.
     */
    private var binding: NotificationsListBinding? = null
    private var notificationsCallback: NotificationsCallback? = null
    private val notificationsViewModel: NotificationsViewModel by viewModels()
    /**
     * True while multi-selection is active; the adapter reads it through isDeleteModeActive.
     */
    private var deleteMode = false
    /**
     * Adapter count taken just before a page is appended, so the list scrolls to where the new
     * page starts, e.g. 20 when 20 items were already shown.
     */
    private var lastListPosition = 0

    /**
     * Set by refreshOnPushReceived; isNotificationsLoadAllowed lets loadNotifications fetch the
     * first page only once until a new message push allows it again.
     */
    var isChatsLoadAllowed = true
    var isNotificationsLoadAllowed = true
    var isRefreshing = false

    /**
     * A detail screen that returns RESULT_OK with a "data" extra names the item to drop from the
     * list; the unread count is refreshed whatever the result.
     */
    private val requestMessageResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // A missing extra becomes an empty string rather than null.
                val data: String = result.data!!.getStringExtra("data") ?: ""
                notificationsAdapter?.removeItem(data)
            }
            getNotificationsCount()
        }

    /**
     * Rebuilds the banners once the launched screen returns, whatever its result, so they match
     * the new push setting.
     */
    private val pushNotificationResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            notificationsViewModel.sendGTMEvent("banner", "push_activate", "messages")
            setupBanner()
        }

    /**
     * Shows the empty state only when the adapter holds no messages and the new page is also
     * empty; otherwise it switches back to the list adapter, appends the page and scrolls to its
     * first item.
     */
    private fun addMessages(notificationList: List<Notification>) {
        binding!!.notificationsRecycler.run {
            if (notificationsAdapter?.messagesCount == 0 && notificationList.isEmpty()) {
                adapter = noResultsAdapter
            } else {
                if (adapter is EmptyStateAdapter) adapter = notificationsAdapter
                lastListPosition = notificationsAdapter?.count()!!
                notificationsAdapter?.addItems(notificationList)
                setListPosition(lastListPosition)
            }
        }
        // Banners depend on whether any messages exist, so they are recomputed after every page.
        setupBanner()
        notificationsCallback?.dismissProgress()
    }

    private fun clearCheckedMessages() {
        notificationsAdapter?.clearSelectedMessages()
    }

    /**
     * An empty sinceId loads from the start (first load, refresh, resume); a message id loads the
     * following page. The result arrives later as a Success or Error state.
     */
    private fun getMessages(context: Context?, sinceId: String) {
        notificationsCallback?.showProgress()
        if (context != null && NetworkHelper.checkNetworkConnection(context)) {
            // Leaves selection mode first, so checked items are not kept across a reload.
            showSelectionMenu(false)
            notificationsViewModel.getNotifications(sinceId, 20)
        } else {
            notificationsCallback?.dismissProgress()
            showNoInternetAlert()
        }
    }

    private fun initView(view: View) {
        binding!!.notificationsRecycler.adapter = notificationsAdapter
        // Pull-to-refresh hides its own spinner at once because the host's progress indicator is
        // shown instead, then clears the list and reloads the first page.
        binding!!.notifSwipe.setOnRefreshListener {
            getNotificationsCount()
            binding!!.notifSwipe.isRefreshing = false
            notificationsAdapter?.clear()
            getMessages(context, "")
        }
        pushBanner = view.findViewById(R.id.push_banner)
        messageBanner = view.findViewById(R.id.notification_text)
        emailBanner = view.findViewById(R.id.notify_email_banner)
        getMessages(context, "")
    }

    /**
     * Picks the detail screen: a format starting with "html" (any case) wins first, giving the
     * appointment screen if the type contains "cita" and the HTML screen otherwise; then type
     * "match_v001" gives the match screen, and a type containing "PostApply" gives the post-apply
     * screen. For example format "HTML" with type "match_v001" opens the HTML screen. Any other
     * pair, or a detached fragment, gives null.
     */
    private fun newDetailIntent(format: String, type: String): Intent? {
        context?.let {
            when {
                format.startsWith("html", true) ->
                    return if (type.contains("cita", true)) {
                        Intent(it, MessageDetailAppointmentActivity::class.java)
                    } else {
                        Intent(it, MessageDetailHtmlActivity::class.java)
                    }

                type == "match_v001" -> return Intent(it, MessageDetailMatchActivity::class.java)
                type.contains("PostApply") -> return Intent(
                    it,
                    MessageDetailPostApplyActivity::class.java,
                )
            }
        }
        return null
    }

    /**
     * Runs after the view model confirms a delete; the whole block is skipped if there is no
     * adapter.
     */
    private fun removeMessages(messages: List<Notification>) {
        notificationsAdapter?.run {
            removeItems(messages)
            notificationsCallback?.dismissProgress()
            showSelectionMenu(false)
            getNotificationsCount()
        }
    }

    private fun setListPosition(position: Int = 0) {
        binding!!.notificationsRecycler.layoutManager?.scrollToPosition(position)
    }

    /**
     * Sets up the email banner first and the push banner only when the email banner is not
     * visible. Either banner, when visible with no messages, hides the recycler so the banner
     * stands alone.
     */
    private fun setupBanner() {
        emailBanner?.let { banner ->
            activity?.let {
                EmailBanner().setupBanner(
                    banner,
                    it,
                    "redirect_banner_msg",
                    "resend_token_msg"
                ) {
                    // Called when the user taps the banner's action; its outcome returns as
                    // ConfirmEmailSent or ConfirmEmailError.
                    notificationsViewModel.sendConfirmEmail()
                }
                if (banner.visibility == View.VISIBLE && notificationsAdapter?.messagesCount == 0) {
                    binding!!.run {
                        notificationsRecycler.visibility = View.GONE
                        notifSwipe.setBackgroundColor(ContextCompat.getColor(it, R.color.silver_color_2))
                    }
                } else {
                    binding!!.run {
                        notificationsRecycler.visibility = View.VISIBLE
                        notifSwipe.setBackgroundColor(ContextCompat.getColor(it, R.color.silver_color_2))
                    }
                }
            }
        }

        pushBanner?.let { banner ->
            activity?.let {
                // Returns from setupBanner itself, so the push banner is left untouched while the
                // email banner shows.
                if (emailBanner?.visibility == View.VISIBLE) return
                messageBanner?.setText(R.string.activate_notifications_messages_text)
                PushNotificationBanner().setupPushBanner(banner, pushNotificationResultLauncher)
                // Logged on every call that reaches this point, including after each page load.
                notificationsViewModel.sendGTMEvent(
                    "banner",
                    "push_show",
                    "messages"
                )
                if (banner.visibility == View.VISIBLE && notificationsAdapter?.messagesCount == 0) {
                    binding!!.run {
                        notificationsRecycler.visibility = View.GONE
                        notifSwipe.setBackgroundColor(ContextCompat.getColor(it, R.color.silver_color_2))
                    }
                } else {
                    binding!!.run {
                        notificationsRecycler.visibility = View.VISIBLE
                        notifSwipe.setBackgroundColor(ContextCompat.getColor(it, R.color.silver_color_2))
                    }
                }
            }
        }
    }

    /**
     * Plain alert with a single button that only closes it.
     */
    private fun showAlert(message: String?) {
        val alert = AlertOcc(context).apply {
            setMessage(message)
            setPositiveButton { dialog, _ -> dialog.dismiss() }
        }
        alert.create().show()
    }

    private fun showMessageDetail(message: Notification) {
        // Marks the item read in the list before the detail opens; if newDetailIntent gives null,
        // nothing is launched.
        notificationsAdapter?.setMessageAsRead(message)
        val intent = newDetailIntent(message.format, message.type)
        intent?.run {
            putExtra("detail", message)
            requestMessageResultLauncher.launch(this)
            notificationsCallback?.dismissProgress()
        }
    }

    private fun showNoInternetAlert() {
        context?.let {
            Utils.msgBox(getString(R.string.msg_no_internet_title), getString(R.string.msg_no_internet_text), it)
        }
    }

    private fun showNotice(message: String) {
        Utils.createSnackbar(binding!!.root, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Hiding the selection menu also clears checked messages; the host toggles the app bar.
     */
    private fun showSelectionMenu(show: Boolean) {
        deleteMode = show
        if (!show) clearCheckedMessages()
        notificationsCallback?.let {
            it.enableSelectionMode(show, binding!!.appBarLayout, null)
        }
    }

    private fun showViewMore(show: Boolean) {
        // The footer is the adapter's "view more" row, shown only when the view model reports more
        // pages.
        if (show) notificationsAdapter?.showFooter() else notificationsAdapter?.hideFooter()
    }

    private fun startObserver() {
        lifecycleScope.launch {
            // Collection runs only while STARTED and starts again on each return to STARTED, so
            // one-shot states are reset after handling to keep them from being replayed.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                notificationsViewModel.uiState.collect { state ->
                    when (state) {
                        is NotificationsState.None -> notificationsCallback?.dismissProgress()
                        is NotificationsState.Loading -> notificationsCallback?.showProgress()
                        is NotificationsState.Success -> {
                            notificationsCallback?.dismissProgress()
                            // Success is expected to always carry a list; a null list throws here.
                            addMessages(state.notifications!!)
                            showViewMore(state.showViewMore)
                        }

                        is NotificationsState.Error -> onError(state.error.resultCode, state.error.resultMessage)
                        is NotificationsState.Count -> {
                            notificationsCallback?.dismissProgress()
                            updateNotificationsBadge(state.numberOfNotifications)
                        }

                        is NotificationsState.Open -> {
                            showMessageDetail(state.notification)
                            // Resetting stops the same detail from opening again when collection
                            // restarts.
                            notificationsViewModel.resetState()
                        }

                        is NotificationsState.ConfirmEmailSent -> {
                            Utils.createSnackbar(
                                binding?.root,
                                getString(R.string.notify_token_success),
                                Snackbar.LENGTH_LONG,
                            ).show()
                            notificationsViewModel.resetState()
                        }

                        is NotificationsState.ConfirmEmailError -> {
                            Utils.createSnackbar(
                                binding?.root,
                                getString(R.string.notify_token_error),
                                Snackbar.LENGTH_LONG,
                            ).show()
                            notificationsViewModel.resetState()
                        }

                        is NotificationsState.Delete -> {
                            removeMessages(state.notifications!!)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun updateNotificationsBadge(count: Int) {
        // Stores the count under "messagesbadge" so it persists, then lets the host update its
        // badge.
        Utils.setPreference("messagesbadge", count)
        notificationsCallback?.onUnreadNotificationsUpdated(count)
    }

    private fun updateSelectionCount(selectedMessages: Int) {
        notificationsCallback?.updateSelectionCount(selectedMessages)
    }

    /*
    ****************************************************************
    * Public Methods
    ****************************************************************
    */
    fun deleteMessages() {
        // Needs a connection; if Utils.isThreadBussy reports busy, the request is dropped and only
        // progress is dismissed. The selected messages go to the view model, and the result
        // returns as a Delete state.
        if (NetworkHelper.checkNetworkConnection(context)) {
            if (!Utils.isThreadBussy()) {
                lastListPosition = 0
                val layoutManager =
                    binding!!.notificationsRecycler.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    // Remembers the last fully visible row, or 0 without a layout manager.
                    lastListPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                }
                notificationsAdapter?.let {
                    notificationsCallback?.showProgress()
                    notificationsViewModel.deleteMessages(it.selectedMessages)
                }
            } else {
                notificationsCallback?.dismissProgress()
            }
        } else {
            showNoInternetAlert()
        }
    }

    fun getNotificationsCount() {
        // The result arrives as a Count state, which updates the badge.
        notificationsViewModel.getUnreadMessagesCount()
    }

    fun loadNotifications(notificationType: Int) {
        // Only NOTIFICATION_TYPE_MESSAGE loads anything; the badge is zeroed because the user is
        // now viewing the messages.
        Utils.resetPushCount(context)
        if (notificationType == NOTIFICATION_TYPE_MESSAGE) {
            setupBanner()
            updateNotificationsBadge(0)
            if (isNotificationsLoadAllowed) {
                // Cleared before loading so repeated calls do not fetch the first page again.
                isNotificationsLoadAllowed = false
                getMessages(context, "")
            }
        }
    }

    /*************************************
     * Callbacks
     ************************************/
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this interface every host callback below is a no-op, and only a log line is
        // written.
        if (context is NotificationsCallback) {
            notificationsCallback = context
        } else {
            Print.d(logTag, "The Notification Callback interface must be implemented in the parent activity.")
        }
        notificationsAdapter = NotificationsAdapter(context, ArrayList(), this)
        noResultsAdapter = EmptyStateAdapter(R.layout.adhoc_notifications_empty_state) {
            notificationsCallback?.returnToSearch()
        }
        deviceId = Utils.getAndroidId(context)
        UXCam.logEvent("notifications_list")
    }

    fun onBackPressed() {
        showSelectionMenu(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Returning the kept root keeps the list's views and adapter when the view is recreated; a
        // new binding is inflated unattached.
        binding?.let {
            return it.root
        }
        binding = NotificationsListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onError(errorCode: String, errorMessage: String) {
        // Banners and progress are updated for every error before the code is examined.
        setupBanner()
        notificationsCallback?.dismissProgress()
        when (errorCode) {
            "TKE" -> {
                activity?.let {
                    logoutWithAlert(it, errorMessage)
                }
                return
            }
            "403-1" -> {
                ValidateVersion.sunSet(requireContext(), requireActivity())
                return
            }
            "SUM-39" -> {
                notificationsAdapter?.hideFooter()
                notificationsAdapter?.run {
                    if (messagesCount == 0) {
                        clear()
                        binding!!.notificationsRecycler.adapter = noResultsAdapter
                    }
                }
                return
            }
            else -> showNotice(errorMessage)
        }
    }

    override fun onMessageClick(notification: Notification) {
        // Rejects items that are not exactly "html" format, not a type in SUPPORTED_JSON_MESSAGES
        // and not a type containing "PostApply", e.g. format "json" with an unlisted type shows
        // the version alert. Accepted items are fetched and arrive as an Open state.
        if (NetworkHelper.checkNetworkConnection(context)) {
            if (notification.format != "html" &&
                !SUPPORTED_JSON_MESSAGES.contains(notification.type) &&
                !notification.type.contains("PostApply")
            ) {
                val msg = getString(R.string.msg_version_error)
                showAlert(msg)
            } else {
                notificationsCallback?.showProgress()
                notificationsViewModel.getMessageDetail(notification, "5.11.5")
            }
        } else {
            notificationsCallback?.dismissProgress()
            showNoInternetAlert()
        }
    }

    override fun onMessagesSelected() {
        // Zero selected items ends selection mode; one or more open it and show the count.
        val selectedMessages = notificationsAdapter?.selectedMessages?.size ?: 0
        if (selectedMessages > 0) {
            showSelectionMenu(true)
            updateSelectionCount(selectedMessages)
        } else {
            showSelectionMenu(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when nothing is loaded, so returning from a detail keeps the current pages.
        if (notificationsAdapter?.messagesCount == 0) getMessages(context, "")
        notificationsViewModel.resetState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onViewMoreClick() {
        showSelectionMenu(false)
        notificationsAdapter?.let {
            // Loads the page after the adapter's last message id.
            getMessages(context, it.lastMessageId)
        }
    }

    override fun isDeleteModeActive(): Boolean {
        return deleteMode
    }

    fun openMessageDetail(notification: Notification) {
        notificationsViewModel.getMessageDetail(notification, "5.11.5")
    }

    override fun refreshOnPushReceived(notificationType: Int) {
        // For type 0 or 1 exactly one flag is true; loadNotifications then acts only for messages.
        isChatsLoadAllowed = notificationType == NOTIFICATION_TYPE_CHAT
        isNotificationsLoadAllowed = notificationType == NOTIFICATION_TYPE_MESSAGE
        loadNotifications(notificationType)
    }

    override fun startSelectionMode(menuItem: MenuItem) {
        // Toggled by the adapter when its selection menu items start or end selection.
        if (!deleteMode) deleteMode = true
    }

    override fun finishSelectionMode(menuItem: MenuItem) {
        if (deleteMode) deleteMode = false
    }

    /**
     * Push types passed to refreshOnPushReceived and loadNotifications.
     */
    companion object {
        const val NOTIFICATION_TYPE_MESSAGE = 0
        const val NOTIFICATION_TYPE_CHAT = 1

        @JvmStatic
        fun newInstance(): NotificationsFragment {
            return NotificationsFragment()
        }
    }
}
