/*
 * Writes a loaded chapter's text and a success flag into the reader view model's LiveData, or only
 * a failure flag on error.
 */
package reader;

import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_bookreader.bean.book.BookChapterContentDataBean;
import com.selberen.module_bookreader.ui.activity.reader.BookReadViewModel;

import app.lifecycle.ResultCallback;

/**
 * Receives a chapter's text (from the disk cache, then from the network) and hands it to the
 * reader through chapterContent; chapterContentState tells whether the last load succeeded.
 */
public final class ChapterContentObserver implements ResultCallback {

    public final BookReadViewModel viewModel;

    public ChapterContentObserver(BookReadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BaseBean bean) {
        // The content is set before the state, so an observer of the true state already finds the
        // new text.
        viewModel.getChapterContent().setValue(((BookChapterContentDataBean) bean).getData().getContent());
        viewModel.getChapterContentState().setValue(true);
    }

    @Override
    public void onError(Throwable throwable) {
        // The previous content is left in place; only the state turns false.
        viewModel.getChapterContentState().setValue(false);
    }
}
