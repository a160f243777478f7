/*
 * Shows the jobs carried in a notification's detail, lets the user act on each one, and deletes
 * the message on request. The detail parcel from the starting intent has its JSON "jobs" array
 * parsed into JobsAdapter rows. Row actions arrive through JobActionListener callbacks and go
 * either to ApplyPresenter (favorite, share) or to a job detail screen, an external browser, or
 * the apply-flow dialog. Results from those screens return through onActivityResult, which
 * refreshes the affected row and may hand an external URL to RedirectHandler. The position field
 * is written in onPrimaryAction and read later in setFavorite, so the two must run in that order.
 */
package mx.com.caldalor.notifications.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.newrelic.agent.android.instrumentation.Instrumented

import mx.com.caldalor.analytics.AnalyticsTracker

import mx.com.caldalor.component.AlertOcc



import mx.com.caldalor.favorites.util.FavoritePersistence



import mx.com.caldalor.logging.AppLog
import mx.com.caldalor.ViewIds
import mx.com.caldalor.R
import mx.com.caldalor.job.controller.JobDetailActivity

import mx.com.caldalor.account.SessionTasks
import mx.com.caldalor.helpers.ContextHelper
import mx.com.caldalor.jobapplying.controller.ApplyFlowActivity
import mx.com.caldalor.helper.BaseDetailActivity
import mx.com.caldalor.utils.SkillTagUtils
import mx.com.caldalor.core.model.apply.ApplyData

import org.json.JSONObject

