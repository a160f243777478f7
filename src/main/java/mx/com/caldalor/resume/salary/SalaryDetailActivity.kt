package mx.com.caldalor.resume.salary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.databinding.ActivitySalaryDetailBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.resume20.ResumeModel

@AndroidEntryPoint
class SalaryDetailActivity : Hilt_SalaryDetailActivity() {

    private val binding by lazy {
        ActivitySalaryDetailBinding.inflate(layoutInflater)
    }

    private val viewModel: SalaryViewModel by viewModels()

    private var resumeId = -1
    private var mResumeId = 0
    private var mTravel = 0
    private var mRelocate = 0
    private lateinit var onBackPressedCallback: OnBackPressedCallback


    /**
     * The label this listener writes is the value that saveData later parses and sends, so the
     * shown text and the saved salary stay the same.
     */
    private fun salarySeek() = object : SeekBar.OnSeekBarChangeListener {

        /**
         * Notification that the progress level has changed. Clients can use the fromUser parameter
         * to distinguish user-initiated changes from those that occurred programmatically.
         *
         * @param seekBar The SeekBar whose progress has changed
         * @param progress The current progress level. This will be in the range 0..max where max
         * was set by [ProgressBar.setMax]. (The default value for max is 100.)
         * @param fromUser True if the progress change was initiated by the user.
         */
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Snaps the raw progress down to a multiple of PROGRESS_STEP, and any value below
            // SALARY_MIN shows as SALARY_MIN. For example, 12749 shows 12500 and 700 shows 1000.
            val progressStep = if (progress >= SALARY_MIN) {
                (progress / PROGRESS_STEP) * PROGRESS_STEP
            } else {
                SALARY_MIN
            }
            binding.tvSalary.text = progressStep.toString()
        }

        /**
         * Notification that the user has started a touch gesture. Clients may want to use this
         * to disable advancing the seekbar.
         * @param seekBar The SeekBar in which the touch gesture began
         */
        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }
        /**
         * Notification that the user has finished a touch gesture. Clients may want to use this
         * to re-enable advancing the seekbar.
         * @param seekBar The SeekBar in which the touch gesture began
         */
        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }

    }

    private fun saveData() {
        viewModel.sendSalaryAWSTracking(
            resumeId,
            "guardar",
            "click"
        )
        // The salary comes from the label, not the SeekBar, so the snapped value is what gets
        // saved. Text that is not a number falls back to 0.
        val salary = binding.tvSalary.text.toString().toIntOrNull() ?: 0

        if (!NetworkHelper.checkNetworkConnection(this)) {
            val title = getString(R.string.app_name)
            val message = getString(R.string.no_network)
            Utils.msgBox(title, message, this)
            return
        }

        val resumeUpdater = ResumeModel().getUpdaterJobData(
            salary,
            mTravel,
            mRelocate
        )


        viewModel.updateResume(resumeUpdater!!)
    }


    /**
     * If the caller gave no salary, the default of 0 is raised to SALARY_MIN, which is 1000.
     */
    private fun setupSeekBar(savedSalary: Int) {

        var salary = savedSalary

        if (salary < SALARY_MIN) {
            salary = SALARY_MIN
        }
        binding.salarySeekBar.incrementProgressBy(PROGRESS_STEP)
        // Max is set before progress because setProgress clamps to the current max, which is 100
        // by default.
        binding.salarySeekBar.max = SALARY_MAX
        binding.salarySeekBar.progress = salary
        binding.tvSalary.text = salary.toString()
        // The listener is attached last, so the initial progress set above does not trigger it.
        binding.salarySeekBar.setOnSeekBarChangeListener(salarySeek())
    }

    private fun startObserver() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, and it starts again
            // each time the activity returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    when (state) {
                        is SalaryState.Loading -> showProgress()
                        is SalaryState.ResumeUpdated -> {
                            dismissProgress()
                            // Let's pass back the resume obj to parent activity
                            val results = Intent().apply {
                                putExtra("data", state.resume)
                            }
                            // The caller gets the updated resume under the "data" key with
                            // RESULT_OK.
                            setResult(RESULT_OK, results)
                            finish()
                        }
                        is SalaryState.ResumeUpdaterError -> {
                            dismissProgress()
                            showMessage(binding.root, getString(R.string.error_update_resume))
                            viewModel.resetState()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        startObserver()

        supportActionBar?.let {
            Utils.setSupportCustomBar(
                this,
                it,
                true,
                false,
                true,
                getString(R.string.salary_discussed_title)
            )
        }

        // The extras default to 0 for salary, travel and relocate, and to -1 for resumeid.
        val savedSalary = intent.getIntExtra("salary", 0)

        resumeId = intent.getIntExtra("resumeid", -1)

        mTravel = intent.getIntExtra("travel", 0)
        mRelocate = intent.getIntExtra("relocate", 0)
        mResumeId = Candidates.getLocalDefaultResumeId(this)

        setupSeekBar(savedSalary)


        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.sendSalaryAWSTracking(
                    resumeId,
                    "editar",
                    "cancelar"
                )
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_salary_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar home button takes the same cancel path as back: it sends tracking,
            // returns RESULT_CANCELED and finishes.
            onBackPressedCallback.handleOnBackPressed()
        } else if (item.itemId == R.id.salary_save) {
            saveData()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendGTMScreen(this)
    }

    companion object {
        /**
         * The salary range is 1000 to 80000, shown in steps of 500.
         */
        private const val SALARY_MIN = 1000
        private const val PROGRESS_STEP = 500
        private const val SALARY_MAX = 80000
    }
}
