/*
 * Runs a looping four-page onboarding carousel, with one Lottie animation per page and buttons to
 * log in or create an account. onCreate attaches a single shared listener to all four animations
 * and starts the first one. When an animation ends, the listener advances currentPage and starts
 * the next animation. When an animation starts, the listener fades in the new text and, on the
 * first start only, plays the splash. currentPage and splashPending are the state those callbacks
 * share. Either button sends an analytics event, opens its screen and finishes this activity.
 */
package mx.com.caldalor.onboarding

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import mx.com.caldalor.ViewIds

import com.airbnb.lottie.LottieAnimationView

import mx.com.caldalor.R
import mx.com.caldalor.account.controller.LoginActivity
import mx.com.caldalor.account.controller.NewAccountActivity

import mx.com.caldalor.utils.UiUtils

import mx.com.caldalor.splash.OnboardingView
import mx.com.caldalor.splash.SplashController

import mx.com.caldalor.analytics.AnalyticsTracker

import mx.com.caldalor.logging.Logger

class OnboardingActivity : AppCompatActivity(), OnboardingView {
    /**
     * Holds the page now playing, always from 1 to 4. It starts at 1 to match lottieAnimation1,
     * which onCreate plays first.
     */
    private var currentPage: Int = 1
    private lateinit var lottieAnimation1: LottieAnimationView
    private lateinit var lottieAnimation2: LottieAnimationView
    private lateinit var lottieAnimation3: LottieAnimationView
    private lateinit var lottieAnimation4: LottieAnimationView
    private var splashPending = true

    /**
     * Hides the info block and shows both entry buttons in its place.
     */
    override fun showButtons() {
        findViewById<LinearLayout>(ViewIds.layoutOnboardingInfo).visibility = View.GONE
        findViewById<AppCompatButton>(ViewIds.buttonCreateAccount).visibility =
            View.VISIBLE
        findViewById<AppCompatTextView>(ViewIds.buttonLogin).visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        AnalyticsTracker.trackScreen(this, "onboarding", true)

        lottieAnimation1 = findViewById(ViewIds.onboardingAnimation1)
        // All four views share one listener, so its callbacks cannot tell which animation fired.
        // They rely on currentPage instead.
        lottieAnimation1.addAnimatorListener(animationListener)
        lottieAnimation2 = findViewById(ViewIds.onboardingAnimation2)
        lottieAnimation2.addAnimatorListener(animationListener)
        lottieAnimation3 = findViewById(ViewIds.onboardingAnimation3)
        lottieAnimation3.addAnimatorListener(animationListener)
        lottieAnimation4 = findViewById(ViewIds.onboardingAnimation4)
        lottieAnimation4.addAnimatorListener(animationListener)
        findViewById<AppCompatTextView>(ViewIds.buttonLogin).setOnClickListener {
            openLogin()
        }
        findViewById<AppCompatButton>(ViewIds.buttonCreateAccount).setOnClickListener {
            openNewAccount()
        }
        UiUtils.setStatusBarColor(this, R.color.base_prim_blue, false)
        // Only the first page is started here, and every later page is chained from
        // onAnimationEnd. If this call fails, the error is logged and no page follows.
        try {
            lottieAnimation1.playAnimation()
        } catch (e: Exception) {
            Logger.logError(e.message ?: "")
        }
        // Stores 1 under LAUNCH_KEY through UiUtils.
        UiUtils.putLaunchValue(LAUNCH_KEY, 1)
    }

