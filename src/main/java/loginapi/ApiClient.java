/*
 * Lazily creates the login ApiService once, on first access, through ApiServiceCreator with the
 * login FeedbackAction.
 */
package loginapi;

import apiservice.ApiServiceCreator;

import app.feedback.FeedbackAction;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the login ApiService, created on first access.
 */
public abstract class ApiClient {

    public static final Lazy apiServiceLazy = LazyKt.lazy(() -> ApiServiceCreator.create(ApiService.class, FeedbackAction.ACTION_5));
}
