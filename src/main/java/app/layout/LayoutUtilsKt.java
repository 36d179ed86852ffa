/*
 * Gathers stateless static helpers that share no fields, so any method can be called alone and in
 * any order. One group wraps StringBuilder to join strings, numbers and objects, either returning
 * a new String or appending into a caller's builder. A second group maps small 1-based integer
 * codes to names, error codes, flags or other ints through chained if-tests. Unmatched codes yield
 * the literal text "null", a default value, or a NullPointerException from throw null. The rest
 * apply a stroke to a container view, write a Serializable to a cache file, read the status bar
 * height and measure font metrics.
 */
package app.layout;

import android.util.Log;

import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.module_bookreader.ui.activity.reader.BookReadActivity;

import java.io.Serializable;

public abstract class LayoutUtilsKt {

    /**
     * Uses new StringBuilder(receiver), so a null receiver throws NullPointerException, while a
     * null arg1 or arg2 is appended as the text "null".
     */
    public static String concatThree(String receiver, String arg1, String arg2) {
        return new StringBuilder(receiver).append(arg1).append(arg2).toString();
    }

    public static String concat(String receiver, String strArg) {
        // String + turns a null on either side into "null", so concat(null, "x") gives "nullx"
        // rather than throwing as the builder-based helpers do.
        return receiver + strArg;
    }

    public static String appendLong(String receiver, long arg) {
        return new StringBuilder(receiver).append(arg).toString();
    }

    /**
     * Returns the builder unfinished so the caller can keep appending before calling toString;
     * innerName comes first, then signature.
     */
    public static StringBuilder newBuilder(String innerName, String signature) {
        return new StringBuilder()
                .append(innerName)
                .append(signature);
    }

    public static String appendObject(String receiver, Object arg) {
        return new StringBuilder(receiver).append(arg).toString();
    }

    /**
     * Mutates the caller's builder, so its earlier content stays in front: with "a=" already in
     * it, key "b" and value "1" return "a=b1" and leave the builder holding that text.
     */
    public static String appendBoth(StringBuilder receiver, String key, String value) {
        receiver.append(key);
        receiver.append(value);
        return receiver.toString();
    }

    public static String appendInt(String receiver, int arg) {
        return new StringBuilder(receiver).append(arg).toString();
    }

    /**
     * Appends the four parts in parameter order into the caller's builder and returns nothing; the
     * caller reads the result from its own builder.
     */
    public static void appendAll(
            StringBuilder receiver,
            String keyArg,
            String engineArg,
            String extensionArg,
            String queryArg
    ) {
        receiver.append(keyArg);
        receiver.append(engineArg);
        receiver.append(extensionArg);
        receiver.append(queryArg);
    }

    /**
     * Argument order differs from Log.d: logDebug("count=", 3, "Reader") logs "count=3" at debug
     * level under tag "Reader".
     */
    public static void logDebug(String key, int value, String tag) {
        Log.d(tag, new StringBuilder(key).append(value).toString());
    }

    public static String appendString(String key, String value) {
        return new StringBuilder(key).append(value).toString();
    }

    /**
     * Sets the view's stroke from a width in dp converted by ScreenUnits.dpToPx and the given
     * colour, then hands back the activity's data binding unchanged; the view and the binding are
     * not linked here.
     */
    public static androidx.databinding.ViewDataBinding bindLayoutHeight(float strokeWidth, CustomContainerLayout view, int strokeColor, BookReadActivity context) {

        view.setStroke(app.util.ScreenUnits.dpToPx(strokeWidth), strokeColor);
        androidx.databinding.ViewDataBinding binding = context.getBinding();
        return binding;
    }

