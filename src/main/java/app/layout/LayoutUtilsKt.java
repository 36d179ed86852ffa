package app.layout;

import android.util.Log;

import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.module_bookreader.ui.activity.reader.BookReadActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import app.async.Completion;
import app.bookshelf.state.Dispatchers;
import app.cache.CacheProvider;
import app.enums.Ordinals;
import kotlin.jvm.functions.Function1;
import app.function.Content;
import app.geometry.IntConsumer;
import app.list.Item;
import app.list.ValueText;
import app.list.ViewHolderHost;
import app.modifier.Chain;
import app.modifier.ChainElement;
import app.modifier.EmptyChain;
import app.modifier.Range;
import kotlin.jvm.internal.Intrinsics;
import app.runtime.Service;
import app.services.FileCacheService;
import app.services.ServiceImpl;
import app.size.UnspecifiedSize;
import app.task.Invoker;
import app.unit.Density;
import app.unit.TextUnit;
import app.unit.TextUnitType;
import app.unit.UnspecifiedDpSize;
import app.util.FileCacheUtils;

public abstract class LayoutUtilsKt {

    public static String concatThree(String receiver, String arg1, String arg2) {
        return new StringBuilder(receiver).append(arg1).append(arg2).toString();
    }

    /**
     * The receiver packs width and height as float bits, with width in the high 32 bits and height
     * in the low 32. An unspecified DpSize maps to UnspecifiedSize.value instead of throwing.
     */
    public static long toPxSize(long receiver, Density density) {
        int type = UnspecifiedDpSize.type;
        long value = UnspecifiedDpSize.value;
        if (receiver != value) {
            boolean widthSpecified = receiver != value ? true : false;
            if (widthSpecified) {
                // The cast to int drops the sign bits that the arithmetic shift brings in, which
                // leaves exactly the width bits.
                float widthDp = Float.intBitsToFloat((int) (receiver >> 32));
                float widthPx = density.toPx(widthDp);
                boolean heightSpecified = receiver != value ? true : false;
                if (heightSpecified) {
                    float heightDp = Float.intBitsToFloat((int) (receiver & 4294967295L));
                    return IntConsumer.pack(widthPx, density.toPx(heightDp));
                } else {
                    throw new IllegalStateException("DpSize is unspecified".toString());
                }
            } else {
                throw new IllegalStateException("DpSize is unspecified".toString());
            }
        } else {
            int sizeType = UnspecifiedSize.type;
            long unspecified = UnspecifiedSize.value;
            return unspecified;
        }
    }

    public static boolean applyPredicate(ChainElement receiver, Function1 predicate) {
        Intrinsics.checkNotNull(predicate, "predicate");
        return (Boolean) predicate.invoke(receiver);
    }

    public static Object invokeDefault(Invoker receiver, Content action, Completion completion) {
        return receiver.invoke(Dispatchers.Default, action, completion);
    }

    public static String concat(String receiver, String strArg) {
        return receiver + strArg;
    }

    public static String appendLong(String receiver, long arg) {
        return new StringBuilder(receiver).append(arg).toString();
    }

    public static StringBuilder newBuilder(String innerName, String signature) {
        return new StringBuilder()
                .append(innerName)
                .append(signature);
    }

    public static void appendLongTo(long receiver, StringBuilder builder, String unitSuffixSp) {
        builder.append(ValueText.of(receiver));
        builder.append(unitSuffixSp);
    }

    /**
     * Only sp values convert, as px = value × fontScale × density. For example, 10sp at fontScale
     * 1.5 and density 2 gives 30px. Any other unit throws IllegalStateException.
     */
    public static float toPx(long receiver, Density density) {
        long type = TextUnit.getType(receiver);
        // The sp type value, 1L << 32.
        long sp = 4294967296L;
        boolean isSp = TextUnitType.matches(type, sp);
        if (isSp) {
            float valueToPx = TextUnit.getValue(receiver);
            float scaled = density.getFontScale() * valueToPx;
            return density.getDensity() * scaled;
        }
        throw new IllegalStateException("Only Sp can convert to Px".toString());
    }

    public static String appendObject(String receiver, Object arg) {
        return new StringBuilder(receiver).append(arg).toString();
    }

    public static String appendBoth(StringBuilder receiver, String key, String value) {
        receiver.append(key);
        receiver.append(value);
        return receiver.toString();
    }

