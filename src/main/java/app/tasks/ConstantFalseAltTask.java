/*
 * Presenter task with request code 998 whose observable emits a single false and completes, and
 * whose showDialog does nothing.
 */
package app.tasks;

import android.content.Context;

import io.reactivex.Observable;

public final class ConstantFalseAltTask extends BasePresenter {

    public ConstantFalseAltTask(Context context) {
        super(context);
    }

    @Override
    public int getRequestCode() {
        return 998;
    }

    @Override
    public Observable<Boolean> createObservable() {
        Observable<Boolean> observable = Observable.just(false);
        return observable;
    }

    @Override
    public void showDialog() {

    }
}
