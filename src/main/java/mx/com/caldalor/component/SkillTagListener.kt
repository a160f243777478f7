/*
 * Serves as the tag callback set by AddSkillView, reporting a tapped skill's id through
 * EventTracker.
 */
package mx.com.caldalor.component

import mx.com.caldalor.analytics.EventTracker
import mx.com.caldalor.analytics.Serializer
import android.app.Activity
import mx.com.caldalor.helpers.ContextHelper
import mx.com.caldalor.resume20.skills.model.Skill

internal class SkillTagListener(private val activity: Activity, private val view: AddSkillView) :
    (Any) -> Unit {

    override fun invoke(skill: Any) {
        val serializer = Serializer()
        // The argument must be a Skill with a non-null id, otherwise the cast or !! throws.
        val data = serializer.serializeField("ockill", (skill as Skill).id!!.toString())
        val eventTracker = EventTracker()
        eventTracker.trackEvent(activity, ContextHelper.getContextValue(view.context), data)
    }
}
