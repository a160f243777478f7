/*
 * Loads job suggestions through a presenter and shows them in a pull-to-refresh list, or in an
 * error panel with a retry button. onCreate binds the views and then calls loadSuggestions. That
 * method checks connectivity, clears the adapter, stores the algorithm name under the "algorithm"
 * preference and asks the presenter for M2L suggestions. The presenter answers through
 * onSuggestionsLoaded or onSuggestionsError. The error handler maps each error type to a re-login,
 * a dialog, the error panel or one retry with MJR. onActivityResult reads the same preference back
 * to label share events.
 */
package mx.com.caldalor.suggestions.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.uxcam.UXCam
import mx.com.caldalor.component.NoResultsRecyclerAdapter
import mx.com.caldalor.core.model.suggestions.Algorithm

import mx.com.caldalor.core.model.jobad.Vacant

import mx.com.caldalor.ViewIds
import mx.com.caldalor.R
import mx.com.caldalor.component.TextViewOcc
import mx.com.caldalor.helper.BaseRecyclerActivity
import mx.com.caldalor.analytics.AnalyticsTracker
import mx.com.caldalor.helpers.NetworkChecker



import mx.com.caldalor.account.SessionTasks
import mx.com.caldalor.utils.SkillTagUtils
import mx.com.caldalor.utils.Results
import mx.com.caldalor.utils.Actions


@Instrumented
class SuggestionsActivity : BaseRecyclerActivity(), SuggestionsView {

    /**
     * Set to the activity itself in onCreate; used for the connectivity check and the error
     * dialog, and as a non-null guard before the MJR retry.
     */
    private var context: Context? = null

