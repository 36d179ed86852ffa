/*
 * Subscribes to a call and sorts each answer's code into success or error for a ResultCallback.
 */
package rx;

import com.selberen.library_network.bean.BaseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.exception.CollectionException;
import app.exception.ServerException;
import app.lifecycle.ResultCallback;

/**
 * Runs a call outside a view model: on io, answered on the main thread, codes read as the view
 * models read them (0 or 200 success, 10000 CollectionException, else ServerException).
 */
public final class ObservableHelper {
    private ObservableHelper() {
    }

    public static void subscribe(Observable<? extends BaseBean> observable, final ResultCallback callback) {
        // The request runs on the io scheduler, and both callbacks run on the main thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            int code = bean.getCode();
            // Code 0 or 200 goes to onSuccess. Code 10000 becomes a CollectionException, and any
            // other code, e.g. 500, becomes a ServerException; each exception carries the server's
            // message.
            if (code == 0 || code == 200) {
                callback.onSuccess(bean);
            } else if (code == 10000) {
                callback.onError(new CollectionException(bean.getMsg()));
            } else {
                callback.onError(new ServerException(bean.getMsg()));
            }
        }, callback::onError);
    }
}
