/*
 * Turns one chapter-content response into a ChapterItem, taking id and text from the response data
 * and deriving the sequence from the request's list position and the progress value.
 */
package book.download;

import com.selberen.module_bookreader.bean.book.BookChapterContentDataBean;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import ui.compat.BookProgress;

public final class ChapterMapper implements Function {

    public final int index;

    /**
     * Only value is read, at apply time, so changing it later shifts subsequent sequences.
     */
    public final BookProgress progress;

    public ChapterMapper(final int i, final BookProgress bookProgress) {
        this.index = i;
        this.progress = bookProgress;
    }

    @Override
    public final Object apply(final Object o) {
        Intrinsics.checkNotNull(o, "t");
        // Sequence is index + 1 + value (the first queued chapter): index 2 from value 5 gives 8.
        return new ChapterItem(index + 1 + progress.value, ((BookChapterContentDataBean) o).getData().getChapterId(), ((BookChapterContentDataBean) o).getData().getContent());
    }
}
