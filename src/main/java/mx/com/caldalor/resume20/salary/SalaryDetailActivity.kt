/*
 * Lets the user pick an expected salary on a seek bar and saves it along with travel and
 * relocation values taken from the launching intent. onCreate reads the intent extras, sets up the
 * seek bar and starts collecting the view model's state. The OK menu item builds update data and
 * passes it to the view model. Its Loading, ResumeUpdated and ResumeUpdaterError states then drive
 * the progress indicator, the result returned to the caller and the error message.
 */
package mx.com.caldalor.resume20.salary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.databinding.ActivitySalaryDetailBinding
import mx.com.caldalor.helper.BaseActivity
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.resume.salary.SalaryState
import mx.com.caldalor.resume.salary.SalaryViewModel
import mx.com.caldalor.resume20.ResumeModel
import java.util.TreeMap

@AndroidEntryPoint
class SalaryDetailActivity : Hilt_SalaryDetailActivity() {

  private lateinit var binding: ActivitySalaryDetailBinding

  private var mResumeId: Int = 0
  private var mTravel: Int = 0
  private var mRelocate: Int = 0
  private lateinit var onBackPressedCallback: OnBackPressedCallback

  private val viewModel: SalaryViewModel by viewModels()
  private var resumeId = -1

  private fun salarySeek(): SeekBar.OnSeekBarChangeListener {
    return object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Snap the shown salary down to the nearest step, never below one step
        val progressStep: Int = if (progress < PROGRESS_STEP) {
          // A progress from 0 to 499 shows 500. Only the label changes here; the seek bar's own
          // position is left as it is.
          PROGRESS_STEP
        } else {
          // Integer division truncates, so a progress of 1234 gives 1234 / 500 = 2, which shows as
          // 1000.
          PROGRESS_STEP * (progress / PROGRESS_STEP)
        }
        binding.tvSalary.text = progressStep.toString()
      }

      override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

      override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
    }

  }

  private fun saveData() {
    sendSalaryAWSTracking("guardar", "click")
    // The saved salary is read back from the label, so it is the snapped value rather than the raw
    // seek bar progress.
    val salary = Utils.strToInt(binding.tvSalary.text.toString())
    // The click event is sent before this check, so it is tracked even when offline. With no
    // connection, no update is requested.
    if (!NetworkHelper.checkNetworkConnection(this)) {
      val title = getString(R.string.error_no_conn_title)
      val text = getString(R.string.error_no_conn_edit_resume)
      Utils.msgBox(title, text, this)
      return
    }
    val updaterJobData = ResumeModel().getUpdaterJobData(salary, mTravel, mRelocate)
    viewModel.updateResume(updaterJobData)
  }

  private fun sendSalaryAWSTracking(eventName: String, eventAction: String, eventInfo: String = "") {
    // TreeMap keeps the event keys in sorted order.
    val infoMap = TreeMap<String, String>()
    infoMap["type"] = "candidates_cv"
    if (eventName.isNotEmpty()) {
      infoMap["event_name"] = eventName
    }
    if (eventAction.isNotEmpty()) {
      infoMap["event_action"] = eventAction
    }
    if (eventInfo.isNotEmpty()) {
      infoMap["event_info"] = eventInfo
    }
    infoMap["k_scrn"] = "Resume"
    infoMap["k_section"] = "salary"
    resumeId.let { resumeId ->
      if (resumeId != -1) infoMap["k_resumeid"] = resumeId.toString()
    }
    viewModel.sendCTREvent(infoMap)
  }

  private fun setupSeekBar(initSalary: Int) {
    var salary = initSalary
    // A missing "salary" extra defaults to 0, so it is raised to 500 here.
    if (salary < SALARY_MIN) {
      salary = SALARY_MIN
    }
    binding.salarySeekBar.incrementProgressBy(PROGRESS_STEP)
    // The max is set before the progress so that salaries up to 80000 are not cut off by the seek
    // bar's earlier max.
    binding.salarySeekBar.max = SALARY_MAX
    binding.salarySeekBar.progress = salary
    // The listener is attached after this, so the first label shows the unsnapped salary, for
    // example 1234.
    binding.tvSalary.text = salary.toString()
    binding.salarySeekBar.setOnSeekBarChangeListener(salarySeek())
  }

  private fun startObserver() {
    lifecycleScope.launch {
      // Collection stops when the activity drops below STARTED and starts again each time it
      // returns.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.uiState.collect { state ->
          if (state is SalaryState.Loading) {
            showProgress()
          } else if (state is SalaryState.ResumeUpdated) {
            dismissProgress()
            val intent = Intent()
            intent.putExtra("data", state.resume)
            setResult(Activity.RESULT_OK, intent)
            // The updated resume goes back to the caller under the "data" extra with RESULT_OK.
            finish()
          } else if (state is SalaryState.ResumeUpdaterError) {
            dismissProgress()
            showMessage(binding.root, getString(R.string.error_load_objective))
            viewModel.resetState()
          }
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    viewModel.sendGTMScreen(this)

    binding = ActivitySalaryDetailBinding.inflate(layoutInflater)
    setContentView(binding.root)
    startObserver()
    val supportActionBar = supportActionBar
    if (supportActionBar != null) {
      val actionBarTitle = getString(R.string.title_edit_salary)
      Utils.setSupportCustomBar(this, supportActionBar, true, false, true, actionBarTitle)
    }
    val salary = intent.getIntExtra("salary", 0)
    resumeId = intent.getIntExtra("resumeid", -1)
    mTravel = intent.getIntExtra("travel", 0)
    mRelocate = intent.getIntExtra("relocate", 0)
    mResumeId = Candidates.getLocalDefaultResumeId(this)
    setupSeekBar(salary)
    onBackPressedCallback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        sendSalaryAWSTracking("editar", "cancelar")
        setResult(Activity.RESULT_CANCELED)
        finish()
      }
    }
    onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_ok, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // The toolbar home button goes through the same callback as back, so both send the cancel
      // event and finish with RESULT_CANCELED.
      android.R.id.home -> onBackPressedCallback.handleOnBackPressed()
      R.id.menu_item_ok -> saveData()
    }
    return super.onOptionsItemSelected(item)
  }

  companion object {
    /**
     * SALARY_MIN equals PROGRESS_STEP, so the floor in setupSeekBar matches the lowest snapped
     * value in the listener.
     */
    private const val SALARY_MIN = 500
    private const val SALARY_MAX = 80000
    private const val PROGRESS_STEP = 500
  }
}
