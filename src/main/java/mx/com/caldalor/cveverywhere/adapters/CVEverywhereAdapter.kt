/*
 * Shows one card per Modules entry in a RecyclerView and reports taps to the moduleSelected
 * callback. updateModules diffs the shown list against the new one and dispatches only the
 * changes, and the view holder then fills the title, subtitle and icon for each module. Cards for
 * UPLOAD and PHOTO also show a skip button that reports SKP_UPLOAD or SKP_PHOTO instead of the
 * card's own module.
 */
package mx.com.caldalor.cveverywhere.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.databinding.CvModuleCardBinding

/**
 * moduleSelected receives the tapped card's module, or a SKP_ value when a skip button is tapped.
 */
class CVEverywhereAdapter(private val moduleSelected: (Modules) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var list = listOf<Modules>()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CVEverywhereVH).bindModules(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches the item view itself.
        val binding = CvModuleCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CVEverywhereVH(binding)
    }

    fun updateModules(modules: List<Modules>) {
        // The diff must run against the old list before it is replaced; for example, old [CONTACT,
        // PHOTO] and new [PHOTO] yield a single removal at position 0.
        val diffResult = DiffUtil.calculateDiff(ModulesDiffUtil(list, modules))
        // The list is swapped before dispatching so that the rebinds the dispatch triggers read
        // the new entries.
        this.list = modules
        diffResult.dispatchUpdatesTo(this)
    }

    inner class CVEverywhereVH(val binding: CvModuleCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindModules(module: Modules) {
            // Reset on every bind because holders are recycled: a holder that showed PHOTO's skip
            // button would keep it when rebound to CONTACT.
            binding.cvCardSkip.isVisible = false // SKIP
            var title = ""
            var subtitle = ""
            // Fallback icon for modules without a card of their own
            var resource = R.drawable.ic_arrow_down_black
            when (module) {
                Modules.CONTACT -> {
                    title = itemView.context.getString(R.string.cve_everywhere_title_3)
                    subtitle = itemView.context.getString(R.string.cve_everywhere_subtitle_3)
                    resource = R.drawable.cv_contact_information_icon
                }
                Modules.PROFESSION -> {
                    title = itemView.context.getString(R.string.cve_everywhere_title_4)
                    subtitle = itemView.context.getString(R.string.cve_everywhere_subtitle_4)
                    resource = R.drawable.module_profession
                }
                Modules.EXPERIENCE -> {
                    title = itemView.context.getString(R.string.cve_everywhere_title_6)
                    subtitle = itemView.context.getString(R.string.cve_everywhere_subtitle_6)
                    resource = R.drawable.cv_icon_experience
                }
                Modules.STUDY -> {
                    title = itemView.context.getString(R.string.cve_everywhere_title_2)
                    subtitle = itemView.context.getString(R.string.cve_everywhere_subtitle_2)
                    resource = R.drawable.module_study
                }
                Modules.EMAIL -> {
                    title = itemView.context.getString(R.string.cve_everywhere_title_9)
                    subtitle = itemView.context.getString(R.string.cve_everywhere_subtitle_9)
                    resource = R.drawable.cv_email_icon
                }
                Modules.UPLOAD -> {
                    title = itemView.context.getString(R.string.cve_everywhere_title_7)
                    subtitle = itemView.context.getString(R.string.cve_everywhere_subtitle_7)
                    binding.cvCardSkip.isVisible = true // SKIP
                    binding.cvCardSkip.setOnClickListener { moduleSelected(Modules.SKP_UPLOAD) } // SKIP
                    resource = R.drawable.cv_file_upload_icon
                }
                Modules.PHOTO -> {
                    title = itemView.context.getString(R.string.cve_everywhere_title_1)
                    subtitle = itemView.context.getString(R.string.cve_everywhere_subtitle_1)
                    binding.cvCardSkip.isVisible = true // SKIP
                    binding.cvCardSkip.setOnClickListener { moduleSelected(Modules.SKP_PHOTO) } // SKIP
                    resource = R.drawable.cv_photo_add_icon
                }
                else -> {}
            }
            binding.cvCardTitle.text = title
            binding.cvCardSubtitle.text = subtitle
            binding.cvCardIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, resource))
            // Set on each bind so that a recycled card reports the module it now shows.
            binding.root.setOnClickListener { moduleSelected(module) }
        }
    }

    /**
     * Modules is an enum, so both checks compare the same values: no entry ever counts as changed,
     * and only insertions, removals and moves are dispatched.
     */
    inner class ModulesDiffUtil(private val oldList: List<Modules>, private val newList: List<Modules>): DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
