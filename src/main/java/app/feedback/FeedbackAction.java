/*
 * Provides one-argument function objects whose behaviour is fixed by an integer type at
 * construction. invoke dispatches on that type to three helpers: onError for Throwables, addItem
 * to append interceptors to an OkHttpClient.Builder, or requestFallback to get an Observable from
 * the API that ApiHolder supplies. The remaining types show a rate-limited toast, test for null,
 * narrow a view creator to an interface, or return their argument. Branches run only for their
 * side effects return Unit.INSTANCE, the value that Kotlin uses for functions that return nothing.
 * The toast branch reads and writes the static lastText and lastTime fields on ToastGuard.
 */
package app.feedback;

import android.os.Handler;
import android.os.Looper;

import app.toast.ToastGuard;
import com.selberen.library_network.bean.BaseBean;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

import common.BaseElement;
import kotlin.jvm.internal.Intrinsics;
import common.Callback;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import app.api.ApiHolder;
import app.api.HeaderInterceptor;
import device.ItemFactory;
import app.network.RequestInterceptor;

import item.EmptyItem;

import kotlin.jvm.functions.Function1;

import view.BookBannerViewCreator;

/**
 * Each ACTION_n instance is shared and picks its behaviour by type. invoke casts its argument to
 * the class that type expects, so a mismatched argument throws ClassCastException.
 */
public final class FeedbackAction extends Lambda implements Function1 {
    /**
     * Selects the branch taken in invoke, onError, addItem and requestFallback; it is set once in
     * the constructor.
     */
    public final int type;

    public static final FeedbackAction ACTION_0 = new FeedbackAction(0);
    public static final FeedbackAction ACTION_1 = new FeedbackAction(1);
    public static final FeedbackAction ACTION_2 = new FeedbackAction(2);
    public static final FeedbackAction ACTION_3 = new FeedbackAction(3);
    public static final FeedbackAction ACTION_4 = new FeedbackAction(4);
    public static final FeedbackAction ACTION_5 = new FeedbackAction(5);
    public static final FeedbackAction ACTION_6 = new FeedbackAction(6);
    public static final FeedbackAction ACTION_7 = new FeedbackAction(7);
    public static final FeedbackAction ACTION_8 = new FeedbackAction(8);
    public static final FeedbackAction ACTION_9 = new FeedbackAction(9);
    public static final FeedbackAction ACTION_10 = new FeedbackAction(10);
    public static final FeedbackAction ACTION_11 = new FeedbackAction(11);
    public static final FeedbackAction ACTION_12 = new FeedbackAction(12);
    public static final FeedbackAction ACTION_13 = new FeedbackAction(13);
    public static final FeedbackAction ACTION_14 = new FeedbackAction(14);
    public static final FeedbackAction ACTION_15 = new FeedbackAction(15);
    public static final FeedbackAction ACTION_16 = new FeedbackAction(16);
    public static final FeedbackAction ACTION_17 = new FeedbackAction(17);
    public static final FeedbackAction ACTION_18 = new FeedbackAction(18);
    public static final FeedbackAction ACTION_19 = new FeedbackAction(19);
    public static final FeedbackAction ACTION_20 = new FeedbackAction(20);
    public static final FeedbackAction ACTION_21 = new FeedbackAction(21);
    public static final FeedbackAction ACTION_22 = new FeedbackAction(22);
    public static final FeedbackAction ACTION_23 = new FeedbackAction(23);

    public FeedbackAction(int type) {
        // The argument 1 gives Lambda an arity of one, matching the single parameter of Function1.
        super(1);
        this.type = type;
    }

    /**
     * Every type returns the same fallbackApi request; invoke returns it for types 7, 9, 10, 11 and
     * 15.
     */
    public final Observable requestFallback(BaseBean bean) {
        switch (type) {
            case 7: {
                return ApiHolder.getApi().fallbackApi();
            }
            case 9: {
                return ApiHolder.getApi().fallbackApi();
            }
            case 10: {
                return ApiHolder.getApi().fallbackApi();
            }
            case 11: {
                return ApiHolder.getApi().fallbackApi();
            }
            default: {
                return ApiHolder.getApi().fallbackApi();
            }
        }
    }

