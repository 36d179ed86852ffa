/*
 * Callback with two outcomes: onSuccess receives a BaseBean, onError receives a Throwable.
 */
package app.lifecycle;

import com.selberen.library_network.bean.BaseBean;

public interface ResultCallback {
    void onError(Throwable throwable);

    void onSuccess(BaseBean bean);
}
