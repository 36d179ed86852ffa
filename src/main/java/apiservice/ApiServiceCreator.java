package apiservice;

import AppContext.GridConfig;

import app.feedback.FeedbackAction;
import app.network.api.BookApi;
import app.network.api.TaskApi;

import com.prirevio.read.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the app's Retrofit services on one base URL: the system property app.baseUrl when set, else the
 * string resource api_base_url. Each service's OkHttp client gets its interceptors from a FeedbackAction.
 */
public final class ApiServiceCreator extends Lambda implements Function0 {
    public static final ApiServiceCreator BOOK_API = new ApiServiceCreator(BookApi.class, FeedbackAction.ACTION_12);
    public static final ApiServiceCreator TASK_API = new ApiServiceCreator(TaskApi.class, FeedbackAction.ACTION_13);

    private final Class<?> service;
    private final FeedbackAction clientConfig;

    public ApiServiceCreator(Class<?> service, FeedbackAction clientConfig) {
        super(0);
        this.service = service;
        this.clientConfig = clientConfig;
    }

    public static String baseUrl() {
        return System.getProperty("app.baseUrl", GridConfig.application.getString(R.string.api_base_url));
    }

    public static <T> T create(Class<T> service, FeedbackAction clientConfig) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        clientConfig.addItem(client);
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    @Override
    public Object invoke() {
        return create(service, clientConfig);
    }
}
