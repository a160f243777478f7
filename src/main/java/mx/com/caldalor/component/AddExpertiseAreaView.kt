/*
 * A form view where the user collects at most three expertise areas for a resume. The areas are
 * picked from a category selector or from suggestions based on a job position. The host calls
 * setViewModel and then show. show wires the listeners and starts loading, while the public
 * methods onTitleSuggest, onCategoriesLoaded, onSubCategoriesLoaded and onSubcategories take in
 * the loaded data. Each added or deleted area is sent to the resume at once through updateResume.
 * update rebuilds the local list one subcategory lookup at a time, and results leave through
 * AddExpertiseActions.onSave.
 */
package mx.com.caldalor.component

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import mx.com.caldalor.R
import mx.com.caldalor.core.model.categories.CategoriesItem
import mx.com.caldalor.core.model.categories.SubcategoriesItem
import mx.com.caldalor.core.model.suggest.ExpertiseArea
import mx.com.caldalor.databinding.AddExperticeAreaViewBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.resume20.ResumeModel
import mx.com.caldalor.wizard.ProfessionInfoViewModel

class AddExpertiseAreaView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Receives the list on save and on close; it is null until show runs, so saveAllExpertice does
   * nothing before then.
   */
  private var actions: AddExpertiseActions? = null
  /**
   * getAreaKey reads it to find a free slot key, so show or update must set it before any area is
   * added.
   */
  private lateinit var resume: Resume

  private var binding: AddExperticeAreaViewBinding? = null
  /**
   * Turns true on the first accepted add and is never reset.
   */
  private var saveEnable = false

  /**
   * show sets it, or onSubcategories and updateSuggest set it if they run first; onTitleSuggest
   * throws if none of these has run.
   */
  private lateinit var activity: Activity

  /**
   * Every request uses a safe call, so until setViewModel runs, lookups and resume updates are
   * silently skipped.
   */
  private var viewModel: ProfessionInfoViewModel? = null

  /**
   * After show this is the same list object the caller passed in, so adds and clears here also
   * change the caller's list.
   */
  private var expertiseAreas: MutableList<ExpertiseArea> = mutableListOf()
  /**
   * The suggestions currently shown.
   */
  private var suggeest: List<ExpertiseArea> = mutableListOf()
  /**
   * Suggestions hidden because they are selected, kept so they can reappear once deselected.
   */
  private var removedArea: MutableList<ExpertiseArea> = mutableListOf()


  init {
    // Inflated with attachToParent true, so the layout root becomes a child of this view.
    binding = AddExperticeAreaViewBinding.inflate(LayoutInflater.from(context), this, true)
    val constraints = ConstraintSet()
    constraints.clone(this)
    match(constraints, binding!!.root, this)
    constraints.applyTo(this)
  }

  private fun updateAreas(newExpertiseAreas: List<ExpertiseArea>) {
    expertiseAreas.clear()
    // One lookup per area; each answer arrives in onSubcategories with the same area and its
    // position, and the list is refilled there.
    newExpertiseAreas.forEachIndexed { index, area -> viewModel?.getSubCategoriesById(mutableListOf(area.id.toString()), area, index) }
  }

  private fun initSuggestByPosition(jobPosition: String) {
    binding?.addExperticeAreaSuggestList?.setListener { expertiseArea ->
      (expertiseArea as ExpertiseArea).fieldNameId = getAreaKey()
      addExpertiseArea(expertiseArea)
    }
    viewModel?.getTitleSuggest(jobPosition)
  }

  private fun showExperticeList() {
    // Passes the ids already chosen to the selector; a picked category becomes an area with its id
    // parsed to Int.
    val experIds: MutableList<String> = expertiseAreas.map { it.id.toString() } as MutableList<String>
    binding?.addExperticeAreaSelector?.showList(experIds) { category -> addExpertiseArea(ExpertiseArea(category.description, category.id.toInt(), getAreaKey())) }
  }

  private fun addExpertiseArea(area: ExpertiseArea) {
    val areasCount = expertiseAreas.size
    // Accepts only while there are fewer than three areas and no area has the same id;
    // descriptions play no part in the duplicate check.
    if (areasCount < 3 && areaNotExist(area)) {
      binding?.addExperticeAreaSave?.setTextColor(ContextCompat.getColor(activity, R.color.ui_color_primary))
      saveEnable = true
      expertiseAreas.add(area)
      binding?.addExperticeAreaList?.setCollection(Utils.getExpertiseAreaTagsObject(activity, expertiseAreas), true)
      binding?.addExperticeAreaList?.visibility = View.VISIBLE
      // Each accepted area goes to the resume immediately, so saving later only hands the list to
      // the caller.
      val json = ResumeModel().getUpdaterExpertise(area)
      viewModel?.updateResume(json, true)
    } else {
      // The size check picks the message: with three areas the limit message wins even for a
      // duplicate, while two areas and a repeated id give the other message.
      val msg = activity.getString(if (expertiseAreas.size >= 3) R.string.add_expertice_area_max_three else R.string.add_expertice_area_excited)
      val snack = Snackbar.make(binding?.addExperticeAreaList!!, msg, Snackbar.LENGTH_LONG)
      val sbView = snack.view
      val textView = sbView.findViewById(R.id.snackbar_text) as TextView
      textView.setTextColor(ContextCompat.getColor(context, R.color.ui_color_primary))
      snack.setActionTextColor(Color.BLACK)
      sbView.setBackgroundColor(ContextCompat.getColor(context, R.color.ui_color_secundary))
      snack.show()
    }
  }

  private fun areaNotExist(area: ExpertiseArea) = expertiseAreas.none { e -> e.id == area.id }

  /**
   * Deleting in show sets an id to 0, so an id of zero or below marks a free slot whose
   * fieldNameId is reused; otherwise the key is "1". E.g. areas with ids 7 and 0, the latter keyed
   * "2", give "2".
   */
  private fun getAreaKey() = resume.expertiseAreas.firstOrNull { e -> e.id <= 0 }?.fieldNameId ?: "1"

  @SuppressLint("SetTextI18n")
  private fun setHint() {
    // Only areas with a description count as used, so an area still waiting for its description
    // leaves a slot open.
    var areasLeft = 3
    expertiseAreas?.forEach { item: ExpertiseArea ->
      if (item.description.isNotEmpty()) {
        areasLeft--
      } }

    if (areasLeft > 0) {
      binding?.addExperticeAreaSuggestHint?.setTextColor(ContextCompat.getColor(context, R.color.ui_color_secundary))
      // The "_" in the string becomes the count, e.g. one described area shows 2.
      binding?.addExperticeAreaSuggestHint?.text = context.getString(R.string.add_expertise_area).replace("_", areasLeft.toString(), false)
      binding?.addExperticeAreaSuggestHint?.visibility = View.VISIBLE
      binding?.addExperticeAreaInput?.setOnClickListener {
        showExperticeList()
      }
    } else {
      binding?.addExperticeAreaInput?.setTitleColor(R.color.ui_color_disabled_text_field)
      binding?.addExperticeAreaInput?.setTextColor(R.color.ui_color_disabled_text_field)
      binding?.addExperticeAreaSuggestHint?.setTextColor(ContextCompat.getColor(context, R.color.ui_color_disabled_text_field))
      binding?.addExperticeAreaSuggestHint?.text = context.getString(R.string.add_expertise_area_ended)
      // With all three slots used, taps on the input open nothing.
      binding?.addExperticeAreaInput?.setOnClickListener { }
    }
    // Based on list size, so areas without a description count here.
    binding?.addExperticeAreaExperticeLabel?.visibility = (if (expertiseAreas.size > 0) View.VISIBLE else View.GONE)
  }

  // Pins the child to all four edges of the parent
  private fun match(constraints: ConstraintSet, child: View, parent: View) {
    constraints.connect(child.id, ConstraintSet.TOP, parent.id, ConstraintSet.TOP)
    constraints.connect(child.id, ConstraintSet.START, parent.id, ConstraintSet.START)
    constraints.connect(child.id, ConstraintSet.END, parent.id, ConstraintSet.END)
    constraints.connect(child.id, ConstraintSet.BOTTOM, parent.id, ConstraintSet.BOTTOM)
  }

  interface AddExpertiseActions {
    fun onSave(areas: List<ExpertiseArea>)
    fun onClose();
  }

  fun onCategoriesLoaded(categories: MutableList<CategoriesItem>) {
    binding?.addExperticeAreaSelector?.onCategoriesLoaded(categories)
  }

  fun onSubCategoriesLoaded(categories: MutableList<SubcategoriesItem>) {
    binding?.addExperticeAreaSelector?.onSubCategoriesLoaded(categories)
  }

  // Hides suggestions that are already selected and brings back those that were deselected
  private fun updateSuggest(act: Activity) {
    // Callbacks can run before show has stored the activity, so the one passed in is used instead.
    if (!this@AddExpertiseAreaView::activity.isInitialized) {
      this.activity = act
    }
    val removeItem: MutableList<ExpertiseArea> = mutableListOf()
    val suggestNotExist: MutableList<ExpertiseArea> = mutableListOf()

    // removeItem collects the suggestions to keep visible: unselected ones go in, and selected
    // ones move to removedArea.
    suggeest.forEach { item: ExpertiseArea ->
      if (!areaNotExist(item)) {
        removedArea.add(item)
        removeItem.remove(item)
      } else {
        removeItem.add(item)
      }
    }
    // Hidden suggestions that are no longer selected return to view, and those still selected stay
    // hidden. E.g. with suggestions A and B and A selected, B shows and A hides; once A is
    // deselected, the next pass shows B and A.
    removedArea.forEach { item: ExpertiseArea ->
      if (areaNotExist(item)) {
        removeItem.add(item)
        suggestNotExist.remove(item)
      } else {
        removeItem.remove(item)
        suggestNotExist.add(item)
      }
    }
    removedArea = suggestNotExist
    suggeest = removeItem

    binding?.addExperticeAreaSuggestList?.setCustomIcon(R.drawable.tag_updater)
    binding?.addExperticeAreaSuggestList?.setCollection(Utils.getExpertiseAreaTagsObject(activity, suggeest), true)
  }

  fun show(activity: Activity, expertiseArea: MutableList<ExpertiseArea>, jobPosition: String, resume: Resume, actions: AddExpertiseActions) {
    this.expertiseAreas = expertiseArea
    this.activity = activity
    this.resume = resume
    this.actions = actions
    initSuggestByPosition(jobPosition)
    binding?.addExperticeAreaInput?.setOnClickListener {
      showExperticeList()
    }
    binding?.addExperticeAreaList?.setListener { expert ->
      val msn = activity.getString(R.string.user_expertise_delete_confirm)
      val alert = AlertOcc(activity, "", msn, AlertOcc.Buttons.YES_NO)
      alert.setNegativeButton(null)
      alert.setPositiveButton { _, _ ->
        (expert as ExpertiseArea).id = 0
        val json = ResumeModel().getUpdaterExpertise(expert)
        viewModel?.updateResume(json)
      }
      alert.create().show()
    }
    binding?.addExperticeAreaList?.setCustomIcon(R.drawable.ic_tag)
    binding?.addExperticeAreaList?.setCustomBackground(R.color.ui_color_aux_1)
    binding?.addExperticeAreaList?.setCollection(Utils.getExpertiseAreaTagsObject(activity, expertiseAreas), true)
    binding?.addExperticeAreaList?.visibility = View.VISIBLE
    // An empty listener makes the view clickable, so taps on its blank space are consumed instead
    // of reaching views beneath.
    setOnClickListener { }
    // Close reports the current list through onSave; onClose is not called.
    binding?.addExperticeAreaClose?.setOnClickListener { actions.onSave(expertiseAreas) }
    binding?.addExperticeAreaSave?.setOnClickListener { saveAllExpertice() }
    setHint()
    // Runs last, with whatever view model is set at this point.
    binding?.addExperticeAreaSelector?.initLoad(viewModel)
  }

  fun update(resume: Resume, newExpertiseAreas: List<ExpertiseArea>) {
    this.resume = resume
    this.expertiseAreas.clear()
    updateAreas(newExpertiseAreas)
  }

  fun onSubcategories(act: Activity, subcategories: MutableList<SubcategoriesItem>, area: ExpertiseArea, index: Int) {
    if (!this@AddExpertiseAreaView::activity.isInitialized) {
      this.activity = act
    }
    // An area whose lookup found nothing is dropped; otherwise it takes the first subcategory's
    // description.
    if (subcategories.isNotEmpty()) {
      area.description = subcategories[0].description
      expertiseAreas.add(area)
    }
    // The refresh runs only for the answer carrying index 2, the third area given to updateAreas.
    if (2 == index) {
      setHint()
      updateSuggest(act)
      binding?.addExperticeAreaList?.setCollection(Utils.getExpertiseAreaTagsObject(activity, expertiseAreas), true)
      binding?.addExperticeAreaList?.visibility = View.VISIBLE
    }
  }

  fun onTitleSuggest(result: MutableList<ExpertiseArea>) {
    // Stored as received; selected suggestions are filtered out only when updateSuggest next runs.
    suggeest = result
    binding?.addExperticeAreaSuggestLabel?.visibility = View.VISIBLE
    binding?.addExperticeAreaSuggestList?.setCustomIcon(R.drawable.tag_updater)
    binding?.addExperticeAreaSuggestList?.setCollection(Utils.getExpertiseAreaTagsObject(activity, result), true)
    binding?.addExperticeAreaSuggestList?.visibility = View.VISIBLE
  }

  private fun saveAllExpertice() {
    // Ignored until an area has been added in this view.
    if (saveEnable) {
      actions?.onSave(expertiseAreas)
    }
  }

  /**
   * Must run before show and update, since both depend on it for their requests.
   */
  fun setViewModel(viewModel: ProfessionInfoViewModel) {
    this.viewModel = viewModel
  }
}