    /**
     * Type 0 prints the stack trace; types 14, 17 and 18, and every other type, return without any
     * output.
     */
    public final void onError(Throwable t) {
        switch (type) {
            case 0: {
                t.printStackTrace();
                break;
            }
            case 14:
            case 17:
            case 18: {
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object object) {
        // Side-effect branches break out to the final return of Unit.INSTANCE, while
        // value-producing branches return directly.
        switch (type) {
            case 0: {
                onError((Throwable) object);
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 12:
            case 13:
            // Types 1 to 5, 12 and 13 add only the header interceptor; type 16 reaches addItem's
            // default branch, which also adds an EmptyItem.
            case 16: {
                addItem((OkHttpClient.Builder) object);
                break;
            }
            // In addItem, type 6 adds a RequestInterceptor after the header interceptor.
            case 6: {
                addItem((OkHttpClient.Builder) object);
                break;
            }
            case 7:
            case 9:
            case 10:
            case 11:
            case 15: {
                return requestFallback((BaseBean) object);
            }
            case 8: {
                // Unboxing a null argument here throws NullPointerException before the check runs.
                Boolean isCleared = (Boolean) object;
                // Show the thanks toast unless the same text was shown within the last 3 seconds
                if (isCleared && (!Intrinsics.areEqual(ToastGuard.lastText,
                        "\u611f\u8c22\u60a8\u7684\u53cd\u9988".toString())
                        || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L)) {
                    // The text and time are recorded before showing. For example, after a toast at
                    // t=10000 ms, a call at t=12000 has the same text and a gap of 2000, so it is
                    // skipped; at t=13000 the gap is 3000, so it shows again.
                    ToastGuard.lastText = "\u611f\u8c22\u60a8\u7684\u53cd\u9988".toString();
                    ToastGuard.lastTime = System.currentTimeMillis();
                    app.toast.Toasts.show(4,
                            "\u611f\u8c22\u60a8\u7684\u53cd\u9988", null, new Handler(Looper.getMainLooper()));
                }
                break;
            }
            case 14:
            case 17:
            case 18: {
                onError((Throwable) object);
                break;
            }
            case 19: {
                // Returns a boxed Boolean that is true only for a null argument.
                return object == null;
            }
            case 20: {
                // A null argument passes the cast and is returned as null; any other non-String
                // throws.
                String line = (String) object;
                return line;
            }
            case 21: {
                BookBannerViewCreator creator = (BookBannerViewCreator) object;
                // Returns the creator as a Callback when its runtime class implements it,
                // otherwise null; a null argument also yields null because instanceof is false for
                // null.
                return creator instanceof Callback ? (Callback) creator : null;
            }
            case 22: {
                BookBannerViewCreator creator = (BookBannerViewCreator) object;
                // Same narrowing as type 21, but to BaseElement.
                return creator instanceof BaseElement ? (BaseElement) creator : null;
            }
            case 23: {
                return object;
            }
            default: {
                Throwable t = (Throwable) object;
                return null;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Mutates the builder's interceptor list in place. OkHttp runs application interceptors in
     * list order, so the order of the adds is the order of the chain.
     */
    public final void addItem(OkHttpClient.Builder adapter) {
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 12:
            case 13: {
                HeaderInterceptor item = ItemFactory.create();
                adapter.interceptors().add(item);
                return;
            }
            case 6: {
                HeaderInterceptor item = ItemFactory.create();
                java.util.List list = adapter.interceptors();
                list.add(item);
                // Added second, so it runs after the header interceptor on every request.
                list.add(new RequestInterceptor());
                return;
            }
            default: {
                // Only type 16 reaches here through invoke, since every other type that calls
                // addItem is matched above.
                HeaderInterceptor item = ItemFactory.create();
                java.util.List list = adapter.interceptors();
                list.add(item);
                list.add(new EmptyItem());
                return;
            }
        }
    }
}
