/*
 * One animator listener serves three behaviours chosen by kind: 0 and 1 for a book-opening view,
 * and any other value for a loading view. Start, repeat and cancel only null-check the animator
 * for kinds 0 and 1, and do nothing for other kinds. All real work happens on end, where the
 * target view is cast to the type its kind expects, so a mismatched view fails with
 * ClassCastException.
 */
package app.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import com.selberen.library_business.ui.view.BookOpenView;
import com.selberen.module_bookreader.ui.view.loading.LoadingView;

import app.callback.AppUtils;
import app.feedback.ConstantsHolder;
import app.loading.LoadingState;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationStateListener implements Animator.AnimatorListener {
    /**
     * Selects the behaviour: 0 and 1 require target to be a BookOpenView, and any other value
     * requires a LoadingView.
     */
    public final int kind;
    public final View target;

    public AnimationStateListener(View view, int i) {
        this.kind = i;
        this.target = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNull(animator, "animation");
                return;
            case 1:
                Intrinsics.checkNotNull(animator, "animation");
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNull(animator, "animation");
                return;
            case 1:
                Intrinsics.checkNotNull(animator, "animation");
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNull(animator, "animation");
                return;
            case 1:
                Intrinsics.checkNotNull(animator, "animation");
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        View view = this.target;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNull(animator, "animation");
                // Kind 0 ends a flip. It clears isFlipping and, when a book listener is set, only
                // null-checks the book id.
                BookOpenView bookOpenView = (BookOpenView) view;
                bookOpenView.isFlipping = false;
                if (bookOpenView.bookAnimationListener != null) {
                    Intrinsics.checkNotNull(bookOpenView.text, "bookId");
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNull(animator, "animation");
                // Kind 1 opens the book's detail screen, using the view's text as the id, but only
                // when a book listener is set. A null text throws before navigation.
                BookOpenView bookOpenView2 = (BookOpenView) view;
                if (bookOpenView2.bookAnimationListener != null) {
                    String str2 = bookOpenView2.text;
                    Intrinsics.checkNotNull(str2, "bookId");
                    int flags = ConstantsHolder.FLAGS;
                    AppUtils.navigateToBookDetail(str2);
                    return;
                }
                return;
            default:
                LoadingView loadingView = (LoadingView) view;
                // Restart from the initial values unless the loading view was stopped
                if (!loadingView.stopped) {
                    // A finished ValueAnimator only has progress reset to its start value and is
                    // not started again here.
                    if (animator instanceof ValueAnimator) {
                        LoadingState state = loadingView.state;
                        state.progress = state.startProgress;
                        return;
                    } else {
                        // A finished AnimatorSet resets scale, progress and angle to their start
                        // values and then starts the view's animatorSet again. Animators of any
                        // other type are ignored.
                        if (animator instanceof AnimatorSet) {
                            LoadingState state2 = loadingView.state;
                            state2.scale = state2.startScale;
                            state2.progress = state2.startProgress;
                            state2.angle = state2.startAngle;
                            loadingView.animatorSet.start();
                            return;
                        }
                        return;
                    }
                }
                return;
        }
    }
}
