/*
 * Writes whatever list arrives straight into the view model's history LiveData, casting the
 * inherited viewModel back to BrowseHistoryViewModel.
 */
package com.selberen.module_mine.ui.activity.browse_history;

import java.util.List;

import bookreader.page.callback.BannerViewCreator;

/**
 * Takes the browse-history list the repository read from the database (type 3) and publishes it.
 */
public final class BrowseHistoryListObserver extends BannerViewCreator {

    public BrowseHistoryListObserver(BrowseHistoryViewModel viewModel, int type) {
        super(viewModel, type);
    }

    /**
     * setValue requires the main thread.
     */
    @Override
    public void onListLoaded(List list) {
        ((BrowseHistoryViewModel) viewModel).getHistoryList().setValue(list);
    }
}
