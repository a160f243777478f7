package mx.com.caldalor.splash

/** The onboarding screen as the splash sees it: it shows its buttons once the splash has played. */
interface OnboardingView {
    fun showButtons()
}
