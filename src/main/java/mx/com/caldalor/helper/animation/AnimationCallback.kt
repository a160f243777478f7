package mx.com.caldalor.helper.animation

/**
 * Told by [AnimationHelper] when its animation has finished.
 */
interface AnimationCallback {
    fun onAnimationEnd()
}
