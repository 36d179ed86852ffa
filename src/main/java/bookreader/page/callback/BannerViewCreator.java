/*
 * Abstract base that keeps a view model and a result type for a list callback.
 */
package bookreader.page.callback;

import com.selberen.library_base.mvvm.base.BaseViewModel;

import java.util.List;

import app.lifecycle.MarkerInterface;

/**
 * Receiver of a plain (non-BaseBean) result for BaseViewModel.handleDataObserver. ViewModelObserver
 * handles type 0 (a chapter catalog for the reader) itself and hands every other type's list to
 * onListLoaded.
 */
public abstract class BannerViewCreator implements MarkerInterface {
    public final BaseViewModel viewModel;
    public final int type;

    public BannerViewCreator(BaseViewModel viewModel, int type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    /**
     * Receives the whole loaded list and does nothing unless a subclass, such as
     * BookShelfObserver, overrides it.
     */
    public void onListLoaded(List list) {
    }
}
