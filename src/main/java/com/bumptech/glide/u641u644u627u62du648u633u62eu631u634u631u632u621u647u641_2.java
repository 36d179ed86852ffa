package com.bumptech.glide;

import app.util.ScreenUnits;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import kotlin.jvm.functions.Function1;

/**
 * More of the app's helpers that the shrinker put under this package.
 */
public final class u641u644u627u62du648u633u62eu631u634u631u632u621u647u641_2 {

    private u641u644u627u62du648u633u62eu631u634u631u632u621u647u641_2() {
    }

    /**
     * dp to px.
     */
    public static float غرع(int dp) {
        return ScreenUnits.dpToPx(dp);
    }

    /**
     * Each value of the source is mapped by fn to an observable whose values are passed on. An answer
     * with a failure code (other than 0 or 200) ends the chain with the server's message instead, as
     * the view models' observer treats it, so the next request runs only after a success.
     */
    @SuppressWarnings("unchecked")
    public static <R> Observable<R> فاخلششيء(Observable<?> source, Function1<?, ?> fn) {
        Function1<Object, Object> mapper = (Function1<Object, Object>) fn;
        return ((Observable<Object>) source).flatMap(value -> {
            if (value instanceof com.selberen.library_network.bean.BaseBean) {
                com.selberen.library_network.bean.BaseBean bean = (com.selberen.library_network.bean.BaseBean) value;
                if (bean.getCode() != 0 && bean.getCode() != 200) {
                    return Observable.error(new app.exception.ServerException(bean.getMsg()));
                }
            }
            return (ObservableSource<R>) mapper.invoke(value);
        });
    }
}
