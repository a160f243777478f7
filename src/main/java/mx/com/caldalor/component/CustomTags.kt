/*
 * Shows a flattened list of ExpertiseArea or Skill objects as Material chips inside one chip
 * group. Each chip's text comes from the item's description, and a tap on a chip calls the
 * registered listener with that item. Icon and background are taken from the custom values when
 * set, otherwise from defaults. The custom values and the delete-icon flag are read only while
 * chips are built in setCollection. Calls that change them afterwards leave existing chips as they
 * are.
 */
package mx.com.caldalor.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import mx.com.caldalor.R
import mx.com.caldalor.core.model.suggest.ExpertiseArea
import mx.com.caldalor.databinding.CustomTagsBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.resume20.skills.model.Skill

class CustomTags @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * lateinit: setListener must run before any chip is tapped, or reading it throws.
     */
    private lateinit var listener: (Any) -> Unit
    private val list = mutableListOf<MutableList<Any>>()
    private var showDeleteIcon = false
    private var customIcon: Int? = null
    private var customBackground: Int? = null
    private var binding: CustomTagsBinding? = null

    init {
        // Inflated without attaching, so the root is added by hand below.
        binding = CustomTagsBinding.inflate(LayoutInflater.from(context), this, false)

        ConstraintSet().apply {
            // Inside apply the ConstraintSet has no addView, so this calls CustomTags.addView; it
            // must come before clone so the new child's constraints are captured.
            addView(binding?.root)
            clone(this@CustomTags)
            match(binding!!.root, this@CustomTags)
            applyTo(this@CustomTags)
        }
    }

    private fun bindTags(items: MutableList<Any>) {
        items.forEach { item ->
            Chip(context).apply {
                ellipsize = TextUtils.TruncateAt.END
                setTextAppearanceResource(R.style.ChipOcc)
                chipStrokeWidth = Utils.convertDpToPx(context, 2f)
                chipStartPadding = Utils.convertDpToPx(context, 12f)
                chipEndPadding = Utils.convertDpToPx(context, 12f)
                textStartPadding = Utils.convertDpToPx(context, 2f)
                // Items of any other type get no text, but still become chips.
                when (item) {
                    is ExpertiseArea -> {
                        text = item.description
                    }
                    is Skill -> {
                        text = item.description
                    }
                }
                // The icon resource is set either way; showDeleteIcon alone decides whether it is
                // visible.
                this.isChipIconVisible = showDeleteIcon
                customIcon?.let {
                    this.setChipIconResource(it)
                }?: run {
                    this.setChipIconResource(R.drawable.ic_remove)
                }

                // A custom background also switches text and stroke to g_7400ea_d_75c9ff; without
                // it the chip uses g_official with g_344556_d_eaecf0 text and a g_7085a0_d_d1d6da
                // stroke.
                customBackground?.let {
                    this.setChipBackgroundColorResource(it)
                    this.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.g_7400ea_d_75c9ff
                        )
                    )
                    this.setChipStrokeColorResource(R.color.g_7400ea_d_75c9ff)
                }?: run {
                    this.setChipBackgroundColorResource(R.color.g_official)
                    this.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.g_344556_d_eaecf0
                        )
                    )
                    this.setChipStrokeColorResource(R.color.g_7085a0_d_d1d6da)
                }

                this.setOnClickListener {
                    // Passes the original item object, so the listener must check its type itself.
                    listener.invoke(item)

                }
            }.also {
                binding?.customChipGroup?.addView(it)
            }
        }
    }

    /**
     * Sections are flattened in order: [[a, b], [c]] produces chips a, b, c in one group with
     * nothing between sections. Old chips are removed first, so each call replaces the whole
     * display.
     */
    fun setCollection(collection: MutableList<MutableList<Any>>, showDeleteIcon: Boolean) {
        list.clear()
        list.addAll(collection)
        this.showDeleteIcon = showDeleteIcon
        binding?.customChipGroup?.removeAllViews()

        for (section in 0 until list.size) {
            val items: MutableList<Any> = list[section]
            bindTags(items)
        }
    }

    fun setListener(listener: (Any) -> Unit) {
        this.listener = listener
    }

    /**
     * Takes effect only for chips built by the next setCollection.
     */
    fun setCustomBackground(drawable: Int) { this.customBackground = drawable }

    fun setCustomIcon(drawable: Int) { this.customIcon = drawable }

    /**
     * Pins all four edges of view to parentView, so the inflated root fills this layout.
     */
    private fun ConstraintSet.match(view: View, parentView: View) {
        connect(
            view.id, ConstraintSet.TOP, parentView.id, ConstraintSet.TOP
        )
        connect(
            view.id, ConstraintSet.START, parentView.id, ConstraintSet.START
        )
        connect(
            view.id, ConstraintSet.END, parentView.id, ConstraintSet.END
        )
        connect(
            view.id, ConstraintSet.BOTTOM, parentView.id, ConstraintSet.BOTTOM
        )
    }
}