    /**
     * Codes 1 to 8 map to constraint names; any other code returns the four-letter string "null",
     * not a null reference, so callers never receive null.
     */
    public static String constraintTypeName(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (i == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (i == 4) {
            return "LEFT";
        }
        if (i == 5) {
            return "RIGHT";
        }
        if (i == 6) {
            return "TOP";
        }
        if (i == 7) {
            return "BOTTOM";
        }
        if (i == 8) {
            return "BASELINE";
        }
        return "null";
    }

    public static void noOp() {
    }

    public static void idle() {
    }

    /**
     * Indices 1 to 8 line up with resultMessage, e.g. 3 gives 6001 here and the user-cancelled
     * text there; any other index throws NullPointerException via throw null.
     */
    public static int toErrorCode(int i) {
        if (i == 1) {
            return 9000;
        }
        if (i == 2) {
            return 4000;
        }
        if (i == 3) {
            return 6001;
        }
        if (i == 4) {
            return 6002;
        }
        if (i == 5) {
            return 6007;
        }
        if (i == 6) {
            return 4001;
        }
        if (i == 7) {
            return 5000;
        }
        if (i == 8) {
            return 8000;
        }
        throw null;
    }

    /**
     * Only 4 and 5 give true; 1 to 3 give false and anything else throws NullPointerException.
     */
    public static boolean isTerminal(int i) {
        if (i == 1) {
            return false;
        }
        if (i == 2) {
            return false;
        }
        if (i == 3) {
            return false;
        }
        if (i == 4) {
            return true;
        }
        if (i == 5) {
            return true;
        }
        throw null;
    }

    /**
     * Not an identity or monotonic mapping: 7 gives 12, 9 gives 3, 14 gives 15, 15 gives 20 and 16
     * gives -1, so callers must not assume the index equals the result; codes outside 1 to 16
     * throw NullPointerException.
     */
    public static int mapToType(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 2;
        }
        if (i == 4) {
            return 4;
        }
        if (i == 5) {
            return 5;
        }
        if (i == 6) {
            return 6;
        }
        if (i == 7) {
            return 12;
        }
        if (i == 8) {
            return 8;
        }
        if (i == 9) {
            return 3;
        }
        if (i == 10) {
            return 13;
        }
        if (i == 11) {
            return 11;
        }
        if (i == 12) {
            return 9;
        }
        if (i == 13) {
            return 10;
        }
        if (i == 14) {
            return 15;
        }
        if (i == 15) {
            return 20;
        }
        if (i == 16) {
            return -1;
        }
        throw null;
    }

    /**
     * Several codes share a label: 5, 6 and 7 all give telecom3G and 8 and 9 give unicom3G, so a
     * name cannot be turned back into a single code; codes outside 1 to 16 throw
     * NullPointerException.
     */
    public static String networkTypeName(int i) {
        if (i == 1) {
            return "WIFI";
        }
        if (i == 2) {
            return "unicom2G";
        }
        if (i == 3) {
            return "mobile2G";
        }
        if (i == 4) {
            return "telecom2G";
        }
        if (i == 5) {
            return "telecom3G";
        }
        if (i == 6) {
            return "telecom3G";
        }
        if (i == 7) {
            return "telecom3G";
        }
        if (i == 8) {
            return "unicom3G";
        }
        if (i == 9) {
            return "unicom3G";
        }
        if (i == 10) {
            return "LTE";
        }
        if (i == 11) {
            return "IDEN";
        }
        if (i == 12) {
            return "HSUPA";
        }
        if (i == 13) {
            return "HSPA";
        }
        if (i == 14) {
            return "HSPAP";
        }
        if (i == 15) {
            return "5G";
        }
        if (i == 16) {
            return "none";
        }
        throw null;
    }

    /**
     * Returns a Chinese message for each index 1 to 8, using the same numbering as toErrorCode;
     * other indices throw NullPointerException.
     */
    public static String resultMessage(int i) {
        if (i == 1) {
            return "处理成功";
        }
        if (i == 2) {
            return "系统繁忙，请稍后再试";
        }
        if (i == 3) {
            return "用户取消";
        }
        if (i == 4) {
            return "网络连接异常";
        }
        if (i == 5) {
            return "支付未完成";
        }
        if (i == 6) {
            return "参数错误";
        }
        if (i == 7) {
            return "重复请求";
        }
        if (i == 8) {
            return "支付结果确认中";
        }
        throw null;
    }

