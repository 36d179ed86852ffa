/*
 * ARouter service contract for starting a download of a book, given the book and its chapter
 * catalog entries.
 */
package com.selberen.library_business.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.selberen.library_business.bean.book.BookChapterCatalogBean;

import java.util.List;

import app.book.model.BookBean;

public interface IBookDownloadProvider extends IProvider {
    void startDownload(BookBean book, List<BookChapterCatalogBean.DataBean> catalogList);
}
