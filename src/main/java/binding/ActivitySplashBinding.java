/*
 * Abstract base for the splash binding; it only passes the root view and the BannerViewCreator
 * argument up to BaseViewBinding.
 */
package binding;

import android.view.View;

import app.binding.BaseViewBinding;
import ContextProvider.BannerViewCreator;

/**
 * The splash screen's binding type (layout splash_activity_splash); the mapper builds its
 * ContentBinding.
 */
public abstract class ActivitySplashBinding extends BaseViewBinding {

    public ActivitySplashBinding(View rootView, BannerViewCreator contentBinding) {
        super(rootView, contentBinding);
    }
}
