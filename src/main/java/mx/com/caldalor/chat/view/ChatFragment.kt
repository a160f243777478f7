/*
 * Shows the user's chat conversations as a paged, searchable list and acts as the view half of a
 * presenter. Chat loads, deletions and detail lookups go out through ChatContract.ChatPresenter.
 * The presenter answers through the overridden view methods: addChats, removeChat or removeChats,
 * showChatDetail, showViewMore and onError. A ChatViewModel is observed separately for the unread
 * count, progress and errors. The host activity supplies progress and badge updates as a
 * NotificationsCallback. Paging is gated by canLoad, and the detail screen's result triggers a
 * full reload.
 */
package mx.com.caldalor.chat.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.chat.ChatContract
import mx.com.caldalor.chat.ChatViewModel
import mx.com.caldalor.chat.ChatsState
import mx.com.caldalor.chat.adapter.ChatsAdapter
import mx.com.caldalor.chat.model.ChatConversation
import mx.com.caldalor.chat.model.ChatInteractorImpl
import mx.com.caldalor.chat.presenter.ChatPresenterImpl
import mx.com.caldalor.chat.presenter.TOP
import mx.com.caldalor.component.EmptyStateAdapter
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.databinding.FragmentChatsBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.helpers.ValidateVersion
import mx.com.caldalor.utilities.AlertDialog
import mx.com.caldalor.utilities.NotificationsCallback
import mx.com.caldalor.utilities.PushNotificationBanner
import mx.com.caldalor.utilities.onTextChanged

/**
 * Hilt entry point, so the viewModels() delegate below can supply an injected ChatViewModel.
 */
