/*
 * Merges a list of per-chapter request observables into one stream. When subscribed, it subscribes
 * to every request, each on the single scheduler and observed on the computation scheduler, maps
 * each result to a ChapterItem using the request's list position, and forwards items to the one
 * emitter. A counter shared by all observers of that subscription lets the last delivery complete
 * the stream.
 */
package book.download;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

import app.book.model.BookBean;
import ui.compat.BookProgress;

public final class ChapterDownloader implements ObservableOnSubscribe {

    public final List observables;

    public final BookProgress progress;

    public final BookBean book;

    public ChapterDownloader(ArrayList arrayList, BookProgress bookProgress, BookBean bookBean) {
        this.observables = arrayList;
        this.progress = bookProgress;
        this.book = bookBean;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        final List list = this.observables;
        Intrinsics.checkNotNull(list, "$list");
        final BookProgress progress = this.progress;
        Intrinsics.checkNotNull(progress, "$start");
        final BookBean book = this.book;
        Intrinsics.checkNotNull(book, "$book");
        Intrinsics.checkNotNull(observableEmitter, "it");
        // Created per subscribe call, so each new subscription starts counting from zero.
        AtomicInteger delivered = new AtomicInteger();
        for (int i = 0, size = list.size(); i < size; i++) {
            ((Observable) list.get(i)).subscribeOn(Schedulers.single()).observeOn(Schedulers.computation()).map(new ChapterMapper(i, progress)).subscribe(new ChapterEmitterObserver(observableEmitter, i, list, book, delivered));
        }
    }
}
