/*
 * Binds a list of Language items into RecyclerView rows inflated from view_tag. Each row shows the
 * language and level descriptions looked up through LookUpCatalogs. Callers replace the whole list
 * through setCollection, and a tap on a row's text goes to the listener given at construction.
 */
package mx.com.caldalor.resume20.languages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.helper.catalogs.LookUpCatalogs

class LanguageListAdapter(
		private val context: Context,
		private val listener: ((item: Language) -> Unit)
) : RecyclerView.Adapter<LanguageListAdapter.ViewHolder>() {

	/**
	 * The adapter owns this list; setCollection copies into it, so later changes to the caller's
	 * list do not reach the rows.
	 */
	private val languagesList: ArrayList<Language> = ArrayList()

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bind(languagesList[position])
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view: View = LayoutInflater.from(context).inflate(R.layout.view_tag, parent, false)
		return ViewHolder(view)
	}

	override fun getItemCount(): Int {
		return languagesList.size
	}

	fun setCollection(collection: List<Language>) {
		languagesList.clear()
		languagesList.addAll(collection)
		// Redraws every row, because the whole list is replaced without tracking which items
		// changed.
		notifyDataSetChanged()
	}

	inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

		private var languageTag: AppCompatTextView? = itemView.findViewById(R.id.languageTag)

		fun bind(item: Language) {
			languageTag?.layoutParams = ConstraintLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			)

			val languageDescription = LookUpCatalogs.getLanguageDescription(
				context,
				item.languageId.toString()
			)

			// A levelId of zero or below gets no catalog lookup; for example, levelId 0 shows the
			// work_objective string instead.
			val languageLevel = if (item.levelId > 0) {
				LookUpCatalogs.getLanguageLevelDescription(
					context,
					item.levelId.toString()
				)
			} else {
				itemView.context.getString(R.string.work_objective)
			}

			languageTag?.text = itemView.context.getString(
					R.string.language_level_selected,
					languageDescription,
					languageLevel
			)

			// The listener is set again on every bind, so a recycled row reports the item it shows
			// now.
			languageTag?.setOnClickListener {
				listener(item)
			}
		}
	}

}
