/*
 * init only forwards the application to BookCollectionAdapter.init, so all start-up work and its
 * effects live there.
 */
package support;

import android.app.Application;

import app.splash.databinding.BookCollectionAdapter;

/**
 * The splash module's start-up step: stores the module context and pre-initialises UMeng with the
 * channel (done by app.splash.databinding.BookCollectionAdapter).
 */
public final class SplashInitializer {
    public static void init(Application application) {
        BookCollectionAdapter.init(application);
    }
}
