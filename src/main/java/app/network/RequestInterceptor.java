/*
 * Rebuilds each outgoing request from its url, method, headers, body and tags, then passes the new
 * Request down the chain and returns its response. Headers keep the same entries, and the tags are
 * copied as described below.
 */
package app.network;

import okhttp3.Request;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor.Chain;
import kotlin.collections.MapsKt;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

public final class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
        // 复制原请求的地址、方法、请求体、请求头和标签后重新发出
        Request request = chain.request();
        new LinkedHashMap<>();
        HttpUrl url = (HttpUrl) request.url();
        String method = (String) request.method();
        RequestBody body = (RequestBody) request.body();
        Map tags = (Map) request.getTags$okhttp();
        Map mutableTags;
        // Tags are copied into a mutable map; an empty tag map gets a fresh LinkedHashMap instead.
        if (tags.isEmpty()) {
            mutableTags = new LinkedHashMap<>();
        } else {
            mutableTags = MapsKt.toMutableMap(tags);
        }
        // Headers go through a builder, so the new request gets its own Headers object with the
        // same entries.
        Headers.Builder headersBuilder = ((Headers) request.headers()).newBuilder();
        // A null url stops the rebuild with IllegalStateException before any new request is made.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        Headers headers = headersBuilder.build();
        byte[] bytes = Util.EMPTY_BYTE_ARRAY;
        Map tagsCopy;
        // Empty tags share MapsKt.emptyMap(); otherwise an unmodifiable copy is used, so later
        // changes to mutableTags never reach the sent request.
        if (mutableTags.isEmpty()) {
            tagsCopy = MapsKt.emptyMap();
        } else {
            tagsCopy = Collections.unmodifiableMap(new LinkedHashMap<>(mutableTags));
        }
        return chain.proceed(new Request(url, method, headers, body, tagsCopy));
    }

}
