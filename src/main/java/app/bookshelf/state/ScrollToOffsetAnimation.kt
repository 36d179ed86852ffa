package app.bookshelf.state

import androidx.compose.animation.core.SpringSpec
import ui.compat.UiCompat

/**
 * Animates [scrollState] with [startOffset] when [forward] is set, otherwise with [endOffset].
 * Uses spring spec: 1500f stiffness, dampingRatio 1.0f.
 */
suspend fun scrollToOffsetAnimation(
    scrollState: ShelfStateHolder,
    forward: Boolean,
    startOffset: Float,
    endOffset: Float
) {
    val target = if (forward) startOffset else endOffset
    // Damping ratio 1.0 is critical damping, so the scroll settles on the target offset without
    // overshooting or bouncing.
    val springSpec = SpringSpec<Float>(
        dampingRatio = 1.0f,
        stiffness = 1500f
    )
    UiCompat.animateSuspend(
        state = scrollState,
        targetValue = target,
        animationSpec = springSpec
    )
}
