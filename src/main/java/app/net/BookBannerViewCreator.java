/*
 * Holds the endpoint URI, context, user-info and edit-buffer collaborators, and builds the HTTP
 * client for that endpoint. The constructor sets up a FragmentManager2 builder with no redirects
 * and no retry on connection failure. It also sets a verifier bound to the URI's host, 60-second
 * connect, read and write timeouts, and a dispatcher capped at five requests, then wraps the
 * builder in a LambdaDispatcher. A shared static pool of five threads uses factory mode 1.
 */
package app.net;

import android.content.Context;

import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.http.UploadJob;
import app.http.FragmentManager2;
import app.http.LambdaDispatcher;

import kotlin.jvm.internal.Intrinsics;

import app.mine.userinfo.UserInfoViewModelBase;

public final class BookBannerViewCreator {
    public BookBannerViewCreator(Context context, URI uri, UserInfoViewModelBase userInfoBridge, app.editing.EditBuffer editBuffer) {
        this.context = context;
        this.uri = uri;
        this.userInfoBridge = userInfoBridge;
        this.editBuffer = editBuffer;
        // The host is read once, so later changes to the volatile uri do not reach the verifier.
        String host = this.uri.getHost();
        editBuffer.getClass();
        FragmentManager2 builder = new FragmentManager2();
        builder.followRedirects = false;
        builder.followSslRedirects = false;
        builder.retryOnConnectionFailure = false;
        AppUtils hostnameVerifier = new AppUtils(host);
        // AppUtils does not override equals, so a fresh instance never equals the builder's
        // verifier and the proxy is always cleared.
        if (!Intrinsics.areEqual(hostnameVerifier, builder.hostnameVerifier)) {
            builder.proxy = null;
        }
        builder.hostnameVerifier = hostnameVerifier;
        UploadJob defaultMaxRequests = new UploadJob();
        synchronized(defaultMaxRequests) {
            defaultMaxRequests.maxRequests = 5;
        }
        defaultMaxRequests.promoteCalls();

        long callTimeoutMs = 60000L;
        TimeUnit callTimeUnit = TimeUnit.MILLISECONDS;
        Intrinsics.checkNotNull(callTimeUnit, "unit");
        builder.connectTimeout = app.timeout.BookCollectionAdapter.of(callTimeoutMs, callTimeUnit);
        builder.readTimeout = app.timeout.BookCollectionAdapter.of(callTimeoutMs, callTimeUnit);
        builder.writeTimeout = app.timeout.BookCollectionAdapter.of(callTimeoutMs, callTimeUnit);
        builder.dispatcher = defaultMaxRequests;
        // This assigns the same value the field initializer already gave, 2.
        maxRetries = 2;
        this.dispatcher = new LambdaDispatcher(builder);
    }

    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(5, new ActivityVipRechargeBinding(1));
    public final LambdaDispatcher dispatcher;
    public volatile URI uri;
    public final app.bridge.UserInfoBridge userInfoBridge;
    public final app.editing.EditBuffer editBuffer;
    public final Context context;
    public int maxRetries = 2;
}
