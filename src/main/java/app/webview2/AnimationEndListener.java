/*
 * At animation end it calls the callback first and then clears the owner's animating flag, so the
 * owner still counts as animating while the callback runs.
 */
package app.webview2;

import android.view.animation.Animation;

public final class AnimationEndListener extends BookGridAdapter {
    public final BannerViewCreator owner;
    public final AnimationCallback callback;

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.callback.onAnimationFinished();
        this.owner.animating = false;
    }

    public AnimationEndListener(BannerViewCreator bannerViewCreator, AnimationCallback animationCallback) {
        this.owner = bannerViewCreator;
        this.callback = animationCallback;
    }
}