@Instrumented
class MessageDetailPostApplyActivity : BaseDetailActivity(), JobActionListener {
    private var message: NotificationDetail? = null
    private var adapter: JobsAdapter? = null
    private var presenter: ApplyPresenter? = null
    private var position = 0
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    private var redirectHandler: RedirectHandler? = null
    /**
     * Holds the "redireccionada" extra from the last result, or -1 when it is absent. Only the
     * value 2 triggers a redirect.
     */
    private var redirected = 0;
    private val viewCache = mutableMapOf<Int, View>()
    private val logTag = "** ${MessageDetailPostApplyActivity::class.java.simpleName}"
    /**
     * Keeps the last external URL received, so a result without "urlexterna" reuses the previous
     * one.
     */
    private var externalUrl = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_post_apply_message_detail)

        message = intent.getParcelableExtra("detail")
        redirectHandler = RedirectHandlerImpl(this,this)
        supportActionBar?.let {

            val actionBarTitle = message?.title ?: ""
            SkillTagUtils.setupActionBar(this, it, true, false, true, actionBarTitle)
        }

        // The cast throws if the layout has no view with this id, because findCachedView returns
        // null for a missing view.
        val recyclerView = findCachedView(ViewIds.recyclerView) as RecyclerView
        // This layout manager turns off vertical scrolling for the list.
        recyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean = false
        }
        adapter = JobsAdapter(this)
        recyclerView.adapter = adapter

        presenter = ApplyPresenter(this, this)

        message?.let { notification ->
            try {
                // Any parse failure jumps to the catch. Rows added before the failure stay in the
                // adapter, but notifyDataSetChanged is skipped.
                val jsonObject = JSONObject(notification.jsonData)
                val jsonArray = jsonObject.getJSONArray("jobs")

                for (i in 0 until jsonArray.length()) {
                    val jobJson = jsonArray.getJSONObject(i)
                    val jobItem = JobItem(jobJson)

                    // A missing raw date is passed on as an empty string. Dates are reformatted
                    // from the dd-MM-yyyy pattern into dd MMM yy.
                    val rawDate = jobItem.rawDate ?: ""

                    jobItem.publishDate = SkillTagUtils.formatDate(rawDate, "dd-MM-yyyy", "dd MMM yy")

                    jobItem.salary = SkillTagUtils.formatPrice("$", jobItem.salaryMin, jobItem.salaryMax)

                    adapter?.addItem(jobItem)
                }

                adapter?.notifyDataSetChanged()

            } catch (e: Exception) {
                AppLog.error(logTag, Log.getStackTraceString(e))
            }
        } ?: run {
            AppLog.error(logTag, "El objeto 'message' es nulo.")
        }
        // The home menu item calls this directly, so pressing up finishes the activity without
        // setting a result.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@MessageDetailPostApplyActivity.finish()
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete_option, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedCallback.handleOnBackPressed()
            }

            R.id.MenuOpcionBorrar -> {
                val confirmDelete = AlertOcc(
                    this,
                    "",
                    getString(R.string.delete_message_confirmation_text),
                    AlertOcc.Buttons.YES_NO
                )
                // Only a confirmed "yes" deletes the message. The negative button gets no action.
                confirmDelete.setPositiveButton { dialog, which -> onDeleteConfirmed(dialog, which) }
                confirmDelete.setNegativeButton(null)
                confirmDelete.create().show()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        sendMessage()
    }

    override fun onFavoriteClick(position: Int) {
        // The analytics label is "direct_" plus the mapped type, e.g. "direct_post_apply_5" for
        // "PostApply5".
        AnalyticsTracker.track("job", "set_favorite", "direct_${mapMessageType(message?.messageType)}", true)
        setFavorite(position, true)
        hideLoading()
    }

    override fun onFastApply(item: JobItem, position: Int) {
        val data = ApplyData(jobid = item.getId(), jobAdTitle = item.title)

        val applyIntent = Intent(this, ApplyFlowActivity::class.java)
        applyIntent.putExtra("origin", "direct_${mapMessageType(message?.messageType)}")
        applyIntent.putExtra("data", data)
        applyIntent.putExtra("isFastApply", true)
        applyIntent.putExtra("extra_position", position)
        applyIntent.putExtra("id", data.jobid.toString())
        applyIntent.putExtra("jobType", item.getJobType().toString())
        applyIntent.putExtra("scrn", "MessageDetailPostApply")
        applyIntent.putExtra("redireccionada", item.isRedirected())
        applyIntent.putExtra("urlexterna", item.getExternalUrl())

        // The result is delivered through resultListener, which feeds it into onActivityResult
        // with request code 0.
        ApplyFlowActivity(applyIntent, resultListener).show(supportFragmentManager, "")
    }

    override fun shareJobOffer(item: JobItem) {
        val shareUrl = "https://www.jobboard.example/empleo/oferta/${item.getId()}/?share=mcandroid"
        val appName = resources.getString(R.string.app_name)
        presenter?.share(appName, shareUrl)
    }

    override fun openJob(item: JobItem, position: Int) {
        if (item.isExternal()) {
            // External jobs open in a browser keyed by the job id and never reach
            // JobDetailActivity.
            val privateCode: String = item.getId().toString()
            val url = "http://www.executive.example/Candidates/Search/ViewJobOfferDetail.aspx?id=$privateCode"
            val intentJob = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intentJob)
        } else {
            val intent = Intent(this, JobDetailActivity::class.java).apply {
                putExtra("id", item.getId().toString())
                putExtra("origin", mapMessageType(message?.messageType))
                putExtra("logo", item.getLogo())
                putExtra("extra_position", position)
                putExtra("is_applied", item.isApplied())
            }
            // Request code 1 is not 2000, so this result goes to the row-refresh branch of
            // onActivityResult.
            startActivityForResult(intent, 1)
        }
    }

    override fun onPrimaryAction(item: JobItem, position: Int) {
        showLoading()
        // A favorite value of 1 means the job is already favorited, so the action toggles it. The
        // position is stored for setFavorite to use afterwards.
        if (item.getFavorite() == 1) {
            presenter?.unfavorite(item)
        } else {
            presenter?.favorite(item)
        }
        this.position = position
    }

    override fun onRemoveFavorite(position: Int) {
        setFavorite(position, false)
        hideLoading()
    }

    override fun onEmpty() {
    }

    /**
     * The adapter item is updated first. Then the id is added to or removed from
     * FavoritePersistence to match.
     */
    override fun setFavorite(position: Int, favorite: Boolean) {
        adapter?.getItem(position)?.let { item ->
            item.setFavorite(if (favorite) 1 else 0)

            if (item.getFavorite() == 1) {
                FavoritePersistence(this).addFavorite(item.getId())
            } else {
                FavoritePersistence(this).removeFavorite(item.getId())
            }

            adapter?.notifyItemChanged(this.position)
        }
    }

    override fun onError(errorCode: String, errorMessage: String) {
        Log.d(logTag, "Error $errorCode: $errorMessage")
        hideLoading()
        // "403-1" and "MYS-2" start re-authentication, and "TKE" shows the message with
        // SkillTagUtils. Any other code opens a single-button alert.
        when (errorCode) {
            "403-1", "MYS-2" -> {
                val auth = SessionTasks.ReauthTask(this, true)
                auth.execute()
            }

            "TKE" -> {
                SkillTagUtils.showError(baseContext, errorMessage)
            }

            else -> {
                val dialog =
                    AlertOcc(this, "", errorMessage, AlertOcc.Buttons.ACCEPT_ONLY)
                dialog.setPositiveButton(null)
                dialog.create().show()
            }
        }
    }

    /**
     * Envía el mensaje actual al servicio junto con el token y el id del dispositivo
     */
    fun sendMessage() {
        // Does nothing when there is no message. Otherwise it sends a one-element list with the
        // session token and the device's Android id.
        message?.let {
            showLoading()
            val service = ApplyService(baseContext, this)
            val messages = arrayListOf(it)

            service.send(
                messages,
                ContextHelper.getToken(),
                SkillTagUtils.getAndroidId(baseContext)
            )
        }
    }

    /**
     * Returns RESULT_OK with the message payload under "data", then closes the screen.
     */
    override fun onFinishWithData() {
        val data = Intent().apply {
            putExtra("data", message?.payload)
        }
        setResult(Activity.RESULT_OK, data)
        hideLoading()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 2000 is only counted as a share. Every other code, including 0 from the
        // apply dialog, is treated as a row update.
        if (requestCode == 2000) {
            trackShare()
        } else {
            data?.let {
                if (data.hasExtra("extra_position")) {
                    // The position and redirect flag default to -1 when missing. For example,
                    // extras 3 and 2 refresh row 3 and then redirect to externalUrl.
                    val pos = data.getIntExtra("extra_position", -1)
                    redirected = data.getIntExtra("redireccionada", -1)
                    externalUrl = when (data.hasExtra("urlexterna")) {
                        // The not-null assertion throws if the key exists but holds null.
                        true -> data.getStringExtra("urlexterna")!!
                        else -> externalUrl
                    }

                    if (pos > -1) {
                        adapter?.notifyItemChanged(pos)

                        if (redirected == 2) {
                            // redirectHandler is assigned in onCreate, so it is non-null here.
                            redirectHandler!!.handleRedirect(externalUrl)
                        }
                    }
                }
            }

        }
    }

    // Acceso a vistas con caché
    private fun findCachedView(id: Int): View? {
        // Only non-null lookups are cached, so a missing view is searched for again on every call.
        return viewCache[id] ?: run {
            val view = findViewById<View>(id)
            if (view != null) viewCache[id] = view
            view
        }
    }

    /**
     * El listener para recibir el resultado del diálogo de post-apply (onActivityResult)
     */
    private val resultListener = object : ApplyFlowActivity.ApplyActions {
        override fun setResult(resultCode: Int, data: Intent?) {
            // Reuses the activity's result handling so that dialog results and launched-activity
            // results follow the same path.
            this@MessageDetailPostApplyActivity.onActivityResult(0, resultCode, data)
        }
    }

    fun trackShare() {
        AnalyticsTracker.track("job", "share", "direct_${mapMessageType(message?.messageType)}", true)
    }

    private fun mapMessageType(messageType: String?): String {
        // Known types become snake_case labels. Any other value is kept as is, so a null type
        // yields the text "null".
        return when (messageType) {
            "PostApply2" -> "post_apply_2"
            "PostApply5" -> "post_apply_5"
            "PostApply8" -> "post_apply_8"
            "PostApply14" -> "post_apply_14"
            else -> "$messageType"
        }
    }
}