@AndroidEntryPoint
class ChatFragment : Hilt_ChatFragment(),
    ChatContract.ChatsView {
    companion object {
        /**
         * Result code the detail activity returns when the chat no longer exists; the detail
         * launcher then removes that chat instead of updating it.
         */
        const val RESULT_NOT_FOUND = 1

        @JvmStatic
        fun newInstance(): ChatFragment {
            return ChatFragment()
        }
    }

    /**
     * Inflated once per fragment instance, on first access, which is startNoResultAdapter in
     * onAttach; onCreateView returns this same root every time.
     */
    private val binding: FragmentChatsBinding by lazy {
        FragmentChatsBinding.inflate(layoutInflater)
    }

    private val chatViewModel: ChatViewModel by viewModels()

    /**
     * Runs when the detail activity returns. It clears showingDetail so another chat can be
     * opened, then applies the per-chat change carried in the result intent.
     */
    private val requestChatResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            showingDetail = false
            result.data?.let { intent ->
                val chatId = intent.getStringExtra("chatid") ?: ""

                // A missing or empty "chatid" extra skips the per-chat update.
                if (chatId.isNotEmpty()) {
                    showingDetail = false
                    // Any code other than RESULT_NOT_FOUND, including a cancel, updates the
                    // finalized flag; a missing "finalized" extra counts as false.
                    if (result.resultCode == RESULT_NOT_FOUND) {
                        removeChat(chatId)
                    } else {
                        //check if chat have changed status
                        setIsChatFinalized(
                            chatId,
                            result.data?.getBooleanExtra("finalized", false)
                                ?: false
                        )
                    }
                }
            }

            // Reloads from the first page on every return, even when no intent came back.
            loadChats("")
        }

    /**
     * Logs the activation event on return from whatever the banner launched, then rebuilds the
     * banner so it reflects the current state.
     */
    private val pushNotificationResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            chatViewModel.sendGTMEvent(
                "banner",
                "push_activate",
                "chats"
            )
            setupNotificationBanner()
        }

    /**
     * Created in onViewCreated; calls made before then are skipped by the safe calls.
     */
    private var presenter: ChatContract.ChatPresenter? = null
    private lateinit var chatsAdapter: ChatsAdapter
    private lateinit var noResultsAdapter: EmptyStateAdapter
    private lateinit var deviceId: String
    /**
     * Position scrolled to after addChats appends a page; deleteChats overwrites it with the last
     * fully visible row.
     */
    private var lastListPosition = 0
    /**
     * Paging gate. The presenter sets it through showViewMore, and refreshList clears it before
     * requesting. Repeated scroll callbacks at the bottom therefore send only one request.
     */
    private var canLoad = false
    /**
     * Stops a second detail activity from launching before the first one returns.
     */
    private var showingDetail = false
    /**
     * A single instance is kept so it can be removed and re-added without stacking duplicate
     * listeners.
     */
    private val chatsScrollListener = onScrollListener()

    private var notificationsCallback: NotificationsCallback? = null

    /**
     * Empties the search field and restores the adapter's unfiltered list.
     */
    private fun cleanSearch() {
        binding.searchInput.setText("")

        chatsAdapter.resetValues()
    }

    /**
     * Replaces the empty-state adapter that onAttach installed with the real chats adapter.
     * Removing the listener before adding it keeps exactly one attached.
     */
    private fun initView() {
        chatsAdapter = ChatsAdapter { chatConversation ->
            onChatClick(chatConversation)
        }

        binding.chatsRecycler.setHasFixedSize(true)
        binding.chatsRecycler.adapter = chatsAdapter
        binding.chatsRecycler.removeOnScrollListener(chatsScrollListener)
        binding.chatsRecycler.addOnScrollListener(chatsScrollListener)

        binding.menuSearch.setOnClickListener { searchConversation() }
        binding.menuBack.setOnClickListener { resetBar() }
        binding.menuClean.setOnClickListener { cleanSearch() }

        binding.searchInput.onTextChanged { charSequence ->
            searchChat(charSequence)
        }

        // The swipe spinner is hidden at once; loadChats shows the host's progress indicator
        // instead.
        binding.chatsSwipe.setOnRefreshListener {
            binding.chatsSwipe.isRefreshing = false
            loadChats("")
        }
    }

    /**
     * Shows progress first, and each guard that fails dismisses it. The conversation is requested
     * only with a network connection, a Utils thread that is not busy and no swipe refresh
     * running. A successful request ends in showChatDetail, which dismisses the progress.
     */
    private fun onChatClick(chatConversation: ChatConversation) {
        context?.let { ctx ->
            notificationsCallback?.showProgress()

            if (NetworkHelper.checkNetworkConnection(ctx)) {
                if (!Utils.isThreadBussy()) {
                    if (!binding.chatsSwipe.isRefreshing) {
                        presenter?.loadConversation(chatConversation.conversationId)
                    } else {
                        notificationsCallback?.dismissProgress()
                    }
                } else {
                    notificationsCallback?.dismissProgress()
                }
            } else {
                notificationsCallback?.dismissProgress()
                showNoInternetAlert()
            }
        }
    }

    /**
     * Builds a new listener on each call. Two cases request the next page: the last visible row is
     * the last item (20 items, last visible position 19 equals 20 - 1), or the dx = dy = -1 call
     * that searchChat makes by hand. When both hold at once, canLoad limits it to one request.
     */
    private fun onScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val lm = recyclerView.layoutManager as LinearLayoutManager
                if (lm.findLastVisibleItemPosition() == lm.itemCount - 1) {
                    refreshList()
                }

                if (dy == -1 && dx == -1) {
                    refreshList()
                }
            }
        }
    }

    /**
     * Sends the last loaded chat id as sinceId so the next page continues after it.
     */
    private fun refreshList() {
        if (canLoad) {
            canLoad = false
            loadChats(chatsAdapter.getLastChatId())
        }
    }

    /**
     * Switches the app bar back from search mode to title mode and hides the keyboard.
     */
    private fun resetBar() {
        binding.appBarLayout.setBackgroundColor(ContextCompat.getColor(requireContext(),
            R.color.default_background_white))
        binding.searchBarContainer.visibility = View.GONE
        binding.titleBarContainer.visibility = View.VISIBLE

        cleanSearch()
        Utils.hideKeyboard(binding.searchInput)
    }

    /**
     * Filtering starts only at two characters. "a" leaves the list as it was, while "ab" filters
     * it and then fakes a scroll so a further page can load. Null or empty text restores the full
     * list.
     */
    private fun searchChat(text: CharSequence?) {
        text?.let {
            if (it.length > 1) {
                chatsAdapter.getFilter().filter(text)

                onScrollListener().onScrolled(binding.chatsRecycler, -1, -1)
            }
        }

        if (text.isNullOrEmpty()) {
            chatsAdapter.resetValues()
        }
    }

    /**
     * Puts the app bar into search mode; searchChat then reacts to typing.
     */
    private fun searchConversation() {
        binding.appBarLayout.setBackgroundColor(ContextCompat.getColor(requireContext(),
            R.color.gray_200))
        binding.titleBarContainer.visibility = View.GONE
        binding.searchBarContainer.visibility = View.VISIBLE
    }

    /**
     * Hides the recycler when there are no chats. When the banner card exists, showMessages then
     * decides visibility again. In that case the recycler stays hidden only if the banner is also
     * visible.
     */
    private fun setupBanner() {
        activity?.let {
            if (chatsAdapter.getChatsCount() == 0) {
                binding.chatsRecycler.visibility = View.GONE
            } else {
                binding.chatsRecycler.visibility = View.VISIBLE
            }

            binding.chatsSwipe.setBackgroundColor(ContextCompat.getColor(requireActivity(),
                R.color.gray_200))
        }

        binding.pushNotificationBanner.pushBannerCard?.let {
            // Here the inner it is the activity, not the banner card.
            activity?.let {
                showMessages(it)
            }
        }
    }

    /**
     * Hands the banner card and the result launcher to PushNotificationBanner, which sets up the
     * banner itself.
     */
    private fun setupNotificationBanner() {
        PushNotificationBanner().setupPushBanner(
            binding.pushNotificationBanner.pushBannerCard,
            pushNotificationResultLauncher
        )
    }

    /**
     * Sends a "push_show" event on every call, so on every addChats and onError while the card
     * exists. The swipe background gets the same color in both branches; only the recycler's
     * visibility differs.
     */
    private fun showMessages(activity: FragmentActivity) {
        binding.pushNotificationBanner.pushBannerMessage.setText(R.string.n_messages)
        chatViewModel.sendGTMEvent(
            "banner",
            "push_show",
            "chats"
        )
        if (binding.pushNotificationBanner.pushBannerCard.visibility == View.VISIBLE &&
            chatsAdapter.getChatsCount() == 0
        ) {
            binding.chatsRecycler.visibility = View.GONE
            binding.chatsSwipe.setBackgroundColor(ContextCompat.getColor(activity,
                R.color.gray_200))
        } else {
            binding.chatsRecycler.visibility = View.VISIBLE
            binding.chatsSwipe.setBackgroundColor(ContextCompat.getColor(activity,
                R.color.gray_200))
        }
    }

    private fun showNoInternetAlert() {
        context?.let { ctx ->
            Utils.msgBox(getString(R.string.occ), getString(R.string.error_no_internet), ctx)
        }
    }

    /**
     * Shows the no-results layout. The scroll listener is detached so paging cannot fire while the
     * list is empty; addChats restores both the adapter and the listener.
     */
    private fun startNoResultAdapter() {
        noResultsAdapter = EmptyStateAdapter(
            R.layout.adapter_no_results
        ) {}

        binding.chatsRecycler.adapter = noResultsAdapter
        binding.chatsRecycler.removeOnScrollListener(chatsScrollListener)
    }

    /**
     * Started from onCreate on the fragment's lifecycle scope. repeatOnLifecycle collects only
     * while the fragment is at least STARTED, and collection restarts on each start.
     */
    private fun startObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                chatViewModel.uiState.collect { state ->
                    when (state) {
                        is ChatsState.None -> {
                            notificationsCallback?.dismissProgress()
                        }
                        is ChatsState.Loading -> {
                            notificationsCallback?.showProgress()
                        }
                        is ChatsState.Count -> {
                            updateChatsBadge(state.numberOfChats)
                        }
                        is ChatsState.Error -> {
                            onError(state.error.resultCode,
                                state.error.resultMessage)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the count under "chatsbadge" so showChatDetail can subtract from it later, then tells
     * the host.
     */
    private fun updateChatsBadge(count: Int) {
        Utils.setPreference("chatsbadge", count)
        notificationsCallback?.onUnreadChatsUpdated(count)
    }

    /**
     * With refresh the adapter is cleared first, so count() is 0 and the list scrolls to the top.
     * Otherwise, with 20 chats and 10 arriving, lastListPosition is 20 and the view jumps to the
     * first new row.
     */
    override fun addChats(chats: ArrayList<ChatConversation>, refresh: Boolean) {
        binding.menuSearch.visibility = View.VISIBLE

        if (refresh) {
            chatsAdapter.clear()
        }

        // Coming out of the empty state: the real adapter and the paging listener go back on.
        binding.chatsRecycler.adapter?.let { adapter ->
            if (adapter is EmptyStateAdapter) {
                binding.chatsRecycler.adapter = chatsAdapter
                binding.chatsRecycler.addOnScrollListener(chatsScrollListener)
            }
        }

        lastListPosition = chatsAdapter.count()
        chatsAdapter.addItems(chats)

        binding.chatsRecycler.layoutManager?.scrollToPosition(lastListPosition)

        setupBanner()

        notificationsCallback?.dismissProgress()
    }

    /**
     * Deletes the chats selected in the adapter and records the scroll position first. The
     * presenter's answer arrives through removeChats.
     */
    override fun deleteChats() {
        context?.let { ctx ->
            notificationsCallback?.showProgress()

            if (NetworkHelper.checkNetworkConnection(ctx)) {
                if (!Utils.isThreadBussy()) {
                    val lm = binding.chatsRecycler.layoutManager as LinearLayoutManager
                    lastListPosition = lm.findLastCompletelyVisibleItemPosition()

                    presenter?.deleteChats(chatsAdapter.getSelectedChats())
                } else {
                    notificationsCallback?.dismissProgress()
                }
            } else {
                notificationsCallback?.dismissProgress()
                showNoInternetAlert()
            }
        }
    }

    override fun displayMessage(message: String) {
        Utils.createSnackbar(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Only triggers the ViewModel. The number comes back as ChatsState.Count through
     * startObserver, which updates the badge.
     */
    fun getChatsCount() {
        chatViewModel.getUnreadChatsCount()
    }

    /**
     * An empty sinceId means a first-page load with the progress indicator. A non-empty id fetches
     * the next page quietly. The no-internet alert is shown in both cases.
     */
    override fun loadChats(sinceId: String) {
        context?.let { ctx ->

            if (sinceId.isEmpty()) {
                notificationsCallback?.showProgress()
            }

            if (NetworkHelper.checkNetworkConnection(ctx)) {
                presenter?.loadChats(sinceId)
            } else {
                if (sinceId.isEmpty()) {
                    notificationsCallback?.dismissProgress()
                }

                showNoInternetAlert()
            }
        }
    }

    /**
     * If the host does not implement NotificationsCallback, the fragment only logs it. All
     * progress and badge calls are then skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        deviceId = Utils.getAndroidId(context)

        if (context is NotificationsCallback) {
            notificationsCallback = context
        } else {
            Print.v(ChatFragment::class.java.name,
                "The NotificationCallback interface must be implemented in the parent activity.")
        }

        startNoResultAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so the observer is set up once per fragment instance, not once per
        // view.
        startObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Reuses an existing view if there is one; otherwise returns the root of the lazily built
        // binding.
        return view ?: binding.root
    }

    /**
     * setupBanner runs first so visibility is settled before the error branch. "SUM-311" marks an
     * empty result: the list is cleared, search is hidden and the empty state is shown. "TKE" ends
     * the session through the activity. Any other code shows the message in a snackbar.
     */
    override fun onError(errorCode: String, errorMessage: String) {
        setupBanner()
        notificationsCallback?.dismissProgress()

        when (errorCode) {
            "403-1" -> {
                ValidateVersion.sunSet(requireContext(), requireActivity())
            }
            "SUM-311" -> { // no chats found
                if (chatsAdapter.getChatsCount() > 0) {
                    chatsAdapter.clear()
                }

                binding.menuSearch.visibility = View.GONE

                startNoResultAdapter()
            }
            "TKE" -> {
                activity?.let { activity ->
                    AlertDialog.expireSession(activity, errorMessage)
                }
            }
            else -> {
                displayMessage(errorMessage)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Fetches only when the list is empty, so coming back with chats already loaded does not
        // refetch.
        if (chatsAdapter.getChatsCount() == 0) {
            loadChats("")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter takes this fragment as its view and calls back into the overrides below.
        presenter = ChatPresenterImpl(this,
            ChatInteractorImpl())

        initView()

        // Hides the chat list's contents from UXCam session recordings.
        UXCam.occludeSensitiveView(binding.chatsRecycler)
    }

    /**
     * An unknown id just dismisses progress. If a removal drops the list below TOP, the list is
     * reloaded from the first page to refill it; otherwise progress is dismissed here.
     */
    override fun removeChat(chatId: String) {
        val chatConversation = chatsAdapter.getItem(chatId)

        chatConversation?.let { chat ->
            chatsAdapter.removeItem(chat)

            if (chatsAdapter.getChatsCount() < TOP) {
                loadChats("")
            } else {
                notificationsCallback?.dismissProgress()
            }
        } ?: run {
            notificationsCallback?.dismissProgress()
        }
    }

    /**
     * Handles the presenter's reply to deleteChats and uses the same TOP refill rule as
     * removeChat.
     */
    override fun removeChats(chats: ArrayList<ChatConversation>) {
        chatsAdapter.removeItems(chats)

        if (chatsAdapter.getChatsCount() < TOP) {
            loadChats("")
        } else {
            notificationsCallback?.dismissProgress()
        }
    }

    override fun setIsChatFinalized(chatId: String, isFinalized: Boolean) {
        chatsAdapter.setIsChatFinalized(chatId, isFinalized)
    }

    /**
     * Acts only when the chat is in the adapter. An unread chat lowers the stored badge, so a
     * badge of 5 and 2 unread becomes 3, and the chat is marked read. The detail activity then
     * opens unless one is already showing. Progress is dismissed either way.
     */
    override fun showChatDetail(detail: ChatConversation) {
        chatsAdapter.getItem(detail.conversationId)?.let { chat ->
            if (chat.unreadMessage > 0) {
                updateChatsBadge(Utils.getPreferenceInt("chatsbadge") - chat.unreadMessage)

                chatsAdapter.setChatAsRead(chat)
            }

            context?.let { ctx ->
                if (!showingDetail) {
                    val intent = Intent(ctx, ChatDetailActivity::class.java)
                    intent.putExtra("detail", detail)

                    requestChatResultLauncher.launch(intent)

                    showingDetail = true
                }
            }
        }

        notificationsCallback?.dismissProgress()
    }

    /**
     * The presenter uses this to say whether more pages exist; it re-arms refreshList.
     */
    override fun showViewMore(show: Boolean) {
        canLoad = show
    }
}
