/*
 * Wraps a recycler view and a load-more module in a Runnable whose run passes both to one of two
 * static BaseLoadMoreModule methods, picked by a mode fixed at construction.
 */
package app.adapter3;

import androidx.recyclerview.widget.u634_2;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

public final class LoadMoreRunnable implements Runnable {
    /**
     * Set only by the constructors: 1 when the view is the first argument, 0 when the module is.
     */
    public final int mode;
    public final u634_2 recyclerView;
    public final BaseLoadMoreModule loadMoreModule;

    public LoadMoreRunnable(u634_2 recyclerView, BaseLoadMoreModule baseLoadMoreModule) {
        this.mode = 1;
        this.recyclerView = recyclerView;
        this.loadMoreModule = baseLoadMoreModule;
    }

    public LoadMoreRunnable(BaseLoadMoreModule baseLoadMoreModule, u634_2 recyclerView) {
        this.mode = 0;
        this.loadMoreModule = baseLoadMoreModule;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        int i = this.mode;
        u634_2 recyclerView = this.recyclerView;
        BaseLoadMoreModule baseLoadMoreModule = this.loadMoreModule;
        // Mode 0 goes to the first static method and any other value, so 1, to the second; both
        // get the same view and module.
        switch (i) {
            case 0:
                BaseLoadMoreModule.فلاحوسخرشرزءهف(recyclerView, baseLoadMoreModule);
                return;
            default:
                BaseLoadMoreModule.كلتزررح(recyclerView, baseLoadMoreModule);
                return;
        }
    }
}