    /**
     * An empty other returns the receiver itself with no Range wrapper. The receiver is not
     * checked, so an empty receiver still gets wrapped.
     */
    public static Chain plus(Chain receiver, Chain other) {
        Intrinsics.checkNotNull(other, "other");
        int marker = Chain.marker;
        return other == EmptyChain.empty ? receiver : new Range(receiver, other);
    }

    public static String appendInt(String receiver, int arg) {
        return new StringBuilder(receiver).append(arg).toString();
    }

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
     * An infinite pixel value maps to Integer.MAX_VALUE instead of being passed to
     * FileCacheUtils.hashCombine.
     */
    public static int toIntPx(float receiver, Density density) {
        float px = density.toPx(receiver);
        boolean isInf = Float.isInfinite(px);
        if (isInf) {
            return Integer.MAX_VALUE;
        } else {
            return FileCacheUtils.hashCombine(px);
        }
    }

    public static void logDebug(String key, int value, String tag) {
        Log.d(tag, new StringBuilder(key).append(value).toString());
    }

    public static String appendString(String key, String value) {
        return new StringBuilder(key).append(value).toString();
    }


    public static androidx.databinding.ViewDataBinding bindLayoutHeight(float strokeWidth, CustomContainerLayout view, int strokeColor, BookReadActivity context) {

        view.setStroke(com.bumptech.glide.u63au62eu632u632u628_2.يشر(strokeWidth), strokeColor);
        androidx.databinding.ViewDataBinding binding = context.getBinding();
        return binding;
    }

    public static int[] _values() {
        return Ordinals.upTo(16);
    }

    /**
     * Any failure while building the provider list is rethrown as ServiceConfigurationError, the
     * error type ServiceLoader uses.
     */
    public static Iterator serviceIterator() {
        try {
            List services = Arrays.asList(new Service[]{new ServiceImpl()});
            return services.iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    /**
     * Values outside 1 to 8 return the string "null" rather than throwing.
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
     * Accepts 1 to 8, and any other value throws NullPointerException.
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
     * Only 4 and 5 return true, and values outside 1 to 5 throw NullPointerException.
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

    public static void applyOne(ViewHolderHost receiver, Item arg) {
        receiver.appendLong(arg, 1);
    }

    /**
     * The mapping is not order-preserving: 7 maps to 12 and 9 maps to 3. Input 16 gives -1, and
     * values outside 1 to 16 throw NullPointerException through throw null.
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
     * Several inputs share a name (5, 6 and 7 all give telecom3G), so the mapping cannot be
     * reversed. Values outside 1 to 16 throw NullPointerException.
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
     * Covers the same 1 to 8 range as toErrorCode, and other values throw NullPointerException.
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
     * Values outside 1 to 5 return the string "null" rather than throwing.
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
     * Any non-null value throws ClassCastException, and null returns normally.
     */
    public static void requireNull(Serializable receiver) {
        if (receiver != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Values outside 1 to 3 return the string "null" rather than throwing.
     */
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
     * Every code not listed here, 4000 included, maps to 2, so unknown codes never throw. For
     * example, toErrorCode(6) is 4001 and fromErrorCode(4001) is 6.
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
     * Int arithmetic wraps on overflow, and a scopeArg of 0 makes every result 0. For example, "a"
     * hashes to 97, so type 3 and scope 2 give (97 + 3) × 2 = 200.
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
     * Uses the same wrapping as serviceIterator, so construction failures surface as
     * ServiceConfigurationError.
     */
    public static Iterator loadServices() {
        try {
            List services = Arrays.asList(new CacheProvider[]{new FileCacheService()});
            return services.iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    /**
     * Keeps the reader's "recommendBooksBean" extra (a serializable list) in the reader's cache
     * file (collection.BookCollectionAdapter.DEFAULT_INDEX), for the back key to read.
     */
    public static void handleExtra(java.io.Serializable extra) {
        if (extra == null) {
            return;
        }
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(
                new java.io.FileOutputStream(collection.BookCollectionAdapter.DEFAULT_INDEX))) {
            out.writeObject(extra);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The status bar's height in px (the system dimen status_bar_height, 0 when it has none).
     */
    public static int getStatusBarHeight(android.app.Activity activity) {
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
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setFakeBoldText(bold);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        return paint.getFontMetrics();
    }
}
