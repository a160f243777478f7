/*
 * Shows the keyword and location fields of the search bar layout, filled from the arg_q and
 * place_desc preferences, with only the keyword editable. Any editor action on the keyword stores
 * it back under arg_q, opens the results screen with a ModelResultJobAd built from
 * JobSearchFragment.getLastSearch(), and closes this screen with RESULT_OK.
 */
package mx.com.caldalor.search.controller

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mx.com.caldalor.databinding.SearchResultsCustomBarBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.jobads.model.ModelResultJobAd
import mx.com.caldalor.search.JobAdsResultActivity

/**
 * The search form that the job search screen's floating button opens: the keyword of the last
 * search is edited here, and the editor action searches it with the stored location.
 */
class SearchParametersActivity : AppCompatActivity() {

    private lateinit var binding: SearchResultsCustomBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchResultsCustomBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.resultsKeyword.setText(Utils.getPreferenceString("arg_q"))
        binding.resultsLocation.setText(Utils.getPreferenceString("place_desc"))
        binding.resultsLocation.isEnabled = false
        binding.resultsKeywordBack.setOnClickListener { finish() }
        binding.resultsKeywordClean.setOnClickListener { binding.resultsKeyword.setText("") }
        // The listener ignores the action id and key event, so any editor action runs the search,
        // not only the search key; returning true marks the action as handled.
        binding.resultsKeyword.setOnEditorActionListener { _, _, _ ->
            Utils.setPreference("arg_q", binding.resultsKeyword.text.toString())
            startActivity(
                Intent(this, JobAdsResultActivity::class.java)
                    .putExtra("results", ModelResultJobAd(JobSearchFragment.getLastSearch()))
            )
            setResult(RESULT_OK)
            finish()
            true
        }
    }

    companion object {
        const val SEARCH_REQUEST_CODE = 1010
    }
}
