/*
 * A Kotlin Function0 that builds a Retrofit service when invoked, so it can be handed to lazy
 * holders. The static create helper does the same work directly. Both paths resolve the base URL
 * at call time and pass the URL, the service interface and the client configuration to ApiFactory.
 */
package apiservice;

import AppContext.GridConfig;

import app.feedback.FeedbackAction;
import app.invoke.InvokeMode;

import com.prirevio.read.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import factory.ApiFactory;

/**
 * Creates the app's Retrofit services on one base URL: the system property app.baseUrl when set, else the
 * string resource api_base_url, through factory.ApiFactory. BOOK_API and TASK_API are app.invoke.InvokeMode's.
 */
public final class ApiServiceCreator extends Lambda implements Function0 {
    public static final Function0 BOOK_API = InvokeMode.MODE_ATTRIBUTE;
    public static final Function0 TASK_API = InvokeMode.MODE_ARRAY;

    private final Class<?> service;
    private final FeedbackAction clientConfig;

    public ApiServiceCreator(Class<?> service, FeedbackAction clientConfig) {
        super(0);
        this.service = service;
        this.clientConfig = clientConfig;
    }

    public static String baseUrl() {
        // The resource is read even when the property is set, so GridConfig.application must
        // already be assigned, or this throws NullPointerException.
        return System.getProperty("app.baseUrl", GridConfig.application.getString(R.string.api_base_url));
    }

    public static <T> T create(Class<T> service, FeedbackAction clientConfig) {
        return ApiFactory.create(baseUrl(), service, clientConfig);
    }

    @Override
    public Object invoke() {
        return create(service, clientConfig);
    }
}
