/*
 * Edits the comment of a fraud report passed in under the "reportObject" extra, showing a live
 * character count while the user types. Choosing action_save with non-empty text writes the
 * comment back into the report and returns it under the same key with RESULT_OK. Any other menu
 * item or the toolbar navigation icon goes through the back callback and finishes with
 * RESULT_CANCELED.
 */
package mx.com.caldalor.fraudulent

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import mx.com.caldalor.R
import mx.com.caldalor.component.ToastOcc
import mx.com.caldalor.core.model.jobad.ReportFraudulent
import mx.com.caldalor.databinding.ActivityFraudulentJobDescriptionBinding
import mx.com.caldalor.helper.AppThemeSettings
import mx.com.caldalor.helper.BaseActivity
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.utilities.onTextChanged
import mx.com.caldalor.utilities.showKeyboard

internal class ActivityFraudulentDescription : BaseActivity() {
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    private val binding by lazy { ActivityFraudulentJobDescriptionBinding.inflate(layoutInflater) }
    /**
     * Set in onCreate from the intent extra, falling back to a default ReportFraudulent when the
     * extra is absent; saveDescription writes the comment into it.
     */
    private lateinit var report: ReportFraudulent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Utils.setupStatusBarColor(this, R.color.occ_white_white, !AppThemeSettings.checkAppTheme())
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressedCallback.handleOnBackPressed() }
        intent?.apply {
            // The typed getParcelableExtra overload exists only from API 33; older versions use
            // the untyped call.
            report = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra("reportObject", ReportFraudulent::class.java)
            } else {
                getParcelableExtra("reportObject")
            } ?: ReportFraudulent()

            // Prefills only when a comment already exists, so a fresh report starts with an empty
            // field.
            if (report.comment.isNotEmpty()) {
                binding.reportDescription.setText(report.comment)
            }
        }

        // Seeds the counter with the prefilled length, because the listener below only fires on
        // later edits.
        binding.textCounter.text = getString(R.string.characters_counter, binding.reportDescription.length().toString())
        binding.reportDescription.onTextChanged {
            binding.textCounter.text = getString(R.string.characters_counter, it?.length.toString())
        }
        showKeyboard(this, binding.reportDescription)
        // Assigned after the toolbar listener is attached; that listener reads this lateinit only
        // on a click, after onCreate has set it.
        onBackPressedCallback = object : OnBackPressedCallback(/* enabled = */ true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.close_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            saveDescription()
        } else {
            // Every item other than action_save cancels and closes the screen.
            onBackPressedCallback.handleOnBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun saveDescription() {
        val comment = binding.reportDescription.text.toString()
        // Empty text keeps the screen open with a warning; whitespace-only text is not empty and
        // is saved.
        if (comment.isEmpty()) {
            ToastOcc.makeNotify(this, R.string.describe_fraudulent_warning, 0).showNotify()
        } else {
            report.comment = comment
            val intent = Intent()
            // Uses the same key as the incoming extra, so the caller reads the updated report back
            // with the key it sent.
            intent.putExtra("reportObject", report)
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
