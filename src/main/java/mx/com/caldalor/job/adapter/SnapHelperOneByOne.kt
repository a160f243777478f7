/*
 * Snap helper for flings that ignores velocityY. It snaps to the last visible item when horizontal
 * velocity is above 400, to the first visible item when it is below 400, and to the snapped view's
 * own position only at exactly 400.
 */
package mx.com.caldalor.job.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

class SnapHelperOneByOne : LinearSnapHelper() {
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {

        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        }

        val currentView = findSnapView(layoutManager)?: return RecyclerView.NO_POSITION

        // Precondition: the layout manager must be a LinearLayoutManager for this cast.
        val linearLayoutManager = layoutManager as LinearLayoutManager

        val firstVisibleChildIndex = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleChildIndex = linearLayoutManager.findLastVisibleItemPosition()

        val currentPosition = linearLayoutManager.getPosition(currentView)

        // For example, velocityX 1200 goes to lastVisibleChildIndex, while 0 or -800 go to
        // firstVisibleChildIndex.
        val snapToPosition =  if (velocityX > 400) {
            lastVisibleChildIndex
        } else if (velocityX < 400) {
            firstVisibleChildIndex
        } else {
            currentPosition
        }

        return if (snapToPosition == RecyclerView.NO_POSITION)
            RecyclerView.NO_POSITION
        else
            snapToPosition
    }
}
