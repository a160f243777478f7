/*
 * Adds skills to a resume. The screen shows the resume's current skills as tags and offers
 * suggestions as the user types in an autocomplete field. Each keystroke goes to the view model,
 * which answers through `uiState` with `SkillAddState.Success`, and that list refills the
 * suggestion adapter. Saving runs from the enter key, the menu or a picked suggestion. It
 * validates the field, shows progress and passes the update to `viewModel.updateResume`. A
 * `ResumeLoaded` reply clears the field and refreshes the tags, while `ErrorResume` shows the
 * error panel. `onCreate` must set up the binding and both adapters before
 * `showMessageNoConnectivity` starts the first load.
 */
package mx.com.caldalor.resume20.skills.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.util.TreeMap
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.databinding.ActivitySkillAddBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.resume20.ResumeModel
import mx.com.caldalor.resume20.resumeui.ResumeTagAdapter
import mx.com.caldalor.resume20.skills.model.Skill
import mx.com.caldalor.resume20.skills.viewmodel.SkillAddState
import mx.com.caldalor.resume20.skills.viewmodel.SkillAddViewModel
import mx.com.caldalor.utilities.onDrawableEndClick
import mx.com.caldalor.utilities.onTextChanged
import mx.com.caldalor.utils.tagManager.AWSTracking

@AndroidEntryPoint
class SkillAddActivity : Hilt_SkillAddActivity() {

    internal lateinit var binding: ActivitySkillAddBinding

    internal val viewModel: SkillAddViewModel by viewModels()

    private lateinit var skillSuggestAdapter: ArrayAdapter<String>
    internal lateinit var skillsAdapter: ResumeTagAdapter

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Constant, so every `Skill` built by `getFormData` carries id -1.
     */
    private val mSkillId = -1
    /**
     * Stays -1 when the intent has no "resumeid" extra, and then tracking leaves out `k_resumeid`.
     */
    private var mResumeId = -1

    /**
     * Limpia los caracteres en blanco al inicio y al final del campo de habilidad en el formulario
     */
    private fun getFormData(): Skill {
        val skill = Skill()
        skill.id = mSkillId
        val skillText = binding.editSkill.text.toString()

        // The predicate drops spaces and control characters at both ends, so "  Kotlin\n" becomes
        // "Kotlin".
        skill.description = skillText.trim { it <= ' ' }
        return skill
    }

