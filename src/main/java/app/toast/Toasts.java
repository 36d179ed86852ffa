/*
 * Static helpers. show posts a toast through a handler the caller chooses, always using the
 * application context from GridConfig. The rest build strings or fetch DisplayMetrics.
 */
package app.toast;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.Toast;

import AppContext.GridConfig;

/**
 * The app's toast and display helpers.
 */
public final class Toasts {

    private Toasts() {
    }

    /**
     * Shows text as a toast on the handler's thread. The mask marks the parameters left at their
     * defaults: with bit 4 set, or a null duration, the toast is short.
     */
    public static void show(int mask, Object text, Integer duration, Handler handler) {
        // Example: mask 4 with Toast.LENGTH_LONG still gives a short toast, while mask 0 with
        // LENGTH_LONG stays long. The length is fixed before the toast is posted.
        int length = (mask & 4) != 0 || duration == null ? Toast.LENGTH_SHORT : duration;
        // String.valueOf turns a null text into the word null rather than failing. The handler's
        // looper decides which thread shows the toast.
        handler.post(() -> Toast.makeText(GridConfig.application, String.valueOf(text), length).show());
    }

    /**
     * The shrinker's null check on a value it has otherwise dropped: a null value throws.
     */
    public static void checkNotNull(Object value) {
        java.util.Objects.requireNonNull(value);
    }

    /**
     * The number between the two texts, as in "共" + 12 + "个章节".
     */
    public static String concat(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    /**
     * An int as text, as in "加载失败 " + status.
     */
    public static String toText(int value) {
        return String.valueOf(value);
    }

    /**
     * The display metrics of the application GridConfig holds.
     */
    public static DisplayMetrics displayMetrics(AppContext.GridConfig config) {
        // Goes through the config's context, so it reads that context's resources at call time.
        return config.getContext().getResources().getDisplayMetrics();
    }

    /**
     * The display metrics of the context's resources.
     */
    public static DisplayMetrics displayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
