/*
 * Manages a skill-picking panel. setup wires an input field, a suggestion adapter and a tag list
 * to a list of Skill objects owned by the caller, plus a callback. Typing shows a clear icon and
 * asks a new SuggestionProvider for matches, which SuggestionUpdateCallback writes back into
 * skillsSuggestAdapteer. Pressing the keyboard action or choosing a suggestion turns the input
 * text into a new Skill, reports it through EventTracker and redraws the tags newest first. Done
 * or close hides the panel and hands the list back. setup must run before updateSkills, since
 * activity and the adapter are lateinit.
 */
package mx.com.caldalor.component

import mx.com.caldalor.analytics.EventTracker
import mx.com.caldalor.analytics.Serializer
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import mx.com.caldalor.helpers.ContextHelper
import java.util.Locale

import mx.com.caldalor.App
import mx.com.caldalor.R

import mx.com.caldalor.utils.SkillTagUtils
import mx.com.caldalor.ViewIds

class AddSkillView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Maps ids to the child views found by findViewCached. Entries are never removed, so a later
    // view with the same id would not replace the cached one.
    val viewCache = mutableMapOf<Int, View>()
    private lateinit var activity: Activity
    // Holds the caller's list itself, not a copy, so skills added here are visible to the caller
    // and are what the skillsAdded callback receives.
    private var skills = mutableListOf<Skill>()
    private var allSkills = mutableListOf<Skill>()
    private var showSuggestions = false
    private var addEnabled = true
    internal lateinit var skillsSuggestAdapteer: ArrayAdapter<String>

    init {
        // The layout is inflated without attaching so it can be added explicitly and then pinned
        // with a ConstraintSet.
        val itemView = LayoutInflater.from(context).inflate(R.layout.add_skill_view, this, false)

        val cset = ConstraintSet()
        addView(itemView)
        // Cloning after addView includes the new child. The four edges are then tied to this view
        // so the inflated layout fills it.
        cset.clone(this)
        applyConstraints(cset, itemView, this)
        cset.applyTo(this)
    }

    private fun applyConstraints(cset: ConstraintSet, child: View, parent: View) {
        cset.connect(child.id, ConstraintSet.TOP, parent.id, ConstraintSet.TOP)
        cset.connect(child.id, ConstraintSet.START, parent.id, ConstraintSet.START)
        cset.connect(child.id, ConstraintSet.END, parent.id, ConstraintSet.END)
        cset.connect(child.id, ConstraintSet.BOTTOM, parent.id, ConstraintSet.BOTTOM)
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable?) {

        }

        // A fresh SuggestionProvider is built on every change, and its results go through
        // SuggestionUpdateCallback into this view's adapter. For example, typing "ja" shows the
        // clear icon and requests suggestions for "ja", while clearing back to empty hides the
        // icon and requests nothing.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val suggestionProvider =
                SuggestionProvider(SuggestionUpdateCallback(this@AddSkillView))
            if (s != null && s.isNotEmpty()) {
                (findViewCached(ViewIds.clearIcon) as ImageView).visibility = View.VISIBLE

                suggestionProvider.suggest(s)
            } else {
                (findViewCached(ViewIds.clearIcon) as ImageView).visibility = View.GONE
            }
        }
    }

    private fun sortSkills() {
        allSkills.binarySearchBy("skil7") { it.name }
    }

    // Hides the panel and the keyboard, then passes the current skills list, which is the same
    // object given to setup or updateSkills, to the caller.
    private fun hideAndNotify(skillsAdded: (List<Skill>) -> Unit) {
        visibility = View.GONE
        (findViewCached(ViewIds.skillInput) as CustomInputText).let {
            SkillTagUtils.hideKeyboard(it)
        }
        skillsAdded(skills)
    }

    private fun addSkillFromInput() {
        val newSkill = Skill()
        newSkill.id = -1
        // Only the first character is upper-cased, so "kotlin" becomes "Kotlin" and "sQL" becomes
        // "SQL". Both callers check that the text is non-empty first, because substring(0, 1) on
        // empty text would throw.
        newSkill.name =
            (findViewCached(ViewIds.skillInput) as CustomInputText).text.substring(
                0,
                1
            ).uppercase(Locale.getDefault()) +
                    (findViewCached(ViewIds.skillInput) as CustomInputText).text.substring(1)
        val serializer = Serializer()
        val data = serializer.serialize(newSkill)
        val eventTracker = EventTracker()
        // The serialized skill is reported before it is added to the list.
        eventTracker.trackEvent(activity, ContextHelper.getContextValue(activity), data)
        skills.add(newSkill)
        (findViewCached(ViewIds.skillTags) as CustomTags).setCollection(
            SkillTagUtils.getSkillsTagObject(
                activity,
                skills.asReversed()
            ),
            true
        )
        (findViewCached(ViewIds.skillTags) as CustomTags).visibility = View.VISIBLE
        (findViewCached(ViewIds.selectedSkillsTitle) as TextView).visibility = View.VISIBLE
        (findViewCached(ViewIds.skillInput) as CustomInputText).setText("")
        (findViewCached(ViewIds.doneButton) as TextView).setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.ink_black
            )
        )
        addEnabled = true
    }

    // Looks up a child view by id and caches it once found
    fun findViewCached(id: Int): View? {
        // A missing view is not cached, so the lookup is retried on the next call instead of
        // storing null.
        if (viewCache[id] == null) {
            val view = findViewById<View>(id)
            if (view != null) viewCache.put(id, view)
            else return null
        }
        return viewCache[id]
    }

    // Fires when a suggestion is chosen. Whatever text the input then holds is added as a new
    // skill, and an empty input adds nothing.
    private val itemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        if ((findViewCached(ViewIds.skillInput) as CustomInputText).text.isNotEmpty()) {
            addSkillFromInput()
        }
    }

    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        if ((findViewCached(ViewIds.skillInput) as CustomInputText).text.isNotEmpty()) {
            addSkillFromInput()
        }
        // Returning false leaves the action unconsumed, so the default handling for it still runs.
        false
    }

    private fun onDoneClick(skillsAdded: (List<Skill>) -> Unit, view: View?) {
        if (addEnabled) {
            hideAndNotify(skillsAdded)
        }
    }

    // Unlike done, close is not gated by addEnabled.
    private fun onSkipClick(skillsAdded: (List<Skill>) -> Unit, view: View?) {
        hideAndNotify(skillsAdded)
    }

    // Stores the given list by reference in both skills and allSkills, so both names point at one
    // list until updateSkills replaces skills.
    fun setup(activity: Activity, skills: MutableList<Skill>, skillsAdded: (List<Skill>) -> Unit) {
        this.activity = activity
        this.skills = skills
        allSkills = skills
        (findViewCached(ViewIds.skillInput) as CustomInputText).requestFocus()
        // With setNotifyOnChange(true), the clear and addAll calls in SuggestionUpdateCallback
        // refresh the dropdown without an explicit notify.
        skillsSuggestAdapteer = ArrayAdapter(App.appContext, R.layout.suggestion_item)
        skillsSuggestAdapteer.setNotifyOnChange(true)
        (findViewCached(ViewIds.skillInput) as CustomInputText).setAdapter(skillsSuggestAdapteer)
        (findViewCached(ViewIds.skillInput) as CustomInputText).threshold = 3
        (findViewCached(ViewIds.skillInput) as CustomInputText).addTextWatcher(textWatcher)
        (findViewCached(ViewIds.skillInput) as CustomInputText).onItemClickListener = itemClickListener
        (findViewCached(ViewIds.skillInput) as CustomInputText).setOnEditorActionListener(editorActionListener)
        (findViewCached(ViewIds.skillTags) as CustomTags).setListener(
            SkillTagListener(
                activity,
                this
            )
        )
        (findViewCached(ViewIds.skillTags) as CustomTags).setCustomIcon(R.drawable.ic_check_skill)
        (findViewCached(ViewIds.skillTags) as CustomTags).setCustomBackground(R.color.bg_skills_selected)
        (findViewCached(ViewIds.skillTags) as CustomTags).setCollection(
            SkillTagUtils.getSkillsTagObject(
                activity,
                skills.asReversed()
            ), true
        )
        (findViewCached(ViewIds.skillTags) as CustomTags).visibility = View.VISIBLE
        (findViewCached(ViewIds.doneButton) as TextView).setOnClickListener { view ->
            onDoneClick(
                skillsAdded,
                view
            )
        }
        (findViewCached(ViewIds.closeButton) as ImageView).setOnClickListener { view ->
            onSkipClick(
                skillsAdded,
                view
            )
        }
        // The title shows only when the list passed in has entries.
        if (skills.isEmpty()) {
            (findViewCached(ViewIds.selectedSkillsTitle) as TextView).visibility = View.GONE
        } else {
            (findViewCached(ViewIds.selectedSkillsTitle) as TextView).visibility = View.VISIBLE
        }

        (findViewCached(ViewIds.skillInput) as CustomInputText).showSoftKeyboard()
    }

    // Replaces only skills; allSkills still points at the list from setup.
    fun updateSkills(skills: MutableList<Skill>) {
        this.skills = skills
        (findViewCached(ViewIds.skillTags) as CustomTags).setCollection(
            SkillTagUtils.getSkillsTagObject(
                activity,
                skills.asReversed()
            ), true
        )
        (findViewCached(ViewIds.skillTags) as CustomTags).visibility = View.VISIBLE
        if (showSuggestions) sortSkills()
        if (skills.isEmpty()) {
            (findViewCached(ViewIds.selectedSkillsTitle) as TextView).visibility = View.GONE
        } else {
            (findViewCached(ViewIds.selectedSkillsTitle) as TextView).visibility = View.VISIBLE
        }
    }
}
