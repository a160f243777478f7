/*
 * Shows one Facet's elements in a rounded bottom sheet and reports the picked element through a
 * callback. setFacets and setOnClean are expected before the view is created, since onViewCreated
 * runs setupFacet, which reads facet and value. A facet of type CAT has two levels: the top level
 * lists short ids, and picking one swaps the list for its subcategories via setSubCategories. The
 * back button there rebuilds the top level with setupFacet(true). Any final pick calls
 * onFacetSelected and dismisses the sheet.
 */
package mx.com.caldalor.search.facets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mx.com.caldalor.R
import mx.com.caldalor.core.model.search.Element
import mx.com.caldalor.core.model.search.Facet
import mx.com.caldalor.databinding.FacetBottomSheetBinding
import mx.com.caldalor.helper.CustomRoundBottomSheet

class FacetsBottomSheet : CustomRoundBottomSheet() {

    private var facet: Facet? = null
    private var value: String = ""
    private var onFacetSelected: (Element) -> Unit = {}
    private var onClean: (code: String) -> Unit = {}

    private var binding: FacetBottomSheetBinding? = null


    private fun setSubCategories(category: String, catValue: String) {
        binding?.resultsFilterText?.text = catValue
        binding?.closeFilter?.visibility = View.GONE
        binding?.backFilter?.visibility = View.VISIBLE

        binding?.backFilter?.setOnClickListener {
            setupFacet(true)
        }

        // The element whose id equals category goes first, where the adapter in subcategory mode
        // labels it as all options; children are ids longer than 7 characters that contain
        // category.
        val list = mutableListOf<Element>()
        facet!!.elements!!.forEach {
            if (it.id == category) {
                list.add(0, it)
            }
            if (it.id.length > 7 && it.id.contains(category)) {
                list.add(it)
            }
        }
        binding?.facetList?.adapter =
            FacetSheetAdapter(list, value, true) {
                onFacetSelected(it)
                dismiss()
            }

    }

    private fun setupFacet(isFromSubCategory: Boolean = false) {
        binding?.closeFilter?.visibility = View.VISIBLE
        binding?.backFilter?.visibility = View.GONE
        binding?.resultsFilterText?.text = facet?.description

        binding?.closeFilter?.setOnClickListener {
            dismiss()
        }

        // With no elements the sheet keeps its title and close button but gets no list, and the
        // clean action stays unset.
        if (facet?.elements.isNullOrEmpty()) {
            return
        }

        if (value.isNotEmpty()) {
            binding?.cleanFilter?.setTextColor(requireContext().getColor(R.color.green_1))
            binding?.cleanFilter?.setOnClickListener {
                onClean(value)
                dismiss()
            }
        }

        var list = mutableListOf<Element>()

        if (facet!!.type == "CAT") {
            facet!!.elements!!.forEach {
                if (it.id.length > 0 && it.id.length < 8) {
                    list.add(it)
                }
            }

            // A value with more than two dash-separated chunks, such as A-B-C, opens straight into
            // the subcategories of A-B; the flag stops the back button from looping back here.
            val chunks = value.split("-")
            if (chunks.size > 2 && !isFromSubCategory) {
                setSubCategories(
                    chunks[0] + "-" + chunks[1],
                    getString(R.string.subcategories)
                )

                return
            }
        } else {
            list = facet!!.elements!!.toMutableList()
        }
        binding?.facetList?.adapter = FacetSheetAdapter(list, value, false) {
            // Top-level ids that contain CAT and are shorter than 8 characters drill down instead
            // of finishing, so the sheet stays open.
            if (it.id.contains("CAT") && it.id.length < 8) {
                setSubCategories(
                    it.id,
                    it.value
                )

                return@FacetSheetAdapter
            }
            onFacetSelected(it)
            dismiss()
        }
        validateIfOrder()
    }

    private fun validateIfOrder() {
        facet ?: return

        // Facets of type arg_order or RATIO never show the clean action, even when a value is set.
        if (facet!!.type == "arg_order" || facet!!.type == "RATIO") {
            binding?.cleanFilter?.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FacetBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFacet()
    }

    fun setFacets(facet: Facet, value: String, onFacetSelected: (Element) -> Unit) {
        this.facet = facet
        this.value = value
        this.onFacetSelected = onFacetSelected
    }

    fun setOnClean(onClean: (code: String) -> Unit) {
        this.onClean = onClean
    }
}
