/*
 * Presenter task with request code 997 whose observable emits one false value and completes, while
 * showDialog has an empty body.
 */
package app.tasks;

import android.content.Context;

import io.reactivex.Observable;

public final class ConstantFalseTask extends BasePresenter {

    public ConstantFalseTask(Context context) {
        super(context);
    }

    @Override
    public int getRequestCode() {
        return 997;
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
