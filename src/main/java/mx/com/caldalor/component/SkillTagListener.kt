package mx.com.caldalor.component

import analytics.EventTracker
import analytics.Serializer
import android.app.Activity
import helpers.ContextHelper
import model.Skill

internal class SkillTagListener(private val activity: Activity, private val view: AddSkillView) :
    (Skill) -> Unit {

    override fun invoke(skill: Skill) {
        val serializer = Serializer()
        // Throws NullPointerException when the skill has no id; the id is logged as text.
        val data = serializer.serializeField("ockill", skill.id!!.toString())
        val eventTracker = EventTracker()
        eventTracker.trackEvent(activity, ContextHelper.getContextValue(view.context), data)
    }
}
