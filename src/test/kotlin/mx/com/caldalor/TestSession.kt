package mx.com.caldalor

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mx.com.caldalor.account.model.Candidates
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Screens as the program joins them: launched with the local server running, their Hilt view models, what they start. */
object TestSession {

    /** A screen launched as Android launches it. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent()): T {
        TestServer.server
        TestServer.prepareDevice()
        installProviders()
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get()
    }

    /** No one signed in, as logout leaves the device (the login store outlives each test's app). */
    fun signOut() = Candidates.deleteLocalCandidate(RuntimeEnvironment.getApplication())

    /** The view model a screen obtains through Hilt (its activity's default factory). */
    inline fun <reified V : ViewModel> ComponentActivity.hiltViewModel(): V = ViewModelProvider(this)[V::class.java]

    /** The next activity of [type] that the app starts (others started before it are passed over). */
    fun started(type: Class<*>): Intent = started { it.component?.className == type.name }

    fun started(match: (Intent) -> Boolean): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return await { generateSequence { app.nextStartedActivity }.firstOrNull(match) }
    }
}
