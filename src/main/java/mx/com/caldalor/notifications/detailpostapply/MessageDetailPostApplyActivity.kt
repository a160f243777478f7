/*
 * Shows the jobs carried inside one notification and lets the user favorite, share, open, apply to
 * or delete them. The notification comes in as the "detail" extra, and its JSON body's "jobs"
 * array is turned into JobAd rows for the adapter. Favorite changes and deletion go through the
 * view model, whose favoriteState is collected while the screen is started; each handled state
 * dismisses the progress indicator and is then reset. Results from both the apply dialog and the
 * job detail screen end in handleApplyResult, which refreshes the row and may offer to open an
 * external URL.
 */
package mx.com.caldalor.notifications.detailpostapply

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.account.logoutWithAlert
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.model.notifications.Notification
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.databinding.ActPostApplyMessageDetailBinding
import mx.com.caldalor.favorites.util.FavoritePersistence
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.ValidateVersion
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.jobads.adapter.JobsAdapter
import mx.com.caldalor.jobads.model.JobAds
import mx.com.caldalor.jobads.model.asJobAd
import mx.com.caldalor.jobapplying.controller.ApplyFlowActivity
import mx.com.caldalor.notifications.notificationlist.NotificationsDetailView

@AndroidEntryPoint
class MessageDetailPostApplyActivity : Hilt_MessageDetailPostApplyActivity(), NotificationsDetailView,
    JobsAdapter.OnActionsClickListener {

    /**
     * Last "redireccionada" value read from a result, or -1 when that extra is missing; only the
     * value 2 leads to the external-URL prompt.
     */
    private var redirectType = 0
    /**
     * A result without "urlexterna" leaves this unchanged, so the prompt may use the URL from an
     * earlier result.
     */
    private var urlExternal = ""
    private companion object {
        private const val TAG = "** MessageDetailPostApplyActivity"
    }

    private val viewModel by viewModels<PostApplyViewModel>()
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Stays null when the "detail" extra is missing. In that case the list stays empty, deletion
     * does nothing and changeGAFirebase gives the string "null" for analytics labels.
     */
    var notification: Notification? = null
    /**
     * Results from the apply dialog are handled like results from the job ad detail screen.
     */
    private val applyCallback = ApplyFlowActivity.ApplyActions { resultCode, data ->
        handleApplyResult(data)
    }

    private val binding by lazy { ActPostApplyMessageDetailBinding.inflate(layoutInflater) }

    private val adapter by lazy { JobsAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // API 33 and later need the typed getParcelableExtra; older versions only have the
        // deprecated untyped form.
        notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("detail", Notification::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("detail")
        }

        favoriteObserver()

        supportActionBar?.let {
            Utils.setSupportCustomBar(
                this,
                it,
                true,
                false,
                true,
                notification?.title.orEmpty()
            )
        }

        val favoritePersistence = FavoritePersistence(App.appContext)
        favoritePersistence.update(lifecycleScope)

        binding.postApplyMessageDetailList.adapter = adapter
        notification?.let {
            try {
                // Malformed JSON, a missing "jobs" key or a bad entry throws and is caught below.
                // Items are only handed to the adapter after the loop, so one bad entry leaves the
                // whole list empty.
                val jsonObject = JSONObject(it.body)
                val jsonArray = jsonObject.getJSONArray("jobs")
                val list = mutableListOf<JobAd>()
                for (x in 0 until jsonArray.length()) {
                    val job = jsonArray.getJSONObject(x)
                    val jobAd = JobAds(job).apply {
                        // A null date becomes an empty string before it is converted from
                        // dd-MM-yyyy to dd MMM yy.
                        publishDate = Utils.formatDate(publishDate ?: "", "dd-MM-yyyy", "dd MMM yy")
                        salary = Utils.formatSalary("$", minSalary, maxSalary)
                    }.asJobAd()
                    list.add(jobAd)
                }
                adapter.loadItems(list)
            } catch (ex: Exception) {
                Print.d(TAG, ex.stackTraceToString())
            }
        } ?: run {
            Print.d(TAG, "El objeto 'message' es nulo.")
        }

        // This callback is never added to a dispatcher here; it only runs when the Up item below
        // calls it directly.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendGTMScreen(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.occ_menu_skills_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_skill_detail_delete -> {
                deleteAlertMessage()
                return true
            }

            // There is no return here, so after finishing the call still falls through to super.
            android.R.id.home -> {
                onBackPressedCallback.handleOnBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the adapter so the list no longer holds a reference to it after destruction.
        binding.postApplyMessageDetailList.adapter = null
        if (!isChangingConfigurations) finish()
    }

    override fun showNotice(message: String) {
        AlertOcc(this, "", message, AlertOcc.Buttons.ACCEPT_ONLY).apply {
            setPositiveButton(null)
            create().show()
        }
    }

    override fun deleteNotification() {
        notification?.let {
            // The progress indicator is dismissed when a Delete or Error favorite state arrives.
            showProgress()
            viewModel.deleteNotifications(listOf(it))
        }
    }

    override fun onNotificationDeleted() {
        val returnIntent = Intent()
        // The mongoId is returned under "data" so the calling screen can tell which notification
        // was removed.
        returnIntent.putExtra("data", notification?.mongoId)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onError(errorCode: String, errorMessage: String) {
        // "403-1" and "MYS-2" go to the version check, "TKE" logs out with the message, and any
        // other code only shows the message.
        when (errorCode) {
            "403-1",
            "MYS-2" -> ValidateVersion.sunSet(this, this)
            "TKE" -> logoutWithAlert(this, errorMessage)
            else -> showNotice(errorMessage)
        }
    }

    private fun deleteAlertMessage() {
        // Deletion starts only after the user confirms with the positive button.
        AlertOcc(this, "", getString(R.string.notification_detail_alert_delete), AlertOcc.Buttons.YES_NO)
            .apply {
                setPositiveButton { dialog, _ ->
                    dialog.dismiss()
                    deleteNotification()
                }
                setNegativeButton(null)
                create().show()
            }
    }

    private fun favoriteObserver() = lifecycleScope.launch {
        if (isActive) {
            // Collection starts each time the screen reaches STARTED and is cancelled when it
            // stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.favoriteState.collect { state ->
                    when (state) {
                        is PostApplyFavoriteState.Inserted -> {
                            // Only insertions send an analytics event. A "PostApply5"
                            // notification, for example, is labelled "direct_post_apply_5".
                            viewModel.sendGTMEvent("job", "set_favorite", "direct_" + changeGAFirebase(notification?.type))
                            adapter.notifyItemChanged(state.position)
                            dismissProgress()
                            // Because collection restarts on every start, the state is reset so it
                            // is not handled again if the flow hands back its current value.
                            viewModel.resetFavoriteState()
                        }

                        is PostApplyFavoriteState.Removed -> {
                            adapter.notifyItemChanged(state.position)
                            dismissProgress()
                            viewModel.resetFavoriteState()
                        }

                        is PostApplyFavoriteState.Delete -> {
                            dismissProgress()
                            viewModel.resetFavoriteState()
                            // Finishes with RESULT_OK and the notification's id.
                            onNotificationDeleted()
                        }

                        is PostApplyFavoriteState.Error -> {
                            dismissProgress()
                            onError(state.code, state.msg)
                            viewModel.resetFavoriteState()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun onAdClick(item: JobAd, position: Int) {
        val intent = Intent(this, JobAdDetailActivity::class.java)
        intent.putExtra(
            "data",
            JobAdExtraInfo(
                jobAdId = item.id.toString(),
                origin = changeGAFirebase(notification?.type),
                isApplied = item.isApplied
            )
        )
        // The position is passed along so the result can point back to the row that needs
        // refreshing.
        intent.putExtra("extra_position", position)
        jobAdClickLauncher.launch(intent)
    }

    override fun onFavoriteClick(jobAdId: Int, isFavorite: Boolean, position: Int) {
        showProgress()
        // isFavorite is the row's current state: true removes the favorite and false adds it. The
        // position comes back in the resulting state for notifyItemChanged.
        if (isFavorite) viewModel.removeFavorite(jobAdId, position)
        else viewModel.addFavorite(jobAdId, position)
    }

    override fun onShareClick(item: JobAd) {
        val url = "https://www.jobboard.example/empleo/oferta/${item.id}/?share=mcandroid"
        val titleMessage: String = resources.getString(R.string.jobads_share_message)
        val sendIntent = Utils.newShareIntent(this, url, titleMessage)
        // The non-null assertion throws if Utils.newShareIntent returns null.
        jobAdShareLauncher.launch(sendIntent!!)
    }

    override fun onViewMoreClick() {

    }

    override fun onApplyClick(item: JobAd, position: Int) {
        val applyData = ApplyData().apply {
            jobid = item.id
            jobAdTitle = item.title
        }

        val intent = Intent(this, ApplyFlowActivity::class.java).apply {
            // The origin uses the same "direct_" plus mapped type label as the analytics events.
            putExtra("origin", "direct_${changeGAFirebase(notification?.type)}")
            putExtra("data", applyData)
            putExtra("isFastApply", true)
            // extra_position and the redirect extras are read back from the result by
            // handleApplyResult.
            putExtra("extra_position", position)
            putExtra("id", applyData.jobid.toString())
            putExtra("jobType", item.jobType.toString())
            putExtra("scrn", "MessageDetailPostApply")
            putExtra("redireccionada", item.redirectType)
            putExtra("urlexterna", item.urlExternal)
            putExtra("companyId", item.companyId)
        }

        // ApplyFlowActivity is shown as a dialog through the fragment manager with an empty tag;
        // its results arrive through applyCallback.
        val applyDialog = ApplyFlowActivity(intent, applyCallback)
        applyDialog.show(supportFragmentManager, "")
    }

    /**
     * These launchers are created as property initializers, so they are registered before the
     * activity starts, as registerForActivityResult requires. The share event is sent whatever
     * result comes back.
     */
    private val jobAdShareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.sendGTMEvent("job", "share", "direct_" + changeGAFirebase(notification?.type))
    }

    private val jobAdClickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleApplyResult(result.data)
        }

    /**
     * Example: a result with extra_position 3, redireccionada 2 and urlexterna u refreshes row 3
     * and then asks about opening u. Without extra_position, or with the default -1, nothing
     * happens.
     */
    private fun handleApplyResult(data: Intent?) {
        if (data != null && data.hasExtra("extra_position")) {
            val position = data.getIntExtra("extra_position", -1)
            redirectType = data.getIntExtra("redireccionada", -1)
            urlExternal = if (data.hasExtra("urlexterna")) data.getStringExtra("urlexterna")!! else urlExternal
            if (position > -1) {
                adapter.notifyItemChanged(position)
                // Ask before leaving the app for the external URL
                if (redirectType == 2) {
                    showAlertDialog(urlExternal)
                }
            }
        }
    }

    /**
     * Maps the four known post-apply types to snake case, for example "PostApply14" becomes
     * "post_apply_14". Any other type passes through unchanged, and null becomes "null".
     */
    fun changeGAFirebase(messageType: String?): String {
        return if (messageType != null) {
            when (messageType) {
                "PostApply2" -> "post_apply_2"
                "PostApply5" -> "post_apply_5"
                "PostApply8" -> "post_apply_8"
                "PostApply14" -> "post_apply_14"
                else -> messageType
            }
        } else {
            messageType.toString()
        }
    }

    /**
     * OK opens the URL with ACTION_VIEW only if it is not empty, and ignores the case where no app
     * can handle it. Both buttons close the dialog.
     */
    private fun showAlertDialog(externalURL: String) {
        val alertDialog = AlertOcc(this)
        alertDialog.setTitle(R.string.alert_url_title)
        val bodyTxt = getString(R.string.alert_url_body, getString(R.string.app_name))
        alertDialog.setMessage(bodyTxt)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                if (externalURL.isNotEmpty()) {
                    val uri: Uri = Uri.parse(externalURL)
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
        alertDialog.create()
        alertDialog.show()
    }
}
