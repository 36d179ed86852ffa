/*
 * Pushes each animation frame's value into a custom view and invalidates it so it redraws. For
 * kind 0 the animator must give Float values, written to progress; for any other kind it must give
 * Int values, written to frameIndex. Any other value type makes the cast throw.
 */
package app.nav

import android.animation.ValueAnimator
import android.view.View
import com.selberen.library_common.ui.view.CustomSwitchButton
import com.selberen.library_common.ui.view.loading.FlowerLoadingView

// kind 0 drives a CustomSwitchButton, any other kind a FlowerLoadingView
class ViewUpdateListener(private val target: View, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                (target as CustomSwitchButton).apply {
                    progress = animation.animatedValue as Float
                    invalidate()
                }
            }

            else -> {
                (target as FlowerLoadingView).apply {
                    frameIndex = animation.animatedValue as Int
                    invalidate()
                }
            }
        }
    }
}
