/*
 * Static helpers: a dp conversion passed straight to ScreenUnits, and a flatMap that checks each
 * BaseBean's code before the next step runs.
 */
package app.rx;

import app.util.ScreenUnits;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import kotlin.jvm.functions.Function1;

/**
 * The server request chain that stops on a failure code, and a dp helper.
 */
public final class ServerChain {

    private ServerChain() {
    }

    /**
     * dp to px.
     */
    public static float dpToPx(int dp) {
        return ScreenUnits.dpToPx(dp);
    }

    /**
     * Each value of the source is mapped by fn to an observable whose values are passed on. An answer
     * with a failure code (other than 0 or 200) ends the chain with the server's message instead, as
     * the view models' observer treats it, so the next request runs only after a success.
     */
    @SuppressWarnings("unchecked")
    public static <R> Observable<R> flatMap(Observable<?> source, Function1<?, ?> fn) {
        // fn must take any value of source and return an ObservableSource, or the casts fail at
        // runtime.
        Function1<Object, Object> mapper = (Function1<Object, Object>) fn;
        return ((Observable<Object>) source).flatMap(value -> {
            // Values that are not BaseBean skip the check and go straight to the mapper.
            if (value instanceof com.selberen.library_network.bean.BaseBean) {
                com.selberen.library_network.bean.BaseBean bean = (com.selberen.library_network.bean.BaseBean) value;
                // Code 500 gives an error; code 0 or 200 goes on to the mapper.
                if (bean.getCode() != 0 && bean.getCode() != 200) {
                    return Observable.error(new app.exception.ServerException(bean.getMsg()));
                }
            }
            return (ObservableSource<R>) mapper.invoke(value);
        });
    }
}
