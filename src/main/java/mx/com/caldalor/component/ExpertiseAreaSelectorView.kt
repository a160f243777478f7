/*
 * A full-size selector panel lists expertise categories taken from a ProfessionInfoViewModel and
 * reports the subcategory the user picks. Calls must come in order: initLoad stores the view model
 * and requests categories, then onCategoriesLoaded stores the result, and only then may showList
 * or onSubCategoriesLoaded run. Picking a subcategory hides the panel and passes the item to the
 * caller's lambda.
 */
package mx.com.caldalor.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager

import mx.com.caldalor.core.model.categories.CategoriesItem
import mx.com.caldalor.core.model.categories.SubcategoriesItem
import mx.com.caldalor.databinding.ExperticeAreaCustomSelectorBinding
import mx.com.caldalor.wizard.ProfessionInfoViewModel
import mx.com.caldalor.wizard.adapter.WizardExperticeAreaAdapter

class ExpertiseAreaSelectorView : ConstraintLayout {
    private var binding: ExperticeAreaCustomSelectorBinding? = null
    internal var viewModel: ProfessionInfoViewModel? = null
    private var categories: List<CategoriesItem>? = null

    /**
     * Built on first access from the stored categories, so it throws if onCategoriesLoaded has not
     * run yet; its callback asks the view model to load subcategories for the tapped item.
     */
    val mAdapter: WizardExperticeAreaAdapter by lazy { WizardExperticeAreaAdapter(
        categories!!.toMutableList(), { viewModel!!.loadSubCategories(it) }) }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflated without attaching, so it can be added as a child explicitly before constraints
        // are set.
        binding = ExperticeAreaCustomSelectorBinding.inflate(LayoutInflater.from(context), this, false)
        val constraintSet = ConstraintSet()
        addView(binding?.root)
        // Cloned after addView so the set already contains the new child.
        constraintSet.clone(this)
        binding!!.root.match(constraintSet, this)
        constraintSet.applyTo(this)
    }

    // Constrains this view to the top, start, end and bottom edges of the parent
    private fun View.match(constraintSet: ConstraintSet, parentView: View) {
        constraintSet.connect(this.id,
            ConstraintSet.TOP, parentView.id,
            ConstraintSet.TOP)
        constraintSet.connect(this.id,
            ConstraintSet.START, parentView.id,
            ConstraintSet.START)
        constraintSet.connect(this.id,
            ConstraintSet.END, parentView.id,
            ConstraintSet.END)
        constraintSet.connect(this.id,
            ConstraintSet.BOTTOM, parentView.id,
            ConstraintSet.BOTTOM)
    }

    fun initLoad(viewModel: ProfessionInfoViewModel?) {
        this.viewModel = viewModel
        viewModel?.loadCategories()
    }

    fun onCategoriesLoaded(categories: List<CategoriesItem>) {
        this.categories = categories
    }

    fun onSubCategoriesLoaded(subCategories: List<SubcategoriesItem>) {
        mAdapter.submitSubCategories(subCategories)
    }

    /**
     * Always makes the panel visible, but fills and shows the list only if categories were stored;
     * each call replaces the adapter's earlier listener.
     */
    fun showList(selectedAreasId: List<String>, selectedArea: (SubcategoriesItem) -> Unit) {
        this.visibility = View.VISIBLE

        categories?.let {
            // Hides the panel before handing the chosen subcategory to the caller.
            mAdapter.listener = {
                this.visibility = View.GONE
                selectedArea(it)
            }

            mAdapter.submitCategoriesList(it)
            mAdapter.setSelected(selectedAreasId)

            binding?.expertiseAreaSelectorList?.apply {
                visibility = View.VISIBLE
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this.context)
                adapter = mAdapter
            }
        }

        // Closing only hides the panel and reports no selection.
        binding?.expertiseAreaSelectorClose?.setOnClickListener {
            this.visibility = View.GONE
        }
    }
}
