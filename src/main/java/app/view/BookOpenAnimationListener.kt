/*
 * Copies each animation frame's value into BookOpenView.flipProgress and invalidates the view so
 * it redraws; both action branches run identical code.
 */
package app.view

import android.animation.ValueAnimator
import com.selberen.library_business.ui.view.BookOpenView

class BookOpenAnimationListener(
    val view: BookOpenView,
    val action: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (action) {
            1 -> {
                // The animator must produce Float values, for example via ofFloat.
                view.flipProgress = animation.animatedValue as Float
                view.invalidate()
            }

            else -> {
                view.flipProgress = animation.animatedValue as Float
                view.invalidate()
            }
        }
    }
}
