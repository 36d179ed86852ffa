/*
 * Lazily builds the TaskApi from ApiServiceCreator.TASK_API on the first getApi call and returns
 * that same instance afterwards.
 */
package app.network.api;

import apiservice.ApiServiceCreator;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class TaskApiProvider {
    public static final Lazy lazyApi =
            LazyKt.lazy(
                    ApiServiceCreator.TASK_API
            );

    public static TaskApi getApi() {
        return (TaskApi) lazyApi.getValue();
    }
}