    /**
     * Unknown codes return the text "null", the same fallback as constraintTypeName and usageName.
     */
    public static String layoutStateName(int i) {
        if (i == 1) {
            return "Measuring";
        }
        if (i == 2) {
            return "LookaheadMeasuring";
        }
        if (i == 3) {
            return "LayingOut";
        }
        if (i == 4) {
            return "LookaheadLayingOut";
        }
        if (i == 5) {
            return "Idle";
        }
        return "null";
    }

    /**
     * Passes only for null; any non-null value, whatever its type, throws ClassCastException.
     */
    public static void requireNull(Serializable receiver) {
        if (receiver != null) {
            throw new ClassCastException();
        }
    }

    public static String usageName(int i) {
        if (i == 1) {
            return "InMeasureBlock";
        }
        if (i == 2) {
            return "InLayoutBlock";
        }
        if (i == 3) {
            return "NotUsed";
        }
        return "null";
    }

    /**
     * Reverses toErrorCode for six codes, e.g. 6002 gives 4; everything else, including 4000, 6007
     * and unknown codes, falls to 2.
     */
    public static int fromErrorCode(int i) {
        if (i == 4001) {
            return 6;
        }
        if (i == 5000) {
            return 7;
        }
        if (i == 8000) {
            return 8;
        }
        if (i == 9000) {
            return 1;
        }
        if (i == 6001) {
            return 3;
        }
        if (i == 6002) {
            return 4;
        }
        return 2;
    }

    /**
     * Worked example: "a".hashCode() is 97, so name "a", type 3 and scope 2 give (97 + 3) * 2 =
     * 200. Int arithmetic wraps silently on overflow, a scope of 0 yields 0 whatever the name, and
     * a null name throws NullPointerException.
     */
    public static int hashCombine(
            String nameArg,
            int typeArg,
            int scopeArg
    ) {
        int hashCode = nameArg.hashCode();
        hashCode = hashCode + typeArg;
        hashCode = hashCode * scopeArg;
        return hashCode;
    }

    /**
     * Keeps the reader's "recommendBooksBean" extra (a serializable list) in the reader's cache
     * file (collection.BookCollectionAdapter.DEFAULT_INDEX), for the back key to read.
     */
    public static void handleExtra(java.io.Serializable extra) {
        // Returning early leaves any earlier cache file as it was.
        if (extra == null) {
            return;
        }
        // FileOutputStream truncates an existing file, so each call replaces the previously stored
        // object; try-with-resources closes the stream even when writeObject fails.
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(
                new java.io.FileOutputStream(collection.BookCollectionAdapter.DEFAULT_INDEX))) {
            out.writeObject(extra);
        } catch (java.io.IOException e) {
            // Failures, including NotSerializableException for contents that cannot be serialized,
            // are printed and swallowed, so callers get no signal that the file was not written.
            e.printStackTrace();
        }
    }

    /**
     * The status bar's height in px (the system dimen status_bar_height, 0 when it has none).
     */
    public static int getStatusBarHeight(android.app.Activity activity) {
        // The dimension is looked up by name in the android package at runtime; getIdentifier
        // returns 0 when no such resource exists, which the test below maps to a height of 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The value in a DecimalFormat pattern, e.g. 25f with "0.00" gives "25.00" (the reader's
     * percentage).
     */
    public static String formatNumber(float value, String pattern, boolean roundHalfUp) {
        return format.NumberFormatter.format(value, pattern, roundHalfUp);
    }

    /**
     * The font metrics of text of the given size, bold or not, in the given typeface (null: the
     * default one).
     */
    public static android.graphics.Paint.FontMetrics getFontMetrics(float textSize, boolean bold, android.graphics.Typeface typeface) {
        // A fresh anti-aliased Paint per call means no size, bold or typeface setting carries over
        // between calls.
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setFakeBoldText(bold);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        return paint.getFontMetrics();
    }
}