    // MVP
    private lateinit var presenter: SuggestionsPresenter
    /**
     * Assigned only in onActivityResult from the stored preference; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var algorithm: Algorithm

    // OTROS
    private var noFoundLayout: ConstraintLayout? = null
    /**
     * Nullable so the banner is shown only when the layout has this view.
     */
    private var bannerLayout: ConstraintLayout? = null
    private lateinit var mAdapter: JobAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_suggestions)

        setTitle(this, R.string.text_occmatch, true)
        AnalyticsTracker.trackScreen(this, "occmatch", true)

        context = this
        presenter = SuggestionsPresenterImpl(this)

        // The adapter is built with MJR whichever algorithm later supplies the items.
        mAdapter = JobAdapter(Algorithm.MJR, this){}

        setupRecyclerView(findViewById(ViewIds.suggestionsRecycler), mAdapter)
        noFoundLayout = findViewById(R.id.suggestions_nofound)
        setupSwipe(findViewById(ViewIds.suggestionsRefresh), createRefreshListener())
        bannerLayout = findViewById(R.id.suggestions_banner)

        // Runs after every view is bound, since loading and its callbacks touch the recycler, the
        // error panel and the adapter.
        loadSuggestions()

        UXCam.logEvent("suggestions_list")
    }

    private fun createRefreshListener(): SwipeRefreshLayout.OnRefreshListener {
        return SwipeRefreshLayout.OnRefreshListener { refreshData() }
    }

    private fun refreshData() {
        // Clears the swipe spinner at once; the load itself shows progress through showProgress.
        findViewById<SwipeRefreshLayout>(ViewIds.suggestionsRefresh)?.isRefreshing = false
        loadSuggestions()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Home triggers back navigation, and the item is still passed to the base class.
        return super.onOptionsItemSelected(item)
    }

    private fun createRetryListener(): View.OnClickListener {
        return View.OnClickListener { v: View -> onRetryClicked(v) }
    }

    private fun onRetryClicked(v: View) {
        // Hides the panel before reloading; if the device is still offline, loadSuggestions shows
        // it again.
        noFoundLayout!!.visibility = View.GONE
        loadSuggestions()
    }

    private fun loadSuggestions() {
        // Offline, no request is made: the list is hidden and the no-connection panel is shown
        // instead.
        if (NetworkChecker.isConnected(context)) {
            showProgress()

            // Cleared before the request so earlier results are not shown while the new ones load.
            mAdapter.clearItems()

            // Every load starts with M2L. The name is stored so the fallback and onActivityResult
            // can see which algorithm last ran.
            val algorithm = Algorithm.M2L
            SkillTagUtils.savePreference("algorithm", algorithm.type)
            presenter.getSuggestions(algorithm)
        } else {
            findViewById<RecyclerView>(ViewIds.suggestionsRecycler)!!.visibility = View.GONE
            showErrorState(R.drawable.ic_no_conection, R.string.error_no_internet_title, R.string.error_no_internet_text)
        }
    }

    /**
     * Fills the shared error panel; its button always reruns loadSuggestions through the retry
     * listener.
     */
    private fun showErrorState(@DrawableRes iconRes: Int, @StringRes titleRes: Int, @StringRes textRes: Int) {
        noFoundLayout!!.visibility = View.VISIBLE

        findViewById<ImageView>(ViewIds.noFoundImage)!!.setImageResource(iconRes)
        findViewById<TextView>(ViewIds.noFoundTitle)!!.setText(titleRes)
        findViewById<TextViewOcc>(ViewIds.noFoundText)!!.setText(textRes)

        findViewById<TextView>(ViewIds.noFoundButton)!!.setText(R.string.btn_retry)
        findViewById<TextView>(ViewIds.noFoundButton)!!.setOnClickListener(createRetryListener())
    }

    override fun onSuggestionsLoaded(result: SuggestionsResult) {
        // An earlier empty response may have swapped in the no-results adapter, so mAdapter is
        // reattached before items are set. An empty list gets a single-message adapter instead.
        if (result.items.size > 0) { //Hay recomendaciones
            findViewById<RecyclerView>(ViewIds.suggestionsRecycler)?.let { if (it.adapter !== mAdapter) it.adapter = mAdapter }
            setItems(result.items)
            findViewById<RecyclerView>(ViewIds.suggestionsRecycler)!!.visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(ViewIds.suggestionsRecycler)?.adapter = NoResultsRecyclerAdapter(getString(R.string.msg_error_occmatch_mys38))
        }

        dismissProgress()
    }

    fun setItems(items: List<Vacant>) {
        bannerLayout?.let { AbeBannerController().showBanner(it, this, "redirect_banner_suggest", "resend_token_suggest") }

        // With fewer than 50 rows already shown, the list is replaced. For example, 20 rows are
        // cleared and the new items take their place, while 50 or more rows are kept and the new
        // items are appended.
        if (mAdapter.itemCount < 50) {
            mAdapter?.clearItems()
        }
        mAdapter?.addItems(items)
    }

    override fun onSuggestionsError(type: String?, message: String?, algorithm: Algorithm) {
        bannerLayout?.let { AbeBannerController().showBanner(it, this, "redirect_banner_suggest", "resend_token_suggest") }

        // Hides the list and shows the no-service panel; it does not dismiss progress, so callers
        // do that.
        fun showNoFound() {
            findViewById<RecyclerView>(ViewIds.suggestionsRecycler)!!.visibility = View.GONE
            showErrorState(R.drawable.ic_no_service, R.string.error_no_found_title, R.string.error_no_found_text)
        }

        fun showFallback() {
            // An M2L failure retries once with MJR and records MJR as the current algorithm. An
            // MJR failure reaches the else branch, so the retry cannot repeat. Progress stays
            // visible during the retry.
            if (algorithm == Algorithm.M2L) {
                SkillTagUtils.savePreference("algorithm", Algorithm.MJR.type)
                context?.let { presenter.getSuggestions(Algorithm.MJR) }
            } else {
                findViewById<RecyclerView>(ViewIds.suggestionsRecycler)!!.visibility = View.VISIBLE
                findViewById<RecyclerView>(ViewIds.suggestionsRecycler)?.adapter = NoResultsRecyclerAdapter(getString(R.string.msg_error_occmatch_mys38))
                dismissProgress()
            }
        }

        // "403-1" starts re-authentication. "MYS-50" shows the terms dialog only when the message
        // equals that string resource's text, and otherwise shows the panel. "TKE" shows the
        // message in a dialog. "UNV" and "NOSUG" go to the fallback.
        when (type) {
            "403-1" -> {
                dismissProgress()
                AsyncTaskInstrumentation.execute(SessionTasks.ReauthTask(this, true))
            }
            "MYS-50" -> {
                dismissProgress()
                if (message == getString(R.string.tv_leyenda_terminos_condiciones)) {
                    SkillTagUtils.showTermsDialog(this@SuggestionsActivity, this@SuggestionsActivity)
                } else { showNoFound() }
            }
            "TKE" -> {
                dismissProgress()
                SkillTagUtils.showErrorDialog(context, message)
            }
            "UNV", "NOSUG" -> {
                showFallback()
            }
            else -> {
                // Any other type ends with the panel after MJR, and otherwise falls back to MJR.
                if (algorithm == Algorithm.MJR) {
                    dismissProgress()
                    showNoFound()
                } else {
                    showFallback()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Actions.ACTION_SHARE) {
            // The stored string must exactly match an Algorithm constant name, or valueOf throws.
            algorithm = Algorithm.valueOf(SkillTagUtils.getPreference("algorithm"))
            // RS shares the MJR label.
            val subCategoria = when (algorithm) {
                Algorithm.M2L -> "direct_suggestions_m2l"
                Algorithm.MJR, Algorithm.RS -> "direct_suggestions_mjr"
            }
            AnalyticsTracker.trackEvent("job", "share", subCategoria, true)
        } else if ((resultCode == Results.RESULT_BACK_TO_LIST_DETAIL || resultCode == Results.RESULT_BACK_TO_LIST) && data != null && data.hasExtra("extra_position")) {
            val position = data.getIntExtra("extra_position", -1)
            if (position > -1) mAdapter.refreshItem(position)
        }
    }
}
