/*
 * Adapter that lists the skill requirements of a job application, where each row lets the
 * candidate pick a range value. Holders report each pick through onRangeSkillItemSelected, which
 * writes it into the shared item list. getPendingSkills then returns the skills that still hold
 * the -1 marker.
 */
package mx.com.caldalor.jobapplying.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import mx.com.caldalor.R
import mx.com.caldalor.jobapplying.holder.SkillsRequirementsHolder
import mx.com.caldalor.jobapplying.model.ApplySkill
import mx.com.caldalor.jobapplying.view.SkillRequirementsCallBack

class SkillsRequirementsAdapter(
    context: Context,
    data: ArrayList<ApplySkill>
) : RecyclerView.Adapter<SkillsRequirementsHolder>(), SkillRequirementsCallBack {

    private val mContext: Context = context
    private val mItems: ArrayList<ApplySkill> = data

    override fun onBindViewHolder(holder: SkillsRequirementsHolder, position: Int) {
        holder.bindSkillsRequirements(
            mItems[position],
            position,
            this
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SkillsRequirementsHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_skill_requeriments, parent, false)
        return SkillsRequirementsHolder(view)
    }

    override fun getItemCount(): Int {
        return if (mItems.isEmpty()) 0 else mItems.size
    }

    /**
     * Returns, in list order, every skill whose value is still -1. An empty result means every
     * skill has been given a value.
     */
    fun getPendingSkills(): ArrayList<ApplySkill> {
        val pendingSkills: ArrayList<ApplySkill> = ArrayList()
        for (appSkill: ApplySkill in mItems) {
            if (appSkill.skillValue == -1) {
                pendingSkills.add(appSkill)
            }
        }
        return pendingSkills
    }

    /**
     * Changes the stored value in place and calls no notify method. A position outside the list
     * throws IndexOutOfBoundsException.
     */
    override fun onRangeSkillItemSelected(rangeSelected: Int, position: Int) {
        mItems[position].skillValue = rangeSelected
    }
}
