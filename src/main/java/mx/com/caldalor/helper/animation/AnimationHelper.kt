/*
 * Provides view helpers that need no instance because they live in the companion object. One
 * scales two views in together, one fades a single view in, and two switch a company text view
 * between wrap-content width with its end constraint cleared and a 0dp width stretched from the
 * parent start to a logo view. The class itself only keeps its constructor callback in a weak
 * reference.
 */
package mx.com.caldalor.helper.animation

import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import java.lang.ref.WeakReference

class AnimationHelper (animationCallback: AnimationCallback) {

    /**
     * Held weakly so this helper does not keep the callback alive. get() returns null once the
     * callback has been collected.
     */
    private var weakReference: WeakReference<AnimationCallback> = WeakReference(
        animationCallback
    )

    companion object {
        @SuppressLint("Recycle")
        fun zoomApplyAnimation(view: View, view2: View) {
            // Both views grow from zero to full size on both axes. The play().with() chain starts
            // all four animators together, and the set's 700 ms duration replaces each child's own
            // duration.
            val scaleDownX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f)
            val scaleDownY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f)
            val scaleDownOutlineX =
                ObjectAnimator.ofFloat(view2, View.SCALE_X, 0f, 1f)
            val scaleDownOutlineY =
                ObjectAnimator.ofFloat(view2, View.SCALE_Y, 0f, 1f)
            val scaleAnimationSet = AnimatorSet()
            scaleAnimationSet.play(scaleDownX).with(scaleDownY).with(scaleDownOutlineX)
                .with(scaleDownOutlineY)
            scaleAnimationSet.duration = 700L
            scaleAnimationSet.start()
        }

        fun jobConfidenceOrVerifiedIcon(constraintLayout: ConstraintLayout, companyTextView: View) {
            val constraintSets = ConstraintSet()
            constraintSets.clone(constraintLayout)
            // Removing the END constraint lets the text view stop short of the trailing edge. The
            // START connection from a previous jobNormalIcon call stays in place.
            constraintSets.clear(
                companyTextView.id,
                ConstraintSet.END
            )
            val params =
                companyTextView.layoutParams as ConstraintLayout.LayoutParams
            params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            companyTextView.layoutParams = params
            constraintSets.applyTo(constraintLayout)
        }

        fun fadeInApplyAnimation(successAppliedCard: View?) {
            // Alpha is set to 0 before the view is made visible, so it never appears at full
            // opacity before the fade. A null view turns every safe call into a no-op.
            successAppliedCard?.alpha = 0f
            successAppliedCard?.visibility = View.VISIBLE
            successAppliedCard?.animate()
                ?.alpha(1f)
                ?.setDuration(700L)
                ?.setListener(null)
        }

        fun jobNormalIcon(
            constraintLayout: ConstraintLayout,
            companyTextView: View,
            jobAdsCardLogoImage: View
        ) {
            val params =
                companyTextView.layoutParams as ConstraintLayout.LayoutParams
            // A width of 0 is match-constraint in ConstraintLayout. Because it is set before
            // clone(), the cloned set carries this width, and applyTo keeps the view stretched
            // between the two anchors connected below.
            params.width = 0
            companyTextView.layoutParams = params
            val constraintSets = ConstraintSet()
            constraintSets.clone(constraintLayout)
            // The end is pinned to the logo's start, so long company text stops before the logo
            // instead of overlapping it.
            constraintSets.connect(
                companyTextView.id,
                ConstraintSet.END,
                jobAdsCardLogoImage.id,
                ConstraintSet.START,
                0
            )
            constraintSets.connect(
                companyTextView.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            constraintSets.applyTo(constraintLayout)
        }
    }
}
