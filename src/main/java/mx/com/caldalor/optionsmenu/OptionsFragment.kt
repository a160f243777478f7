/*
 * Builds the options menu screen hosted by MainActivity, where each row of fragment_options gets a
 * click listener that starts a screen, opens a rating dialog or logs the user out. onCreate
 * captures the host activity before the view exists, onCreateView binds the rows through
 * HolderView and wires them, and onClickListener and rateOnClickListener produce the listeners.
 * Connectivity is checked through NetworkHelper each time a listener runs rather than once up
 * front, and it gates the rating dialog and logout.
 */
package mx.com.caldalor.optionsmenu

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import mx.com.caldalor.MainActivity
import mx.com.caldalor.QrCodeReaderActivity
import mx.com.caldalor.R
import mx.com.caldalor.account.logout
import mx.com.caldalor.account.settings.AccountSettingsActivity
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.favoritesjobs.controller.FavoritesJobsActivity
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.myapplies.ApplyRecordsActivity
import mx.com.caldalor.resumevisits.controller.ResumeVisitsActivity
import mx.com.caldalor.savedsearches.controller.SavedSearchesAct
import mx.com.caldalor.suggestions.SuggestionsActivity

@AndroidEntryPoint
class OptionsFragment : Hilt_OptionsFragment() {

    private var holderView: HolderView? = null
    /**
     * Host activity captured in onCreate; it is passed as the Context for intents, dialogs and
     * connectivity checks.
     */
    private var mActivity: MainActivity? = null

    private val hasConnection: Boolean
        get() = NetworkHelper.checkNetworkConnection(mActivity)

    /**
     * A null target selects the rating listener instead of a navigation one. Every target wired in
     * onCreateView appears in the list below, so for those the screen starts without consulting
     * hasConnection; the connectivity check only decides for a target outside the list, whose
     * click is then ignored when offline.
     */
    private fun onClickListener(activity: Activity?, classTarget: Class<*>?): View.OnClickListener? {
        if (classTarget == null) {
            return rateOnClickListener(activity)
        }
        return View.OnClickListener { view: View? ->
            if (classTarget == ApplyRecordsActivity::class.java ||
                classTarget == FavoritesJobsActivity::class.java ||
                classTarget == SuggestionsActivity::class.java ||
                classTarget == SavedSearchesAct::class.java ||
                classTarget == ResumeVisitsActivity::class.java ||
                classTarget == AccountSettingsActivity::class.java ||
                classTarget == QrCodeReaderActivity::class.java ||
                hasConnection
            ) {
                startActivity(Intent(activity, classTarget))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast runs before super.onCreate and throws ClassCastException if the host is not a
        // MainActivity; a null activity stays null.
        mActivity = activity as MainActivity?
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The local shadows the fragment's own view property, so an existing view is reused and
        // inflation only happens when there is none yet.
        var view = view
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_options, container, false)
        }

        // Non-null here because the branch above inflated a view when none existed.
        holderView = HolderView(view!!)

        holderView?.run {
            applications.setOnClickListener(onClickListener(mActivity, ApplyRecordsActivity::class.java))
            favorites.setOnClickListener(onClickListener(mActivity, FavoritesJobsActivity::class.java))
            occMatch.setOnClickListener(onClickListener(mActivity, SuggestionsActivity::class.java))
            storedSearches.setOnClickListener(onClickListener(mActivity, SavedSearchesAct::class.java))
            resumeVisits.setOnClickListener(onClickListener(mActivity, ResumeVisitsActivity::class.java))
            qrReader.setOnClickListener(onClickListener(mActivity, QrCodeReaderActivity::class.java))
            settings.setOnClickListener(onClickListener(mActivity, AccountSettingsActivity::class.java))
            rateUs.setOnClickListener(onClickListener(mActivity, null))
            // Online, this calls logout with the host activity and false and returns at once;
            // offline, it only shows a no-connection message box.
            logout.setOnClickListener {
                if (NetworkHelper.checkNetworkConnection(mActivity)) {
                    activity?.let {
                        logout(
                            it,
                            false)
                    }
                    return@setOnClickListener
                }
                val title = getString(R.string.lnk_err_no_connection)
                val message = getString(R.string.grl_check_your_connection)
                Utils.msgBox(title, message, mActivity)
            }
        }
        return view
    }

    /**
     * Offline clicks do nothing. Otherwise the dialog text depends on whether any installed app
     * can handle the market URI for this package, and the accept button repeats that query before
     * launching, so with no handler accepting only closes the dialog.
     */
    private fun rateOnClickListener(activity: Activity?): View.OnClickListener? {
        return View.OnClickListener { view: View? ->
            if (!hasConnection) {
                return@OnClickListener
            }
            val uri: Uri = Uri.parse("market://details?id=" + this.requireActivity().packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            val builder: AlertDialog.Builder = AlertOcc(
                activity,
                this.requireActivity().getString(R.string.set_account_rating),
                if (this.requireActivity().packageManager.queryIntentActivities(
                        goToMarket, 0
                    ).isNotEmpty()
                ) this
                    .requireActivity().getString(R.string.play_store_redirection) else this
                    .requireActivity().getString(
                    R.string.msg_market_intent
                ),
                AlertOcc.Buttons.DEFAULT
            )
            builder.setPositiveButton(
                this.requireActivity().getString(R.string.grl_accept)
            ) { dialog: DialogInterface?, id: Int ->
                if (this
                        .requireActivity().packageManager.queryIntentActivities(goToMarket, 0)
                        .isNotEmpty()
                ) {
                    startActivity(goToMarket)
                }
            }
            builder.setNegativeButton(
                this.requireActivity().getString(R.string.grl_cancel)
            ) { dialog: DialogInterface, id: Int -> dialog.cancel() }
            val alert: AlertDialog = builder.create()
            alert.show()
        }
    }

    /**
     * Looks up all nine option rows once at construction; a missing id makes findViewById return
     * null into a non-null property, which throws NullPointerException.
     */
    class HolderView(v: View) {
        var favorites: LinearLayout
        var storedSearches: LinearLayout
        var applications: LinearLayout
        var occMatch: LinearLayout
        var resumeVisits: LinearLayout
        var qrReader: LinearLayout
        var settings: LinearLayout
        var rateUs: LinearLayout
        var logout: LinearLayout

        init {
            favorites = v.findViewById(R.id.llFavoriteOffers)
            storedSearches = v.findViewById(R.id.llStoredSearches)
            applications = v.findViewById(R.id.llApplications)
            occMatch = v.findViewById(R.id.llOccMatch)
            resumeVisits = v.findViewById(R.id.lnkSeq_resumeVisits)
            qrReader = v.findViewById(R.id.llQrReader)
            settings = v.findViewById(R.id.llSettings)
            rateUs = v.findViewById(R.id.llRateUs)
            logout = v.findViewById(R.id.llLogout)
        }
    }

    companion object {
        /**
         * Takes no arguments; all state is set up later in onCreate and onCreateView.
         */
        fun newInstance(): OptionsFragment {
            return OptionsFragment()
        }
    }
}
