/*
 * A Lambda numbered by label that serves as many different one-argument callbacks. invoke switches
 * on label and reads obj, firstCapture and secondCapture by that label. The branches cover
 * semantics setup (labels 0 and 6), failures routed through handleException, scaling a scroll
 * offset (3), draining an accumulated float (4), registering a listener that can be disposed (5),
 * measuring a layout (8), resolving a typeface (12) and reporting a font result (13). Most
 * branches return Unit, but labels 3, 5 and 12 return their own result. Each label must be created
 * with captures of the types its branch casts to.
 */
package app.bookshelf.state;

import android.graphics.Typeface;
import java.util.List;
import app.block.Loader;
import app.block.Task;
import app.callback.ScaleCallback;
import app.closable.ClosableDisposable;
import app.closable.ClosableListener;
import app.closable.ClosableOwner;
import app.closable.ClosableRef;
import app.device.ActionHandler;
import app.device.ActionKeys;
import ui.compat.BookProgress;
import app.device.PreferenceHolder;
import app.device.PropertyKey;
import app.device.PropertyStore;
import app.device.SemanticsKeys;
import app.device.SemanticsProps;
import app.dispatch.ListenerRegistry;
import app.effect.EffectScope;
import app.font.FontHolder;
import app.font.FontKind;
import app.font.FontLoader;
import app.font.FontResult;
import app.font.FontSource;
import app.font.FontWeight;
import app.font.NamedFont;
import app.font.PlatformFontLoader;
import app.font.SystemFont;
import app.font.TypefaceRequest;
import app.font.TypefaceResult;
import app.fontcache.FontContext;
import app.geometry.PackedOffset;
import kotlin.jvm.functions.Function0;
import app.bookshelf.state.DeleteBooksTask;
import app.loadmore.Fraction;
import app.loadmore.Holder;
import app.loadmore.Scale;
import app.device.PreferenceUtils;
import app.preview.Tag;
import app.reader.Layout;
import app.reader.LayoutItem;
import app.resize.Resizer;
import app.runner.CategoryRunner;
import app.scanner.OneShotScanner;
import app.semantics.SemanticsValue;
import app.style.TypefaceStyles;
import app.text.SemanticsText;
import app.toast.ToastGuard;
import app.typeface.TypefaceFactory;

