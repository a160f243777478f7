/*
 * Shows job suggestions handed over as JSON in the starting intent's "data" extra; nothing is
 * fetched here. onCreate settles the algorithm from the "algorithm" preference, else the
 * "suggest_type" extra, else "M2L", and saves that choice back. It then picks the title, parses
 * the JSON and passes the list to showItems. showItems merges the items into the stored list,
 * loads the adapter and dismisses progress 1.5 seconds later. onActivityResult reads the
 * preference again to label share events.
 */
package mx.com.caldalor.suggestions.controller

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.Trace
import mx.com.caldalor.component.NoResultsRecyclerAdapter
import mx.com.caldalor.core.model.suggestions.Algorithm

import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.logging.Logger
import mx.com.caldalor.R
import mx.com.caldalor.helper.BaseRecyclerActivity
import mx.com.caldalor.analytics.AnalyticsTracker
import mx.com.caldalor.utils.SkillTagUtils
import mx.com.caldalor.utils.Results
import mx.com.caldalor.utils.Actions
import com.google.gson.reflect.TypeToken

@Instrumented
class SuggestionsFromSearchActivity : BaseRecyclerActivity() {

    // ADAPTER
    private lateinit var mAdapter: JobAdapter

    // OTROS
    private var recyclerView: RecyclerView? = null
    /**
     * Starts empty and is replaced by the parse result, which is null when the JSON is malformed.
     */
    private var items: MutableList<Vacant>? = ArrayList()
    @StringRes  private var titleRes: Int? = null
    private lateinit var algorithm: Algorithm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_suggestions_from_search)

        // The intent extra is used only when the preference is null or empty, and it is saved so
        // later reads agree.
        var algorithmStr = SkillTagUtils.getPreference("algorithm")
        if (algorithmStr.isNullOrEmpty()) {
            algorithmStr = intent.getStringExtra("suggest_type") ?: "M2L"
            SkillTagUtils.savePreference("algorithm", algorithmStr)
        }
        algorithm = Algorithm.valueOf(algorithmStr)

        recyclerView = findViewById(R.id.sugsestionsColdstartRecycler)
        titleRes = when(algorithm) {
            Algorithm.M2L -> R.string.coldstart_title_m2l
            Algorithm.RS, Algorithm.MJR -> R.string.coldstart_title_mjr
        }

        mAdapter = JobAdapter(Algorithm.MJR, this){}
        setupRecyclerView(recyclerView, mAdapter)
        setTitle(this, titleRes!!, true)
        // Progress stays visible until the delayed stopLoading in showItems or until
        // showErrorState runs.
        showProgress()

        // Without a "data" extra, the empty starting list is shown.
        intent.getStringExtra("data")?.let {
            items = parseItems(it)
        }

        items?.let { showItems(it) }
    }

    private fun stopLoading() {
        dismissProgress()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    @Trace
    private fun parseItems(jsonVacant: String): MutableList<Vacant>? {
        return try {
            // The TypeToken subclass keeps the List<Vacant> element type for Gson despite erasure.
            // Only syntax errors are caught, and they produce null.
            GsonInstrumentation.fromJson<MutableList<Vacant>?>(Gson(), jsonVacant, ItemListTypeToken().type)
        } catch (exc: JsonSyntaxException) {
            Logger.logException(SuggestionsFromSearchActivity::class.java.simpleName, exc.message, exc.cause)
            null
        }
    }

    @Trace
    fun showItems(items: List<Vacant>) {
        try {
            // Progress is dismissed 1500 ms later whether or not the items were added. The Handler
            // posts to the looper of the calling thread.
            Handler().postDelayed({ stopLoading() }, 1500)
            // The stored list itself may be passed in; adding it to itself would duplicate every entry
            if (items !== this.items) {
                this.items!!.addAll(items)
            }
            // The whole stored list goes to the adapter, not just the new items.
            mAdapter?.addItems(this.items!!)
        } catch (e: Exception) {
            showErrorState()
        }
    }

    @Trace
    fun showErrorState() {
        recyclerView?.adapter = NoResultsRecyclerAdapter(getString(R.string.msg_error_occmatch_mys38))
        stopLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Actions.ACTION_SHARE) {
            // The stored name must exactly match an Algorithm constant, or valueOf throws. RS
            // shares the MJR label.
            algorithm = Algorithm.valueOf(SkillTagUtils.getPreference("algorithm"))
            val subCategoria = when (algorithm) {
                Algorithm.M2L -> "direct_search_recommendations_all_m2l"
                Algorithm.MJR, Algorithm.RS -> "direct_search_recommendations_all_mjr"
            }
            AnalyticsTracker.trackEvent("job", "share", subCategoria, true)
        } else if ((resultCode == Results.RESULT_BACK_TO_LIST_DETAIL || resultCode == Results.RESULT_BACK_TO_LIST) && data != null && data.hasExtra("extra_position")) {
            // Only a non-negative position from a returning detail screen refreshes a row.
            val position = data.getIntExtra("extra_position", -1)
            if (position > -1) mAdapter.refreshItem(position)
        }
    }

    class ItemListTypeToken : TypeToken<List<Vacant>>() {}
}
