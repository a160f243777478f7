/*
 * Runs a search screen chosen by the launching intent and hands the picked item back to the caller
 * as the activity result. The lazy properties read the search type, the title and description
 * resources and an optional preselected education item from the intent extras. They pass these
 * into SearchComponentScreen. A pick calls selectedItem, which writes RESULT_OK. Back, from the
 * system or from the screen, writes RESULT_CANCELED.
 */
package mx.com.caldalor.ui.component.search

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import mx.com.caldalor.R
import mx.com.caldalor.core.model.suggest.CoursesItem
import mx.com.caldalor.core.model.suggest.EducationDataItem
import mx.com.caldalor.core.model.suggest.SuggestedItem
import mx.com.caldalor.core.model.suggestions.LocationSuggestResult
import mx.com.caldalor.ui.theme.WizardTheme

/**
 * Activity that shows a search screen and returns the item the user picks as its result.
 */
@AndroidEntryPoint
class SearchComponent : Hilt_SearchComponent() {
    /**
     * The extra is used as an index into TypeSearch.entries. A missing extra defaults to 0, which
     * picks the first entry. An index outside the entries throws on first access.
     */
    internal val typeSearch: TypeSearch by lazy {
        val type = intent.getIntExtra("typeSearch", 0)
        TypeSearch.entries[type]
    }
    /**
     * This is a string resource id, and it falls back to the given default when the caller sets no
     * TITLE extra.
     */
    internal val title: Int by lazy {
        intent.getIntExtra(
            TITLE,
            R.string.my_wizard_occ_title_search_job_position,
        )
    }
    internal val description: Int by lazy {
        intent
            .getIntExtra(DESCRIPTION, R.string.my_wizard_occ_career_search)
    }

    /**
     * This is null when the caller supplies no EDUCATION_ITEM. API 33 and above use the typed
     * overload, while older versions use the deprecated untyped one.
     */
    internal val resultItem: EducationDataItem? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EDUCATION_ITEM, EducationDataItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EDUCATION_ITEM)
        }
    }

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState The saved instance state bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back always cancels, so resultSearch on the caller side reports null.
        onBackPressedDispatcher.addCallback {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // onBackClick goes through the dispatcher, so the screen's back button takes the same
        // cancel path as the system back.
        setContent {
            WizardTheme {
                Surface(
                    modifier =
                        Modifier
                            .fillMaxSize(),
                    color = MaterialTheme.colorScheme
                        .background,
                    content = {
                        SearchComponentScreen(
                            typeSearch = typeSearch,
                            title = title,
                            description = description,
                            selectedItem = ::selectedItem,
                            resultItem = resultItem,
                            onBackClick = { onBackPressedDispatcher.onBackPressed() },
                        )
                    },
                )
            }
        }
    }

    /**
     * Puts the picked item (and, for text and location searches, its display text)
     * into the result intent and closes the screen.
     */
    private fun selectedItem(
        displayText: String,
        item: Any?,
    ) {
        // Each branch casts item to the type its search produces. A null item, or one of another
        // type, throws here instead of returning a result. For example, a LOCATION search given a
        // String fails.
        when (typeSearch) {
            TypeSearch.SIMPLE_TEXT -> {
                intent.putExtra(SELECTED_ITEM, item as String)
                intent.putExtra(DISPLAY_TEXT, displayText)
            }

            TypeSearch.LOCATION -> {
                intent.putExtra(SELECTED_ITEM, item as LocationSuggestResult)
                intent.putExtra(DISPLAY_TEXT, displayText)
            }

            // Education, career and job searches store only the item, with no DISPLAY_TEXT.
            TypeSearch.EDUCATION_PLACE -> intent.putExtra(
                SELECTED_ITEM,
                item as EducationDataItem,
            )

            TypeSearch.EDUCATION_CAREER -> intent.putExtra(
                SELECTED_ITEM,
                item as CoursesItem,
            )

            TypeSearch.JOB_TITLE -> intent.putExtra(
                SELECTED_ITEM,
                item as SuggestedItem,
            )

            else -> Unit
        }

        // The launching intent is sent back as the result data, so its original extras come back
        // to the caller too. Types handled by else still return RESULT_OK, but with no
        // SELECTED_ITEM.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * These are the extra keys shared with callers; resultSearch reads SELECTED_ITEM.
     */
    companion object {
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val SELECTED_ITEM = "selected_item"
        const val DISPLAY_TEXT = "displayText"
        const val EDUCATION_ITEM = "education_item"
    }
}
