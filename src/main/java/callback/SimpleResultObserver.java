/*
 * Both callbacks have empty bodies, so the request's answer and any error are dropped without a
 * trace; kind is stored once in the constructor and never read here.
 */
package callback;

import com.selberen.library_network.bean.BaseBean;

import app.lifecycle.ResultCallback;

/**
 * A result callback for fire-and-forget requests (kind 5: the client-IP report): nothing is
 * read back from the answer, and a failure changes no state.
 */
public final class SimpleResultObserver implements ResultCallback {
    public final int kind;

    public SimpleResultObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onSuccess(BaseBean bean) {
    }
}
