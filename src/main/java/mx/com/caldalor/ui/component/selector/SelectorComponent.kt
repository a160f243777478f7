/*
 * Activity that shows a pick list for one selector kind, taken from the launching intent, and
 * hands the chosen item back to its caller. The selector kind, id and title are read lazily from
 * intent extras and passed to SelectorComponentScreen. When the screen reports a choice,
 * selectedItem writes it into the intent and finishes with RESULT_OK. Back presses finish with
 * RESULT_CANCELED instead.
 */
package mx.com.caldalor.ui.component.selector

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import mx.com.caldalor.R
import mx.com.caldalor.core.model.categories.CategoriesItem
import mx.com.caldalor.core.model.categories.SubcategoriesItem
import mx.com.caldalor.core.model.lookup.EducationLevelItem
import mx.com.caldalor.ui.theme.WizardTheme

@AndroidEntryPoint
class SelectorComponent : Hilt_SelectorComponent() {

    internal val typeSelector by lazy {
        // The extra is an index into TypeSelector.entries. A missing extra gives 0, the first
        // entry, and an index outside the entries range throws on first access.
        TypeSelector.entries[intent.getIntExtra("typeSelector",0)]
    }

    internal val id: String by lazy {
        intent.getStringExtra(ID) ?: ""
    }

    internal val title: Int by lazy {
        intent.getIntExtra(TITLE, R.string.favorite_title)
    }

    /**
     * The item must be the model type that matches typeSelector, or the cast throws. For any other
     * kind, no item is put, but RESULT_OK is still returned.
     */
    internal fun selectedItem(item: Any?) {
        when (typeSelector) {
            TypeSelector.EDUCATION_LEVEL -> {
                intent.putExtra(SELECTED_ITEM, item as EducationLevelItem)
            }

            TypeSelector.SPECIALTY_WORK -> {
                intent.putExtra(SELECTED_ITEM, item as CategoriesItem)
            }

            TypeSelector.SPECIALTY_AREA -> {
                intent.putExtra(SELECTED_ITEM, item as SubcategoriesItem)
            }

            else -> {}
        }
        // The launching intent is reused as the result data, so the caller also gets back the
        // extras it sent, next to SELECTED_ITEM.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This replaces the default back handling, so leaving the screen by back always reports
        // RESULT_CANCELED with no data.
        onBackPressedDispatcher.addCallback {
            setResult(RESULT_CANCELED)
            finish()
        }
        setContent {
            WizardTheme {
                Surface(
                    modifier = Modifier.fillMaxWidth(1f),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // onBackClick goes through the dispatcher, so the on-screen back button takes
                    // the same cancel path as the system back.
                    SelectorComponentScreen(
                        typeSelector = typeSelector,
                        title = title,
                        id = id,
                        selectedItem = ::selectedItem,
                        onBackClick = {
                            onBackPressedDispatcher.onBackPressed()
                        }
                    )
                }
            }
        }
    }

    companion object {
        const val ID = "id"
        const val TITLE = "title"
        const val SELECTED_ITEM = "selected_item"
    }
}
