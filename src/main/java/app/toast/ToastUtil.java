/*
 * A lazily created singleton whose static show posts a short toast to the main looper, so callers
 * on any thread can use it. show never touches the instance.
 */
package app.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import AppContext.GridConfig;

/** Short toasts of the page views ("no next page"), on the main thread. */
public final class ToastUtil {

    private static ToastUtil instance;

    private ToastUtil() {
    }

    public static synchronized ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    /** Shows text with the given context, or the application when it is null. */
    public static void show(CharSequence text, Context context) {
        // The fallback context is chosen on the calling thread, before the toast is posted.
        Context target = context != null ? context : GridConfig.application;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(target, text, Toast.LENGTH_SHORT).show());
    }
}
