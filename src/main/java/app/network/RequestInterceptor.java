package app.network;

import androidx.appcompat.widget.u631u637u62au62au621u62eu630u630u639u621u62fu634_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.chain.InterceptorChain;
import app.collections.EmptyMaps;
import app.collections.MapUtils;
import app.http.Headers;
import app.http.HeadersBuilder;
import app.http.HttpUrl;
import app.http.Interceptor;
import app.http.RequestBody;
import app.http.Response;
import app.internal.HttpUtil;

/**
 * Sends on a rebuilt copy of every request with the same url, method, headers, body and tags.
 */
public final class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(InterceptorChain chain) {
        // 复制原请求的地址、方法、请求体、请求头和标签后重新发出
        u631u637u62au62au621u62eu630u630u639u621u62fu634_2 request = chain.request;
        new LinkedHashMap<>();
        HttpUrl url = (HttpUrl) request.كلتزررح;
        String method = (String) request.فلاحوسخرشرزءهف;
        RequestBody body = (RequestBody) request.تبط;
        Map tags = (Map) request.نكروزفذظزج;
        Map mutableTags;
        if (tags.isEmpty()) {
            mutableTags = new LinkedHashMap<>();
        } else {
            mutableTags = MapUtils.toMutableMap(tags);
        }
        HeadersBuilder headersBuilder = ((Headers) request.غخززب).newBuilder();
        // A null url throws IllegalStateException, so no request goes down the chain without one.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        Headers headers = headersBuilder.build();
        byte[] bytes = HttpUtil.BYTES;
        Map tagsCopy;
        // Empty tags share EmptyMaps.EMPTY; otherwise an unmodifiable copy is used, so later
        // changes to mutableTags never reach the sent request.
        if (mutableTags.isEmpty()) {
            tagsCopy = EmptyMaps.EMPTY;
        } else {
            tagsCopy = Collections.unmodifiableMap(new LinkedHashMap<>(mutableTags));
        }
        return chain.proceed(new u631u637u62au62au621u62eu630u630u639u621u62fu634_2(url, method, headers, body, tagsCopy));
    }

}
