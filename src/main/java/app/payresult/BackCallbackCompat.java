/*
 * Exposes the platform back-callback API through Object-typed parameters. getDispatcher reads an
 * activity's dispatcher, register wraps a handler in a Protocol callback and passes it with the
 * dispatcher to an androidx.activity helper, and unregister removes a callback that register
 * returned.
 */
package app.payresult;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackCompat {

    public static void unregister(Object dispatcherObj, Object callbackObj) {
        // Both arguments are cast unchecked, so passing anything other than a dispatcher and a
        // callback throws ClassCastException.
        OnBackInvokedDispatcher d = (OnBackInvokedDispatcher) dispatcherObj;
        OnBackInvokedCallback cb = (OnBackInvokedCallback) callbackObj;
        d.unregisterOnBackInvokedCallback(cb);
    }

    /** Registers a back callback that forwards to the given handler. */
    public static OnBackInvokedCallback register(Object dispatcherObj, final BaseElement backHandler) {
        Protocol callback = new Protocol(backHandler);
        androidx.activity.u639u630u643u644u634u621_2.ءارفعشضذكثقلر((OnBackInvokedDispatcher) dispatcherObj, callback);
        // The returned Protocol instance is what a caller must keep and later hand to unregister.
        return callback;
    }

    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
