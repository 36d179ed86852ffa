package app.tasks;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;


import app.bookshelf.state.UiActionLambda;

/**
 * Base for presenters that build a stream, run it off the main thread and act on its result on the
 * main thread.
 */
public abstract class BasePresenter {

    public final Context context;
    public BasePresenter parent;

    public abstract int getRequestCode();

    public abstract Observable createObservable();

    public abstract void showDialog();

    public BasePresenter(Context context) {
        super();
        Intrinsics.checkNotNull(context, "context");
        this.context = context;
    }

    /**
     * Work runs on the io scheduler and results arrive on the main thread; errors go to
     * onResult(false).
     */
    public final void load() {
        this.createObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(needShow -> onResult((Boolean) needShow),
                        error -> onResult(false));

    }

    /**
     * A presenter whose check says so shows its dialog; otherwise the chain goes on with the next
     * one (parent).
     */
    public final void onResult(Boolean needShow) {
        if (needShow != null && needShow) {
            showDialog();
        } else if (parent != null) {
            parent.load();
        }
    }
}
