/*
 * Lets the user add, edit or delete one web address entry of the default resume and hands the
 * updated resume back to the caller. onCreate reads an optional ContactMeans extra, and its id
 * picks the mode: a positive id means edit mode with a delete button, anything else means a new
 * entry. Saving validates the text, checks the network, builds an updater through ResumeModel and
 * passes it to WebViewModel. Deleting does the same after a yes/no confirmation. The outcome
 * arrives through uiState: success finishes with RESULT_OK and the resume in the "data" extra, and
 * an error shows a message.
 */
package mx.com.caldalor.resume20.webaddresses

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.util.TreeMap
import java.util.regex.Pattern
import mx.com.caldalor.R
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.databinding.ActivityWebAddressesBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.resume.socialmedia.WebState
import mx.com.caldalor.resume.socialmedia.WebViewModel
import mx.com.caldalor.resume20.ResumeModel
import mx.com.caldalor.resume20.personaldata.ContactMeans
import mx.com.caldalor.utils.tagManager.AWSTracking
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WebAddressesActivity : Hilt_WebAddressesActivity() {

    private lateinit var onBackPressedCallback: OnBackPressedCallback
    lateinit var binding: ActivityWebAddressesBinding

    /**
     * Set in onCreate from Candidates; tracking leaves out k_resumeid only when this is -1, so 0
     * is still sent.
     */
    private var mResumeId: Int = 0
    /**
     * Becomes -1 when no ContactMeans extra arrives; every check treats any value of 0 or below as
     * a new entry.
     */
    private var mLinkId: Int = 0

    /**
     * Read lazily from the launching intent; a missing extra becomes an empty string, which
     * tracking callers replace with "editar".
     */
    private val eventName by lazy {
        intent.getStringExtra(ACTION) ?: ""
    }

    private val viewModel: WebViewModel by viewModels()

    private fun sendWebAddressAWSTracking(
        eventName: String,
        eventAction: String,
        eventInfo: String = ""
    ) {

        val trackingSection = "presencia_en_linea"
        val trackingScreen = "Resume"

        // The TreeMap keeps keys sorted, and empty arguments are dropped; for example, a
        // validation error call sends event_name and event_info but no event_action.
        val dataMap: MutableMap<String, String> = TreeMap()
        dataMap["type"] = "candidates_cv"
        if (eventName.isNotEmpty()) {
            dataMap["event_name"] = eventName
        }
        if (eventInfo.isNotEmpty()) dataMap["event_info"] = eventInfo
        if (eventAction.isNotEmpty()) {
            dataMap["event_action"] = eventAction
        }
        dataMap["k_section"] = trackingSection
        dataMap["k_scrn"] = trackingScreen
        if (mResumeId != -1) dataMap["k_resumeid"] =
            mResumeId.toString()

        AWSTracking.sendCTREvent(dataMap)
    }

    private fun deleteData() {
        // Nothing can be deleted for an entry that was never stored, so no dialog or tracking
        // happens in that case.
        if (mLinkId <= 0) {
            return
        }
        sendWebAddressAWSTracking("eliminar", "click")
        val alertOcc = AlertOcc(this, "", getString(R.string.msg_resume_delete_web_address), AlertOcc.Buttons.YES_NO)
        alertOcc.setPositiveButton { dialog, _ ->
            sendWebAddressAWSTracking("eliminar", "aceptar")
            dialog.dismiss()
            // The progress indicator shown here is dismissed by the uiState observer on either
            // success or error.
            val updaterDelete = ResumeModel().getUpdaterDelete(MCKILL, mLinkId.toString())
            showProgress()
            viewModel.updateResume(updaterDelete)
        }

        alertOcc.setNegativeButton { dialog, _ ->
            sendWebAddressAWSTracking("eliminar", "cancelar")
            dialog.dismiss()
        }
        alertOcc.create().show()
    }

    private fun saveData() {
        // Trimmed so that surrounding spaces neither fail the pattern check nor get saved.
        val webAddress = binding.etWebAddress.text.toString().trim()
        if (!validateData(webAddress)) {
            return
        }

        // Runs after validation, so invalid input is reported even when the device is offline.
        if (!NetworkHelper.checkNetworkConnection(this)) {
            val message: String = getString(R.string.no_internet_connection_text)
            val title: String = getString(R.string.no_internet_connection_title)
            Utils.msgBox(message, title, this)
            return
        }

        val trackedEventName: String = eventName.ifEmpty { "editar" }
        sendWebAddressAWSTracking(trackedEventName, "click")

        // 6 is the contact means type for a web site
        val link = ContactMeans(mLinkId, 6, webAddress)
        val updaterContactMeans = ResumeModel().getUpdaterContactMeans(link)
        showProgress()
        viewModel.updateResume(updaterContactMeans)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebAddressesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Collection starts only once the activity reaches STARTED, so mResumeId and mLinkId are
        // already set when results arrive.
        startObserver()

        mResumeId = Candidates.getLocalDefaultResumeId(this)

        val actionBar = supportActionBar
        // API 33 and later use the typed overload; older versions fall back to the deprecated one.
        val link = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(WEBADRESS, ContactMeans::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<ContactMeans>(WEBADRESS)
        }

        if (link == null) {
            mLinkId = -1
        } else {
            mLinkId = link.id
            binding.etWebAddress.setText(link.value)
        }
        val title: String = if (mLinkId <= 0) {
            getString(R.string.resume_web)
        } else {
            // The delete listener is attached and the button made visible only in edit mode.
            binding.btWebAddressDelete.setOnClickListener { deleteData() }
            binding.btWebAddressDelete.visibility = View.VISIBLE
            getString(R.string.lb_edit_web_address)
        }
        actionBar?.let {
            Utils.setSupportCustomBar(this, it, true, false, true, title)
        }
        // Enabled from the start; both system back and the toolbar home item call it, so each
        // records the same cancel event and result.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                sendWebAddressAWSTracking(eventName.ifEmpty { "editar" }, "cancelar")
                setResult(RESULT_CANCELED)
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val actionBar = supportActionBar
        menuInflater.inflate(R.menu.menu_save_76, menu)
        // Uses the same rule as onCreate, so a new entry keeps the add title and an existing one
        // the edit title.
        val title: String = if (mLinkId <= 0) {
            getString(R.string.resume_web)
        } else {
            getString(R.string.lb_edit_web_address)
        }
        actionBar?.title = title
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.op_save) {
            saveData()
        } else if (item.itemId == android.R.id.home) {
            onBackPressedCallback.handleOnBackPressed()
        }
        // Every item still reaches the superclass after the local handling.
        return super.onOptionsItemSelected(item)
    }

    private fun validateData(data: String): Boolean {

        // A new single-button dialog is built on each call; its button only dismisses it.
        val alertOcc = AlertOcc(this,AlertOcc.Buttons.ACCEPT_ONLY)
        alertOcc.setPositiveButton { dialog, _ ->
            dialog.dismiss()
        }
        // Clears any error marking from an earlier attempt before the checks run again.
        binding.etWebAddress.setValidState(true)

        if (data.isEmpty()) {
            val error = getString(R.string.error_empty_field_web)
            sendWebAddressAWSTracking("error_de_usuario", "", error)
            binding.etWebAddress.setValidState(false)
            alertOcc.setMessage(getString(R.string.error_empty_field_web))
            alertOcc.create().show()
            return false
        }

        if (!Pattern.compile("^(https?:\\/\\/(?:www\\.|(?!www))[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}|www\\.[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}|https?:\\/\\/(?:www\\.|(?!www))[a-zA-Z0-9]\\.[^\\s]{2,}|www\\.[a-zA-Z0-9]\\.[^\\s]{2,})$")
                .matcher(data).find()
        ) {
            val error = getString(R.string.error_invalid_web)
            sendWebAddressAWSTracking("error_de_usuario", "", error)
            binding.etWebAddress.setValidState(false)
            alertOcc.setMessage(getString(R.string.error_invalid_web))
            alertOcc.create().show()
            return false
        }

        return true
    }

    companion object {
        const val WEBADRESS = "webaddress"
        const val ACTION = "action"
        const val MCKILL = "mckill"
    }

    override fun onResume() {
        super.onResume()
        // Sends the screen view each time the activity resumes.
        viewModel.sendGTMScreen(this)
    }

    /**
     * repeatOnLifecycle stops collecting below STARTED and starts a fresh collection each time the
     * activity is started again.
     */
    private fun startObserver(): Job {
        return lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    when (uiState) {
                        is WebState.ResumeUpdated -> {
                            dismissProgress()
                            val resultIntent = Intent()
                            // The caller receives the updated resume under the "data" key before
                            // the activity closes.
                            resultIntent.putExtra("data", uiState.resume)
                            setResult(RESULT_OK, resultIntent)
                            finish()
                        }

                        is WebState.ResumeUpdaterError -> {
                            dismissProgress()
                            // The activity stays open, so the user can retry the save or delete.
                            showMessage(binding.root, getString(R.string.fail_load_data))
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
