/*
 * Static helpers that turn packed unit values into pixels through a Density, join modifier chains,
 * forward small calls, and hand out fixed service lists as iterators. DpSize and TextUnit values
 * arrive as longs whose bits hold the numbers, so the conversions read those bits rather than
 * objects. Every call to a service method builds a new one-element list.
 */
package app.layout;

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

public abstract class LayoutUtilsKtLibraryPart {

    /**
     * The receiver packs width and height as float bits, with width in the high 32 bits and height
     * in the low 32. An unspecified DpSize maps to UnspecifiedSize.value instead of throwing.
     */
    public static long toPxSize(long receiver, Density density) {
        int type = UnspecifiedDpSize.type;
        long value = UnspecifiedDpSize.value;
        // Only the exact unspecified bit pattern takes the else branch; any other long is
        // converted, whatever its bits.
        if (receiver != value) {
            boolean widthSpecified = receiver != value ? true : false;
            if (widthSpecified) {
                // The cast to int drops the sign bits that the arithmetic shift brings in, which
                // leaves exactly the width bits.
                float widthDp = Float.intBitsToFloat((int) (receiver >> 32));
                float widthPx = density.toPx(widthDp);
                boolean heightSpecified = receiver != value ? true : false;
                if (heightSpecified) {
                    // Masking with 0xFFFFFFFF keeps the low 32 bits, which are the height's float
                    // bits. Both sides are scaled by the same density before they are packed.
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

    /**
     * The predicate's result is cast to Boolean and unboxed. A null result therefore throws
     * NullPointerException, and a result that is not a Boolean throws ClassCastException.
     */
    public static boolean applyPredicate(ChainElement receiver, Function1 predicate) {
        Intrinsics.checkNotNull(predicate, "predicate");
        return (Boolean) predicate.invoke(receiver);
    }

    /**
     * Hands Dispatchers.Default to the invoker along with the action and the completion, and
     * returns whatever the invoker returns.
     */
    public static Object invokeDefault(Invoker receiver, Content action, Completion completion) {
        return receiver.invoke(Dispatchers.Default, action, completion);
    }

    /**
     * Appends the value text and then the suffix, with nothing between them.
     */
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

    /**
     * An empty other returns the receiver itself with no Range wrapper. The receiver is not
     * checked, so an empty receiver still gets wrapped.
     */
    public static Chain plus(Chain receiver, Chain other) {
        Intrinsics.checkNotNull(other, "other");
        int marker = Chain.marker;
        return other == EmptyChain.empty ? receiver : new Range(receiver, other);
    }

    /**
     * An infinite pixel value maps to Integer.MAX_VALUE instead of being passed to
     * FileCacheUtils.hashCombine.
     */
    public static int toIntPx(float receiver, Density density) {
        // Negative infinity also counts as infinite, so it too gives Integer.MAX_VALUE. NaN is not
        // infinite and goes to hashCombine.
        float px = density.toPx(receiver);
        boolean isInf = Float.isInfinite(px);
        if (isInf) {
            return Integer.MAX_VALUE;
        } else {
            return FileCacheUtils.hashCombine(px);
        }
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
            // Each call makes a new ServiceImpl, so two iterators never share an instance. The
            // list has a fixed size, so the iterator's remove throws
            // UnsupportedOperationException.
            List services = Arrays.asList(new Service[]{new ServiceImpl()});
            return services.iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    public static void applyOne(ViewHolderHost receiver, Item arg) {
        // The count passed is always 1.
        receiver.appendLong(arg, 1);
    }

    /**
     * Uses the same wrapping as serviceIterator, so construction failures surface as
     * ServiceConfigurationError.
     */
    public static Iterator loadServices() {
        try {
            // Each call makes a new FileCacheService in a fixed one-element list.
            List services = Arrays.asList(new CacheProvider[]{new FileCacheService()});
            return services.iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }
}
