/*
 * Holds a lazily created NetworkApi; kotlin's lazy runs the ApiServiceCreator initializer at most
 * once, on the first read of its value.
 */
package bookapi;

import apiservice.ApiServiceCreator;
import app.feedback.FeedbackAction;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class NetworkApiHolder {
    // Created on first use, on the same base URL and client set-up as BookApi.
    public static final Lazy api = LazyKt.lazy(new ApiServiceCreator(NetworkApi.class, FeedbackAction.ACTION_12));
}