    // Cycles through the four onboarding pages, each driven by its own Lottie animation
    private val animationListener: Animator.AnimatorListener =
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // This runs on every animation start, but playSplash acts only the first time.
                playSplash()
                val title: AppCompatTextView = findViewById(ViewIds.tvOnboardingTitle)
                // onAnimationEnd set both alphas to 0. Without resetting them to 1 here, the
                // fade-in would stay invisible.
                title.alpha = 1f
                val info: AppCompatTextView = findViewById(ViewIds.tvOnboardingSubtitle)
                info.alpha = 1f
                fadeIn(title)
                fadeIn(info)
            }

            override fun onAnimationEnd(animation: Animator) {
                try {
                    val title: AppCompatTextView = findViewById(ViewIds.tvOnboardingTitle)
                    // Hides the text while it is swapped for the next page.
                    title.alpha = 0f
                    val info: AppCompatTextView = findViewById(ViewIds.tvOnboardingSubtitle)
                    info.alpha = 0f
                    // Wraps after the last page: 4 goes to 1, and any other page goes up by one,
                    // so 2 becomes 3.
                    if (currentPage == 4) {
                        currentPage = 1
                    } else {
                        currentPage += 1
                    }
                    when (currentPage) {
                        1 -> {
                            title.text = getString(R.string.search)
                            info.text = getString(R.string.onboarding_1)
                            // On returning from page 4, animations 2 and 3 are already gone, but 4
                            // is still visible. Hiding all three clears the view before page 1
                            // plays again.
                            lottieAnimation2.visibility = View.GONE
                            lottieAnimation3.visibility = View.GONE
                            lottieAnimation4.visibility = View.GONE
                            lottieAnimation1.visibility = View.VISIBLE
                            lottieAnimation1.playAnimation()
                        }

                        2 -> {
                            title.text = getString(R.string.onboarding_title2)
                            info.text = getString(R.string.onboarding_2)
                            // Page 2 uses INVISIBLE rather than GONE, so animation 1 keeps its
                            // layout space. Pages 3 and 4 hide only the previous animation, since
                            // it is the only one visible at that point.
                            lottieAnimation1.visibility = View.INVISIBLE
                            lottieAnimation2.visibility = View.VISIBLE
                            lottieAnimation2.playAnimation()
                        }

                        3 -> {
                            title.text = getString(R.string.onboarding_title3)
                            info.text = getString(R.string.onboarding_3)
                            lottieAnimation2.visibility = View.GONE
                            lottieAnimation3.visibility = View.VISIBLE
                            lottieAnimation3.playAnimation()
                        }

                        4 -> {
                            title.text = getString(R.string.onboarding_title4)
                            info.text = getString(R.string.onboarding_4)
                            lottieAnimation3.visibility = View.GONE
                            lottieAnimation4.visibility = View.VISIBLE
                            lottieAnimation4.playAnimation()
                        }
                    }
                } catch (e: Exception) {
                    Logger.logError(e.message ?: "")
                }
            }

            // Cancel and repeat do nothing, so neither one advances the page.
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }

    // The splash is shown only once, on the first animation start
    private fun playSplash() {
        if (splashPending) {
            splashPending = false
            val controller = SplashController(this)
            val animation = findViewById<ImageView>(ViewIds.imgSplash)
            val layout = findViewById<FrameLayout>(ViewIds.tvSplash)
            controller.play(
                this,
                animation,
                layout,
            )
        }
    }

    /**
     * Builds a one-second decelerating fade from 0 to 1. It is assigned to view.animation rather
     * than started, so it runs when the view is next drawn.
     */
    private fun fadeIn(view: View) {
        val fadeInAnimation = AlphaAnimation(0f, 1f)
        fadeInAnimation.interpolator = DecelerateInterpolator()
        fadeInAnimation.duration = 1000
        // Passing false lets each child keep its own interpolator.
        val animation = AnimationSet(false)
        animation.addAnimation(fadeInAnimation)
        view.animation = animation
    }

    private fun openLogin() {
        AnalyticsTracker.trackEvent("onboarding", "click_button", "login", true)
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        // Finishing here keeps Back from returning to onboarding.
        finish()
    }

    private fun openNewAccount() {
        AnalyticsTracker.trackEvent("onboarding", "click_button", "account_creation", true)
        val intent = Intent(this, NewAccountActivity::class.java)
        // Only the new-account path passes the launch flag along. openLogin sends no extra.
        intent.putExtra(LAUNCH_KEY, 1)
        startActivity(intent)
        finish()
    }

    companion object {
        /**
         * One key serves both the stored launch value and the intent extra.
         */
        private const val LAUNCH_KEY = "OnboardingLaunch"
    }
}
