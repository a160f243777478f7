/*
 * Shows a list of blog posts fetched through a presenter, with a progress dialog and an error
 * panel that has a retry button. onCreate sets up the action bar and finds the error-panel views.
 * It also binds an adapter to the shared `blogs` list, stores a preference flag and calls
 * loadBlogs. loadBlogs checks connectivity, then starts a new presenter that calls back showBlogs
 * or showNoResults. Both callbacks dismiss the dialog. The list is updated in place so the adapter
 * keeps seeing the same instance.
 */
package mx.com.caldalor.blog.ui

import android.app.ProgressDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import mx.com.caldalor.blog.adapters.BlogAdapter
import mx.com.caldalor.analytics.AnalyticsTracker
import kotlinx.android.synthetic.main.activity_blog.*
import mx.com.caldalor.blog.model.BlogItem
import mx.com.caldalor.R
import mx.com.caldalor.helpers.NetworkChecker
import mx.com.caldalor.blog.presenter.BlogPresenter
import mx.com.caldalor.blog.presenter.BlogPresenterImpl
import mx.com.caldalor.utils.DialogHelper
import mx.com.caldalor.blog.view.BlogView

class BlogActivity : AppCompatActivity(), BlogView {
    private var progressDialog: ProgressDialog? = null
    private var presenter: BlogPresenter? = null
    /**
     * The adapter is built over this exact list, so it is changed only with clear/addAll.
     * Assigning a new list would leave the adapter showing the old one.
     */
    private val blogs = ArrayList<BlogItem>()
    private var adapter: BlogAdapter? = null

    private var noFoundLayout: ConstraintLayout? = null
    private var noFoundImage: ImageView? = null
    private var noFoundTitle: TextView? = null
    private var noFoundText: TextView? = null
    private var retryButton: TextView? = null

    /**
     * Does nothing when no dialog was ever created or it is already dismissed. It is called from
     * showBlogs, showNoResults and onDestroy.
     */
    private fun hideProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Writes the fixed value "1" under a fixed key every time the screen is created. commit writes
     * synchronously, and its boolean result is ignored.
     */
    private fun saveBlogPreference() {
        val preferences = getSharedPreferences(
            "blog_preferences",
            Context.MODE_PRIVATE
        )
        val editor = preferences.edit()
        editor.putString("blog_preferences_key", "1")
        editor.commit()
    }

    private fun createRetryListener(): View.OnClickListener {
        return View.OnClickListener { onRetryClick(it) }
    }

    /**
     * Hides the error panel before reloading. If the device is still offline, loadBlogs shows the
     * panel again.
     */
    private fun onRetryClick(view: View?) {
        noFoundLayout!!.visibility = View.GONE
        loadBlogs()
    }

    /**
     * Each online call builds a fresh presenter with this activity as both context and view, so a
     * retry replaces the earlier presenter. The offline branch shows no progress dialog.
     */
    private fun loadBlogs() {
        if (NetworkChecker.isConnected(this)) {
            showProgressDialog()
            // The adapter is not notified here. It hears of the change only when showBlogs runs.
            blogs.clear()
            presenter = BlogPresenterImpl(this, this)
            presenter?.start()
        } else {
            showErrorState(
                R.drawable.ic_no_conection,
                R.string.error_no_internet_title,
                R.string.error_no_internet_text
            )
        }
    }

    /**
     * Used by both the offline and the no-results cases. It hides the list, fills the panel with
     * the given image and texts, and rebinds the button to retry. It relies on onCreate having
     * found these views, otherwise the `!!` throws.
     */
    private fun showErrorState(
        @DrawableRes drawableId: Int,
        @StringRes titleId: Int,
        @StringRes textId: Int
    ) {
        recycler_view.visibility = View.GONE
        noFoundLayout!!.visibility = View.VISIBLE
        noFoundImage!!.setImageResource(drawableId)
        noFoundTitle!!.setText(titleId)
        noFoundText!!.setText(textId)
        retryButton!!.setText(R.string.btn_retry)
        retryButton!!.setOnClickListener(createRetryListener())
    }

    /**
     * Creates a new dialog on every call and overwrites the reference, so hideProgressDialog can
     * only dismiss the most recent one.
     */
    private fun showProgressDialog() {
        progressDialog = DialogHelper.createProgressDialog(this, R.string.pd_procesando)
        progressDialog?.show()
    }

    /**
     * Presenter success callback. It copies the items into the shared list, reveals the list,
     * dismisses the dialog and then notifies the adapter.
     */
    override fun showBlogs(blogsItems: List<BlogItem>) {
        blogs.clear()
        blogs.addAll(blogsItems)
        recycler_view.visibility = View.VISIBLE
        hideProgressDialog()
        adapter?.notifyDataSetChanged()
    }

    override fun showNoResults() {
        hideProgressDialog()
        showErrorState(
            R.drawable.ic_no_service,
            R.string.error_no_found_title,
            R.string.error_no_found_text
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blog)

        // The status bar and the action bar background share the same brand colour.
        window.statusBarColor = resources.getColor(R.color.base_prim_blue)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@BlogActivity, R.color.base_prim_blue)))
            setCustomView(R.layout.center_title)
        }
        (supportActionBar?.customView?.findViewById<View>(R.id.abTitle) as TextView).text = title

        noFoundLayout = findViewById(R.id.blog_nofound)
        noFoundImage = findViewById(R.id.noFoundImage)
        noFoundTitle = findViewById(R.id.noFoundTitle)
        noFoundText = findViewById(R.id.noFoundText)
        // The retry button is the view with id btnDeleteFacets.
        retryButton = findViewById(R.id.btnDeleteFacets)

        AnalyticsTracker.trackScreen(this, "blog_posts", true)

        // The adapter is created before loadBlogs so the presenter callbacks have something to
        // notify. With `adapter?.` a missing adapter would be skipped silently.
        adapter = BlogAdapter(blogs)
        recycler_view.setHasFixedSize(true)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = adapter

        saveBlogPreference()
        loadBlogs()
    }

    /**
     * Dismisses any open dialog before the window goes away.
     */
    override fun onDestroy() {
        hideProgressDialog()
        super.onDestroy()
    }

    /**
     * The Up arrow behaves like Back, and the super result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
