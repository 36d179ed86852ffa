/*
 * Passes the view model and type unchanged to BannerViewCreator, which does all the work; this
 * class adds no behaviour.
 */
package reader;

import com.selberen.library_base.mvvm.base.BaseViewModel;

import bookreader.page.callback.BannerViewCreator;

/**
 * The reader's receiver of a downloaded book's catalog (type 0): ViewModelObserver publishes the
 * chapters to the BookReadViewModel given here.
 */
public final class BookChapterCatalogObserver extends BannerViewCreator {

    public BookChapterCatalogObserver(BaseViewModel viewModel, int type) {
        super(viewModel, type);
    }
}
