/*
 * Sends user feedback to the server as a JSON body and hands back the API's Observable of the
 * response.
 */
package com.selberen.module_mine.ui.activity.feedback;

import com.selberen.library_network.bean.BaseBean;

import io.reactivex.Observable;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import app.loadmore.ObservableFactory;
import app.network.ApiHolder;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackRepository extends ObservableFactory {
    public static final int $stable = 0;

    /**
     * Wraps the text as {"feedback": content} and posts it as application/json. Any exception,
     * including a checked JSONException from put, leaves unchanged through rethrow without a
     * throws clause.
     */
    public Observable<BaseBean> commitFeedback(String content) {
        try {
            // A null content fails here, before any request is built.
            Intrinsics.checkNotNullParameter(content, "content");
            JSONObject body = new JSONObject();
            body.put("feedback", content);
            return ApiHolder.getApi().addFeedback(RequestBody.create(body.toString(), MediaType.get("application/json")));
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only tells the compiler this path
            // ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
