/*
 * Forwards one chapter request's results into the emitter of the whole download. Every call on the
 * emitter is made while synchronized on it, since observers for different chapters run on
 * computation threads at once and RxJava requires emitter signals to be serialized. An error from
 * any chapter ends the stream through tryOnError, which drops a later failure instead of reporting
 * it.
 */
package book.download;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

import app.book.model.BookBean;
import app.layout.LayoutUtilsKt;
import logging.AppLogger;

public final class ChapterEmitterObserver implements Observer {

    public final ObservableEmitter emitter;

    public final int index;

    public final List chapters;

    public final BookBean book;

    /** Chapters delivered so far, shared by all the observers of one download. */
    public final AtomicInteger delivered;

    public ChapterEmitterObserver(ObservableEmitter observableEmitter, int i, List list, BookBean bookBean, AtomicInteger delivered) {
        this.emitter = observableEmitter;
        this.index = i;
        this.chapters = list;
        this.book = bookBean;
        this.delivered = delivered;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(final Throwable e) {
        Intrinsics.checkNotNull(e, "e");
        synchronized (this.emitter) {
            this.emitter.tryOnError(e);
        }
    }

    @Override
    public final void onNext(Object o) {
        Intrinsics.checkNotNull(o, "t");
        final ObservableEmitter emitter = this.emitter;
        synchronized (emitter) {
            emitter.onNext((ChapterItem) o);
        }
        // The emitter completes when every chapter has delivered, in whatever order they arrive.
        if (this.delivered.incrementAndGet() == this.chapters.size()) {
            final Object[] array = {LayoutUtilsKt.concat(this.book.bookName, "书籍缓存完成")};
            AppLogger.log(array);
            synchronized (emitter) {
                emitter.onComplete();
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        Intrinsics.checkNotNull(d, "d");
    }
}
