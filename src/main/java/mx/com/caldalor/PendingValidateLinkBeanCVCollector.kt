/*
 * Reacts to the pending link-CV flag. When it becomes true for a logged-in user, it clears the
 * flag and switches the main tab bar to its third tab.
 */
package mx.com.caldalor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

private class PendingValidateLinkBeanCVCollector(private val activity: MainActivity) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value && activity.isLogged) {
            activity.setLinkCV(false)
            // Tab selection touches views, so it runs on the main dispatcher whatever thread emit
            // was called from.
            withContext(Dispatchers.Main) {
                activity.binding.mainTabMenu.getTabAt(2)?.select()
            }
        }
    }
}
