package mx.com.caldalor.splash

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import mx.com.caldalor.account.controller.AuthTasks

/** Plays the splash over the login screen, which then shows its form. */
class SplashAnimator(private val view: AuthTasks.LoginView) {

    fun start(activity: Activity, image: ImageView, layout: FrameLayout) {
        playSplash(activity, image, layout) { view.showLoginForm() }
    }
}
