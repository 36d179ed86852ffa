/*
 * Wraps the given quick adapter in a new BaseLoadMoreModule, failing fast when the adapter is
 * null, so each call builds a fresh module.
 */
package app.adapter3;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.jvm.internal.Intrinsics;

public abstract class BookBannerViewCreator {
    public static BaseLoadMoreModule createLoadMoreModule(LoadMoreModule loadMoreModule, BaseQuickAdapter baseQuickAdapter) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
