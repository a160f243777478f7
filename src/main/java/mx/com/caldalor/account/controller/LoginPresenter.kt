package mx.com.caldalor.account.controller

import android.app.Activity
import java.util.concurrent.Executors
import mx.com.caldalor.resume.Resume

/** Loads the profile of the user who signed in. */
interface LoginPresenter {
    fun loadProfile()
}

/**
 * Reads the personal data of the user's resume (through the older resume helpers) and gives the
 * listener where the user lives, on the main thread; without a resume, Mexico and no state.
 */
class LoginPresenterImpl(private val activity: Activity, private val listener: ResumeSelectListener) : LoginPresenter {

    override fun loadProfile() {
        executor.execute {
            val personal = try {
                Resume.buscarDatosGenerales(activity)
            } catch (e: Exception) {
                null
            }
            val info = ResumeInfo(personal?.pais?.takeIf { it.isNotEmpty() } ?: "MX", personal?.estado.orEmpty())
            activity.runOnUiThread {
                if (!activity.isFinishing) listener.onResumeSelected(info)
            }
        }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
