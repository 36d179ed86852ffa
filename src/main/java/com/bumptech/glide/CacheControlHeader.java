/*
 * A static pass-through: source and fn go unchanged to ServerChain.flatMap, and its Observable of
 * BaseBean is returned as is, so both names behave alike.
 */
package com.bumptech.glide;

import app.rx.ServerChain;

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
        return ServerChain.flatMap(source, fn);
    }
}