public final class SuspendContinuationLibraryPart extends Lambda implements Function1 {
    /**
     * Labels 0 and 6 both arrive here. Label 0 takes the first branch; label 6, like any label
     * other than 0, takes the text branch.
     */
    public final void applySemantics(BookProgress bookProgress) {
        // The label and both captures are read once into locals, and the branches below use only
        // these.
        int i = this.label;
        Object second = this.secondCapture;
        Object first = this.firstCapture;

        switch (i) {
            case 0:
                // A null receiver throws NullPointerException before any property is set.
                Intrinsics.checkNotNull(bookProgress, "$this$semantics");
                SemanticsValue value = (SemanticsValue) first;
                boolean isSet = SemanticsHelper.isSet(value);
                Tag[] tagArr = SemanticsKeys.values;
                // The flag under SemanticsKeys.values[4] mirrors whether the captured value is
                // set.
                SemanticsProps.flagKey.collect(bookProgress, SemanticsKeys.values[4], isSet);
                // The handler built here is given the ScaleCallback from secondCapture and the
                // same value. It is then installed under ActionKeys.primaryAction with a null
                // first argument.
                SemanticsActionHandler actionHandler = new SemanticsActionHandler((ScaleCallback) second, value);
                PropertyKey key = ActionKeys.primaryAction;
                ActionHandler handler = new ActionHandler(null, actionHandler);
                ((PropertyStore) bookProgress).setAction(key, handler);
                break;
            default:
                Intrinsics.checkNotNull(bookProgress, "$this$semantics");
                // In this branch firstCapture must be a SemanticsText and secondCapture a Task. A
                // null text throws NullPointerException at the check that follows.
                SemanticsText text = (SemanticsText) first;
                Tag[] tagArr2 = SemanticsKeys.values;
                Intrinsics.checkNotNull(text, "value");
                // The list built from the text goes under the shared key, and value actions are
                // routed to the captured task through a Loader.
                PropertyKey sharedKey = SemanticsProps.shared;
                List list = app.toast.ToastGuard.listOf(text);
                PropertyStore store = (PropertyStore) bookProgress;
                store.setAction(sharedKey, list);
                Loader loader = new Loader((Task) second, 1);
                store.setAction(ActionKeys.value, new ActionHandler(null, loader));
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Labels 1, 2, 7, 9, 10, 11, 16 and any unlisted label go to handleException, so obj must
        // then be a Throwable or null, or the cast throws ClassCastException.
        switch (this.label) {
            case 0:
                applySemantics((BookProgress) obj);
                break;
            case 1:
            case 2:
            case 7:
            case 9:
            case 10:
            case 11:
            case 16:
            default:
                handleException((Throwable) obj);
                break;
            case 3:
                // In reverse direction the offset is scaled by -1 before it is consumed and scaled
                // back afterwards, so the caller sees both in its own direction. A delta of (10,
                // 0) is passed on as (-10, 0); if (-4, 0) is consumed, (4, 0) is returned.
                long delta = ((PackedOffset) obj).packed;
                // In label 3, obj carries the offset packed into a long, firstCapture must be a
                // Scale and secondCapture a Fraction.
                Scale scale = (Scale) this.firstCapture;
                long consumed = scale.calculate((Fraction) this.secondCapture,
                        scale.reverseDirection ? PackedOffset.scaled(-1.0f, delta) : delta, 2);
                // The consumed amount is boxed into a new PackedOffset, which is returned here
                // instead of Unit.
                return new PackedOffset(scale.reverseDirection ? PackedOffset.scaled(-1.0f, consumed) : consumed);
            case 4:
                ((Number) obj).longValue();
                // In label 4, obj must be a Number, firstCapture a Holder and secondCapture a
                // Function1 that takes a Float. With a value of 2.5, the callback receives 2.5 and
                // the holder is left at 0.0.
                Holder holder = (Holder) this.firstCapture;
                float f = holder.value;
                // The holder is cleared before the callback runs, so anything added to it during
                // the callback is kept for the next call instead of being wiped.
                holder.value = 0.0f;
                ((Function1) this.secondCapture).invoke(Float.valueOf(f));
                break;
            case 5:
                // Label 5 only checks the effect scope for null. The ref and the listener both
                // come from the captures.
                Intrinsics.checkNotNull((EffectScope) obj, "$this$DisposableEffect");
                // The listener is registered now, and the returned disposable holds both the ref
                // and the listener so the registration can be undone on dispose.
                ClosableRef ref = (ClosableRef) this.firstCapture;
                ListenerRegistry registry = ((ClosableOwner) ref).handleException;
                ClosableListener listener = (ClosableListener) this.secondCapture;
                registry.setListener(listener);
                // The ClosableDisposable, not Unit, is the result of this branch, so the caller
                // can undo the registration.
                return new ClosableDisposable(0, ref, listener);
            case 6:
                applySemantics((BookProgress) obj);
                break;
            case 8:
                // A null layout throws NullPointerException. firstCapture must be a LayoutItem and
                // secondCapture a Resizer.
                Layout layout = (Layout) obj;
                Intrinsics.checkNotNull(layout, "$this$layout");
                // The item is placed at the origin, and the measurement uses the captured
                // resizer's width.
                Layout.measure(layout, (LayoutItem) this.firstCapture, 0, 0, ((Resizer) this.secondCapture).width, 4);
                break;
            case 12:
                // Label 12 expects obj to be the async-completion callback, which is only checked
                // for null. The font is resolved synchronously within this call.
                Intrinsics.checkNotNull((Function1) obj, "onAsyncCompletion");
                // firstCapture is a FontHolder whose fields supply the loader, the platform
                // loader, the default factory and the preference source. secondCapture is the
                // TypefaceRequest.
                FontHolder holder2 = (FontHolder) this.firstCapture;
                FontLoader loader2 = holder2.value;
                TypefaceRequest factory = (TypefaceRequest) this.secondCapture;
                PlatformFontLoader loader3 = holder2.handleException;
                DefaultTypefaceFactory defaultFactory = holder2.invokeSuspend;
                // The getClass calls here and below only force a null check on their receiver,
                // throwing NullPointerException when it is null.
                loader2.getClass();
                Intrinsics.checkNotNull(factory, "typefaceRequest");
                Intrinsics.checkNotNull(loader3, "platformFontLoader");
                Intrinsics.checkNotNull(defaultFactory, "createDefaultTypeface");
                PreferenceUtils preferenceUtils2 = holder2.onSuccess;
                PlatformFontLoader loader4 = holder2.handleException;
                DefaultTypefaceFactory defaultFactory2 = holder2.invokeSuspend;
                preferenceUtils2.getClass();
                Intrinsics.checkNotNull(loader4, "platformFontLoader");
                Intrinsics.checkNotNull(defaultFactory2, "createDefaultTypeface");
                FontSource source = factory.handleException;
                // A null source is treated as the system font.
                boolean isSystemSource = source == null ? true : source instanceof SystemFont;
                // kind comes from the target of the preference source and must be a
                // TypefaceFactory, since both paths cast it to read its label.
                Object kind = preferenceUtils2.target;
                // The request's integer and weight are passed unchanged to every typeface call
                // below.
                int i = factory.invokeSuspend;
                FontWeight weight = factory.label;
                Object result = null;
                // The labelled block lets an unsupported source jump straight to the null check,
                // with result still null.
                resolve: {
                    Object typeface;
                    if (isSystemSource) {
                        // For system fonts, kind label 0 selects the styled typeface and any other
                        // label selects the plain one.
                        switch (((TypefaceFactory) (FontKind) kind).label) {
                            case 0:
                                Intrinsics.checkNotNull(weight, "fontWeight");
                                typeface = TypefaceFactory.createStyledTypeface(null, weight, i);
                                break;
                            default:
                                Intrinsics.checkNotNull(weight, "fontWeight");
                                typeface = TypefaceFactory.createTypeface(null, weight, i);
                                break;
                        }
                    } else {
                        // A source that is neither a system font nor a NamedFont leaves result
                        // null, which ends in the "Could not load font" exception below.
                        if (!(source instanceof NamedFont)) {
                            break resolve;
                        }
                        FontKind fontKind = (FontKind) kind;
                        NamedFont named = (NamedFont) source;
                        switch (((TypefaceFactory) fontKind).label) {
                            // For a NamedFont whose kind label is 0, the typeface is built exactly
                            // as for a system font. The name is only checked for null.
                            case 0:
                                Intrinsics.checkNotNull(named, "name");
                                Intrinsics.checkNotNull(weight, "fontWeight");
                                named.getClass();
                                typeface = TypefaceFactory.createStyledTypeface(null, weight, i);
                                break;
                            default:
                                Intrinsics.checkNotNull(named, "name");
                                Intrinsics.checkNotNull(weight, "fontWeight");
                                named.getClass();
                                Intrinsics.checkNotNull(null, "name");
                                int weightClass = weight.label / 100;
                                if (weightClass >= 0 && weightClass < 2) {
                                    throw null;
                                }
                                if (2 <= weightClass && weightClass < 4) {
                                    throw null;
                                }
                                if (weightClass != 4) {
                                    if (weightClass == 5) {
                                        throw null;
                                    }
                                    if (!(6 <= weightClass && weightClass < 8) && 8 <= weightClass && weightClass < 11) {
                                        throw null;
                                    }
                                }
                                if (((String) null).length() != 0) {
                                    Typeface createdTypeface = TypefaceFactory.createTypeface(null, weight, i);
                                    if (!Intrinsics.areEqual(createdTypeface, Typeface.create(Typeface.DEFAULT, TypefaceStyles.resolve(weight, i)))
                                            && !Intrinsics.areEqual(createdTypeface, TypefaceFactory.createTypeface(null, weight, i))) {
                                        result = createdTypeface;
                                    }
                                }
                                typeface = result == null ? TypefaceFactory.createTypeface(null, weight, i) : result;
                                break;
                        }
                    }
                    // Every typeface produced in this block is wrapped with its flag set to true.
                    result = new FontResult(typeface, true);
                }
                // result is null here only when the source is neither a system font nor a
                // NamedFont.
                if (result == null) {
                    throw new IllegalStateException("Could not load font");
                }
                // Label 12 returns the FontResult itself rather than Unit.
                return result;
            case 13:
                // Label 13 receives the final TypefaceResult, which must be a FontResult for the
                // flag test. firstCapture is the FontContext and secondCapture the request.
                TypefaceResult result2 = (TypefaceResult) obj;
                Intrinsics.checkNotNull(result2, "finalResult");
                FontContext context = (FontContext) this.firstCapture;
                // The target of the context must be a PreferenceHolder, and it serves only as the
                // lock object.
                PreferenceHolder preferenceHolder = (PreferenceHolder) context.target;
                TypefaceRequest factory2 = (TypefaceRequest) this.secondCapture;
                // Runner updates are serialized on the preference holder. A result whose flag is
                // true is passed along with its request; otherwise only the request is reported.
                synchronized (preferenceHolder) {
                    if (((FontResult) result2).target) {
                        ((CategoryRunner) context.argument).invokeSuspend(factory2, result2);
                    } else {
                        ((CategoryRunner) context.argument).onSuccess(factory2);
                    }
                }
                break;
        }
        // Every label that breaks out of the switch (0, 4, 6, 8, 13 and the exception labels)
        // returns Unit.
        return Unit.INSTANCE;
    }

    /**
     * The throwable is never inspected; only the label decides the action. Label 2 deletes and
     * refreshes, label 16 removes the pending runnable, and every other label resumes the scanner
     * with the second capture.
     */
    public final void handleException(Throwable th) {
        // The captures are read into locals. Label 2 needs a DeleteBooksTask and a Function0,
        // label 16 a ToastGuard and a Runnable, and any other label a OneShotScanner.
        int i = this.label;
        Object second = this.secondCapture;
        Object first = this.firstCapture;

        switch (i) {
            case 2:
                ((DeleteBooksTask) first).target.deleteAndRefresh((Function0) second);
                break;
            // Only the Runnable held in secondCapture is removed from the guard's argument. Other
            // queued callbacks stay.
            case 16:
                ((ToastGuard) first).argument.removeCallbacks((Runnable) second);
                break;
            // Labels 1, 7, 9, 10, 11 and any unlisted label from invoke land here.
            default:
                ((OneShotScanner) first).resumeWith(second);
                break;
        }
    }
}
