package app.network.api;

import apiservice.ApiServiceCreator;
import app.util.exception.u634u62bu639_2;

public abstract class TaskApiProvider {
    public static final u634u62bu639_2 lazyApi =
            new u634u62bu639_2(
                    ApiServiceCreator.TASK_API
            );

    /**
     * Each call casts the held value, so anything but a TaskApi throws ClassCastException.
     */
    public static TaskApi getApi() {
        return (TaskApi) lazyApi.getValue();
    }
}
