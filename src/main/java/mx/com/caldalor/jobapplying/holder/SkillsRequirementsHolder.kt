/*
 * Binds one skill row in a RecyclerView, showing its title and five level buttons (levels 0 to 4)
 * with the chosen level highlighted. Binding first paints every button unselected and then
 * attaches click listeners. Each listener unhighlights the previously stored level, highlights the
 * tapped button, writes the new level into the ApplySkill object and reports it to the callback.
 * Because skillValue is the only record of the selection, re-binding a recycled view restores the
 * highlight from it. Buttons absent from the layout are skipped.
 */
package mx.com.caldalor.jobapplying.holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.component.TextViewOcc
import mx.com.caldalor.jobapplying.model.ApplySkill
import mx.com.caldalor.jobapplying.view.SkillRequirementsCallBack

class SkillsRequirementsHolder(val view: View): RecyclerView.ViewHolder(view) {

    private var skillTitle: TextViewOcc? = view.findViewById(R.id.skillTitle)
    private val btnNone: AppCompatTextView? = view.findViewById(R.id.btnNone)
    private val btnBasic: AppCompatTextView? = view.findViewById(R.id.btnBasic)
    private val btnMedium: AppCompatTextView? = view.findViewById(R.id.btnMedium)
    private val btnAdvanced: AppCompatTextView? = view.findViewById(R.id.btnAdvanced)
    private val btnExpert: AppCompatTextView? = view.findViewById(R.id.btnExpert)

    private fun changeColorSelected(button: AppCompatTextView) {
        button.setTextColor(ContextCompat.getColor(view.context, R.color.white))
        button.background = ContextCompat.getDrawable(view.context, R.drawable.background_occ_selected_skill)
    }

    private fun changeColorUnselected(button: AppCompatTextView){
        button.setTextColor(ContextCompat.getColor(view.context, R.color.gray))
        button.background = ContextCompat.getDrawable(view.context, R.drawable.background_bottons)
    }

    private fun colorStart() {
        btnNone?.let { changeColorUnselected(it) }
        btnBasic?.let { changeColorUnselected(it) }
        btnMedium?.let { changeColorUnselected(it) }
        btnAdvanced?.let { changeColorUnselected(it) }
        btnExpert?.let { changeColorUnselected(it) }
    }

    /**
     * Maps a level to its button and highlights it; values outside 0..4, such as ApplySkill's
     * default of -1, leave every button unselected.
     */
    private fun recoverColorSkill(range: Int) {
        when (range) {
            0 -> btnNone?.let { changeColorSelected(it) }
            1 -> btnBasic?.let { changeColorSelected(it) }
            2 -> btnMedium?.let { changeColorSelected(it) }
            3 -> btnAdvanced?.let { changeColorSelected(it) }
            4 -> btnExpert?.let { changeColorSelected(it) }
            else -> {
            }
        }
    }

    /**
     * Counterpart of recoverColorSkill that clears only the button for the old level, so a single
     * button stays highlighted after a tap.
     */
    private fun resetColorSkill(range: Int){
        when (range) {
            0 -> btnNone?.let { changeColorUnselected(it) }
            1 -> btnBasic?.let{changeColorUnselected(it)}
            2 -> btnMedium?.let { changeColorUnselected(it) }
            3 -> btnAdvanced?.let { changeColorUnselected(it) }
            4 -> btnExpert?.let { changeColorUnselected(it) }
            else -> {
            }
        }
    }

    fun bindSkillsRequirements(skill: ApplySkill, position: Int, callBack: SkillRequirementsCallBack) {

        skillTitle?.text = skill.skillTitle
        // Everything is cleared first because a recycled holder may still show the highlight from
        // the row it displayed before.
        colorStart()

        if(btnNone != null){
            // The level label and the skill title are joined so accessibility services announce
            // which skill each button belongs to.
            btnNone.contentDescription = view.context.getString(R.string.quick_apply_skill_level_none) + " ${skill.skillTitle}"
            btnNone.setOnClickListener {
                // This must run before skillValue is overwritten below, since it reads the old
                // level to know which button to clear.
                resetColorSkill(skill.skillValue)
                // The cast holds because this listener is set on the AppCompatTextView itself.
                changeColorSelected(it as AppCompatTextView)
                skill.skillValue = 0
                // The position reported is the one captured when this row was bound.
                callBack.onRangeSkillItemSelected(0, position)
            }
        }

        if(btnBasic != null) {
            btnBasic.contentDescription = view.context.getString(R.string.quick_apply_skill_level_basic) + " ${skill.skillTitle}"
            btnBasic.setOnClickListener {
                resetColorSkill(skill.skillValue)
                changeColorSelected(it as AppCompatTextView)
                skill.skillValue = 1
                callBack.onRangeSkillItemSelected(1, position)
            }
        }

        if(btnMedium != null){
            btnMedium.contentDescription = view.context.getString(R.string.quick_apply_skill_level_medium) + " ${skill.skillTitle}"
            btnMedium.setOnClickListener {
                resetColorSkill(skill.skillValue)
                changeColorSelected(it as AppCompatTextView)
                skill.skillValue = 2
                callBack.onRangeSkillItemSelected(2, position)
            }
        }

        if(btnAdvanced != null){
            btnAdvanced.contentDescription = view.context.getString(R.string.quick_apply_skill_level_advanced) + " ${skill.skillTitle}"
            btnAdvanced.setOnClickListener {
                resetColorSkill(skill.skillValue)
                changeColorSelected(it as AppCompatTextView)
                skill.skillValue = 3
                callBack.onRangeSkillItemSelected(3, position)
            }
        }

        if(btnExpert != null){
            btnExpert.contentDescription = view.context.getString(R.string.quick_apply_skill_level_expert) + " ${skill.skillTitle}"
            btnExpert.setOnClickListener {
                resetColorSkill(skill.skillValue)
                changeColorSelected(it as AppCompatTextView)
                skill.skillValue = 4
                callBack.onRangeSkillItemSelected(4, position)
            }
        }

        // Runs after the reset above, so for example a skillValue of 2 ends with only btnMedium
        // highlighted.
        recoverColorSkill(skill.skillValue)
    }

}
