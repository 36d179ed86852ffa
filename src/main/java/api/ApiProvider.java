/*
 * apiService is a Kotlin Lazy. The first value call runs ApiServiceCreator to build the
 * ApiService, and later calls return that same instance.
 */
package api;

import apiservice.ApiServiceCreator;
import app.feedback.FeedbackAction;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the category API, created on first use.
 */
public abstract class ApiProvider {
    public static final Lazy apiService = LazyKt.lazy(new ApiServiceCreator(ApiService.class, FeedbackAction.ACTION_5));
}
