/*
 * Screen for editing the free-text comment of a ReportFraudulent received in the "reportObject"
 * extra. The text is prefilled from the report and paired with a live character counter, and the
 * keyboard opens at once. Done writes the text back into the report and returns it under the same
 * key with RESULT_OK. The toolbar arrow and any other menu item call the back callback, which
 * returns RESULT_CANCELED.
 */
package mx.com.caldalor.job.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.OnBackPressedCallback

import android.widget.Toast

import mx.com.caldalor.helper.BaseDetailActivity
import mx.com.caldalor.utils.SkillTagUtils
import mx.com.caldalor.helper.AppThemeSettings

import mx.com.caldalor.utilities.onTextChanged

import mx.com.caldalor.core.model.jobad.ReportFraudulent

import kotlinx.android.synthetic.main.activity_fraudulent_job_description.*

import mx.com.caldalor.component.ToastOcc

import mx.com.caldalor.R

class ActivityFraudulentDescription : BaseDetailActivity() {

    /**
     * Comes from the intent or, if that extra is missing, a new empty ReportFraudulent;
     * submitReport writes the comment into it.
     */
    private lateinit var report: ReportFraudulent
    /**
     * Assigned at the end of onCreate; the toolbar and menu handlers call it directly and only on
     * user action, after it exists.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fraudulent_job_description)
        SkillTagUtils.applyStatusBar(this, R.color.ink_white, !AppThemeSettings.checkAppTheme())
        setupToolbar(toolbar)
        toolbar.setNavigationOnClickListener {
            backPressedCallback.handleOnBackPressed()
        }

        if (intent != null) {
            report = intent.getParcelableExtra("reportObject") ?: ReportFraudulent()
            val description = report.comment
            // Prefills the field only for a non-empty comment, so an empty field stays blank.
            if (!description.isNullOrEmpty()) {
                reportDescription.setText(report.comment)
            }
        }

        // Sets the counter from the prefilled text, e.g. a 12-character comment shows counter_500
        // formatted with "12", then updates it on every edit.
        counterText.text = getString(R.string.counter_500, reportDescription.text.length.toString())
        reportDescription.onTextChanged { s ->
            counterText.text = getString(R.string.counter_500, s?.length.toString())
        }

        showKeyboard(reportDescription)

        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }

    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_done_option, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the Done item submits; every other item, including home, cancels.
        if (item.itemId == R.id.menuOptionDone) {
            submitReport()
        } else {
            backPressedCallback.handleOnBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun submitReport() {
        val description = reportDescription.text.toString()
        // Only zero-length text is rejected, so the screen stays open with a toast; text of only
        // spaces passes.
        if (description.isEmpty()) {
            ToastOcc.makeNotify(this, R.string.text_error_report_description, Toast.LENGTH_LONG).show()
        } else {
            report.comment = description

            val intent = Intent()
            // Uses the same key the caller reads back in its onActivityResult.
            intent.putExtra("reportObject", report)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun showKeyboard(view: View) {
        // Opens the keyboard only if the field actually took focus.
        if (view.requestFocus()) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        }
    }
}
