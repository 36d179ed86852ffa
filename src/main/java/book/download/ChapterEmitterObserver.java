package book.download;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.book.model.BookBean;
import app.layout.LayoutUtilsKt;
import logging.AppLogger;

/**
 * One per chapter source, forwarding its mapped item into the emitter shared by all chapters.
 */
public final class ChapterEmitterObserver implements Observer {

    public final ObservableEmitter emitter;

    public final int index;

    public final List chapters;

    public final BookBean book;

    public ChapterEmitterObserver(ObservableEmitter observableEmitter, int i, List list, BookBean bookBean) {
        this.emitter = observableEmitter;
        this.index = i;
        this.chapters = list;
        this.book = bookBean;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(final Throwable e) {
        Intrinsics.checkNotNull(e, "e");
        // An error from any single chapter ends the shared stream.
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
        // The emitter completes when the last index delivers, whether or not the earlier indices
        // have already delivered.
        if (this.index == this.chapters.size() - 1) {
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
