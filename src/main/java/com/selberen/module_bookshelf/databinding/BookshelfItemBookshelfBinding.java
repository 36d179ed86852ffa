/*
 * Holds no logic: the constructor hands its three arguments unchanged to ViewDataBinding, and
 * nothing here assigns the seven view fields, so they are null until set from outside.
 */
package com.selberen.module_bookshelf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomCheckBox;
import com.selberen.library_common.ui.view.CustomContainerLayout;

/**
 * One book of the shelf grid (layout bookshelf_item_bookshelf), under the names BookShelfAdapter
 * uses; the concrete binding fills them.
 */
public abstract class BookshelfItemBookshelfBinding extends ViewDataBinding {
    public CustomCheckBox bookshelfCheckBox;
    public CustomContainerLayout bookshelfDownloadContainer;
    public ImageView bookshelfIvThumb;
    public TextView bookNameView;
    public TextView bookshelfTvReadStatus;
    public TextView bookshelfTvProgress;
    public TextView bookshelfTvDownloadStatus;

    /**
     * localFieldCount is the number of observable variables the base class tracks for this layout.
     */
    protected BookshelfItemBookshelfBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
