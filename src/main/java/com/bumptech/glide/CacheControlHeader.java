package com.bumptech.glide;

import com.selberen.library_network.bean.BaseBean;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;

/**
 * The flatMap helper under the name the task view model uses.
 */
public final class CacheControlHeader {

    private CacheControlHeader() {
    }

    public static Observable<BaseBean> networkTypeName(Observable<?> source, Function1<?, ?> fn) {
        return u641u644u627u62du648u633u62eu631u634u631u632u621u647u641_2.فاخلششيء(source, fn);
    }
}
