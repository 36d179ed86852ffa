/*
 * Creates a new service proxy on every call. A fresh OkHttp builder is handed to clientConfig to
 * add its parts, and is then built into a Retrofit instance that parses bodies with Gson and
 * returns RxJava 2 types. Retrofit rejects a base URL whose path does not end in a slash.
 */
package factory;

import app.feedback.FeedbackAction;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds a Retrofit service on a base URL; its OkHttp client gets its interceptors from a FeedbackAction. */
public final class ApiFactory {
    public static <T> T create(String baseUrl, Class<T> service, FeedbackAction clientConfig) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // This must run before client.build(), because anything added to the builder after that
        // would not reach this client.
        clientConfig.addItem(client);
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
