/*
 * Plays a card flip between two views, inflating four animators from resources on every call.
 */
package mx.com.caldalor.utilities

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import mx.com.caldalor.R

class FlipAnimator {
    companion object {
        /**
         * Both sets are built, but only one starts. With showFront true, flip_out_front runs on
         * back together with flip_in_back on front. With showFront false, flip_in_front runs on
         * front together with flip_out_back on back.
         */
        fun flipView(context: Context, back: View, front: View, showFront: Boolean) {
            val flipOutAnimatorSet = AnimatorInflater.loadAnimator(context, R.animator.flip_out_front) as AnimatorSet
            val flipInAnimatorSet = AnimatorInflater.loadAnimator(context, R.animator.flip_in_back) as AnimatorSet
            val flipOutBackAnimatorSet = AnimatorInflater.loadAnimator(context, R.animator.flip_out_back) as AnimatorSet
            val flipInFrontAnimatorSet = AnimatorInflater.loadAnimator(context, R.animator.flip_in_front) as AnimatorSet
            val frontAnim = AnimatorSet()
            val backAnim = AnimatorSet()

            flipOutAnimatorSet.setTarget(back)
            flipInAnimatorSet.setTarget(front)
            frontAnim.playTogether(flipOutAnimatorSet, flipInAnimatorSet)

            flipOutBackAnimatorSet.setTarget(back)
            flipInFrontAnimatorSet.setTarget(front)
            backAnim.playTogether(flipInFrontAnimatorSet, flipOutBackAnimatorSet)
            if (showFront) {
                frontAnim.start()
            } else {
                backAnim.start()
            }
        }
    }
}