    /**
     * Returns true, consuming the event, only for the ACTION_DOWN of ENTER. The matching ACTION_UP
     * falls to false, so one key press saves once, and a null event also yields false.
     */
    private fun keywordSearch(event: KeyEvent?): Boolean =
        when (event?.action) {
            KeyEvent.ACTION_DOWN ->
                when (event.keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        onSave()
                        true
                    }
                    else -> false
                }
            else -> false
        }

    /**
     * Actividad para la reacción al escribir sobre el campo del formulario de habilidades
     */
    private fun keywordSuggestWatcher(charSequence: CharSequence?) {
        Print.w(SkillAddActivity::class.java.simpleName, "keywordSuggestWatcher: Execution thread: ${Thread.currentThread().name}")

        // The `!!` throws if the text callback ever passes null.
        val textCount = charSequence!!.length

        // Si esta vacio ocultamos el boton del tache
        if (textCount == 0) {
            binding.clearTextEducationSuggestion.visibility = View.GONE
            return
        }

        // Suggestions are requested only for non-empty text, and the result comes back as
        // `SkillAddState.Success` in `observer`.
        viewModel.skillSuggestWatcher(charSequence)
        binding.clearTextEducationSuggestion.visibility = View.VISIBLE
    }

    /**
     * The retry button hides the error panel and re-runs the connectivity check, which reloads the
     * resume when online.
     */
    private fun noConnectionButton() = View.OnClickListener {
        binding.skillsNoFound.root.visibility = View.GONE
        showMessageNoConnectivity()
    }

    /**
     * Collection pauses when the activity stops and restarts on start. It first runs after
     * `onCreate` returns, so the lateinit adapters are already set when states arrive.
     */
    private fun observer() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect { uiState ->
                when (uiState) {
                    is SkillAddState.ResumeLoaded -> {
                        // Se limpian los datos previo al añadir la nueva referencia
                        if (uiState.resume.skills.isNotEmpty()) {
                            dismissProgress()
                            binding.editSkill.setText("")
                            skillsAdapter.setCollection(
                                Utils.getSkillsTagObject(
                                    this@SkillAddActivity,
                                    uiState.resume.skills.toList()
                                )
                            )
                        }
                        viewModel.resetState()
                    }
                    is SkillAddState.ErrorResume -> {
                        dismissProgress()
                        showScreenError(
                            R.drawable.ic_no_service,
                            R.string.error_no_found_title,
                            R.string.error_no_found_text
                        )
                        viewModel.resetState()
                    }
                    is SkillAddState.Success -> {
                        // Suggestion results are not reset, so each new `Success` list replaces
                        // the previous one.
                        updateSkillCollection(uiState.skills)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun onSave() {
        sendSkillsAWSTracking("agregar", "click")
        if (validateData()) {
            showProgress()
            // The reply arrives through `observer` as `ResumeLoaded` or `ErrorResume`, which
            // dismiss the progress shown above.
            val updaterSkills = ResumeModel().getUpdaterSkills(getFormData())
            viewModel.updateResume(updaterSkills)
        }
    }

    private fun sendSkillsAWSTracking(action: String, label: String, message: String = "") {
        // `TreeMap` sends keys in sorted order. Empty action, label or message keys are skipped,
        // so a validation error sends `event_name` "error_de_usuario" with `event_info` set and no
        // `event_action`.
        val treeMap: MutableMap<String, String> = TreeMap()
        treeMap["type"] = "candidates_cv"
        if (action.isNotEmpty()) {
            treeMap["event_name"] = action
        }
        if (label.isNotEmpty()) treeMap["event_action"] = label
        if (message.isNotEmpty()) treeMap["event_info"] = message
        treeMap["k_scrn"] = "Resume"
        treeMap["k_section"] = "habilidades"
        if (mResumeId != -1) treeMap["k_resumeid"] = mResumeId.toString()
        AWSTracking.sendCTREvent(treeMap)
    }

    private fun showMessageNoConnectivity() {
        // When offline, the list is hidden and the panel's button retries through
        // `noConnectionButton`.
        if (NetworkHelper.checkNetworkConnection(applicationContext)) {
            binding.skillsAddRecyclerView.visibility = View.VISIBLE
            viewModel.loadResume()
        } else {
            binding.skillsAddRecyclerView.visibility = View.GONE
            showScreenError(
                R.drawable.img_no_conection,
                R.string.toast_network_error,
                R.string.toast_message_verifiy_connection
            )
        }
    }

    /**
     * Reuses one panel for both no-service and no-connection errors, replacing the button's text
     * and listener on each call.
     */
    internal fun showScreenError(resIdImage: Int, resIdTitle: Int, resIdMessage: Int) {
        with(binding.skillsNoFound) {
            root.visibility = View.VISIBLE
            noFoundImage.setImageResource(resIdImage)
            noFoundTitle.setText(resIdTitle)
            noFoundText.setText(resIdMessage)
            btnDeleteFacets.setText(R.string.label_try_again)
            btnDeleteFacets.setOnClickListener(noConnectionButton())
        }
    }

    internal fun updateSkillCollection(skills: List<String>) {
        // Clearing before `addAll` replaces the suggestions instead of appending to them.
        skillSuggestAdapter.clear()
        skillSuggestAdapter.addAll(skills)
    }

    private fun validateData(): Boolean {
        // Validación habilidad
        val message: Int = if (binding.editSkill.text.trim { it <= ' ' }.isEmpty()) {
            R.string.resume_skill_title
        } else {
            -1
        }
        if (message != -1) {
            val dialog = AlertOcc(this, AlertOcc.Buttons.ACCEPT_ONLY)
            dialog.setPositiveButton { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            val messageText = getString(message)
            // The error is tracked before the dialog appears, and the method returns false so
            // `onSave` sends nothing.
            sendSkillsAWSTracking("error_de_usuario", "", messageText)
            dialog.setMessage(getString(message))
            dialog.create().show()
            return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySkillAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mResumeId = intent.getIntExtra("resumeid", -1)
        observer()

        if (supportActionBar != null) {
            Utils.setSupportCustomBar(
                this,
                supportActionBar,
                true,
                false,
                true,
                getString(R.string.resume_name_skills)
            )
        }
        // Clearing the text fires `onTextChanged` with an empty sequence, which hides the clear
        // button.
        binding.editSkill.onDrawableEndClick { binding.editSkill.setText("") }
        binding.editSkill.onTextChanged { sequence ->
            keywordSuggestWatcher(sequence)
        }
        // The dropdown opens only from two typed characters, though `keywordSuggestWatcher`
        // already requests suggestions from one.
        binding.editSkill.threshold = 2

        // Listener al pulsar enter en el campo de palabras clave
        binding.editSkill.setOnKeyListener { _, _, event ->
            keywordSearch(event)
        }
        // Listener para elegir un resultado en el AutoCompleteTextView del campo de palabras clave
        // Ingreso de palabras keywords
        skillSuggestAdapter = ArrayAdapter(
            this,
            R.layout.resume_component_suggest_item
        )
        binding.editSkill.setAdapter(skillSuggestAdapter)
        // Choosing a suggestion fills the field and saves it right away, with no further
        // confirmation.
        binding.editSkill.setOnItemClickListener { _, _, position, _ ->
            binding.editSkill.setText(skillSuggestAdapter.getItem(position))
            onSave()
        }
        // Tag clicks do nothing on this screen.
        skillsAdapter = ResumeTagAdapter(false) {
        }
        binding.skillsAddRecyclerView.apply {
            setHasFixedSize(true)
            adapter = skillsAdapter
        }
        // Runs after both adapters exist, since `ResumeLoaded` and `Success` write to them.
        showMessageNoConnectivity()
        // Back returns RESULT_OK whether or not a skill was saved, after tracking a cancel.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                sendSkillsAWSTracking("agregar", "cancelar")
                setResult(RESULT_OK)
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Creación del menu y sus elementos
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.resume_save, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.save -> {
                onSave()
            }
            android.R.id.home -> {
                // Routes the toolbar home button through the back callback, so tracking and the
                // result match the system back action.
                onBackPressedCallback.handleOnBackPressed()
            }
        }
        // The superclass result is returned even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume, including a return from another screen.
        viewModel.sendGTMScreen(this)
    }
}
