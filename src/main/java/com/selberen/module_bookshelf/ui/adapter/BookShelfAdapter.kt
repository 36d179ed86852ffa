/*
 * Binds BookBean items into bookshelf rows through data binding, showing the name, cover, reading
 * progress label, download badge and, in manage mode, a checkbox. mIsManage is shared by every
 * row, so setIsManage changes it and rebinds the whole list. Checkbox changes go through
 * setSelectItem, which stores the selection on the item itself and tells the listener. The generic
 * DB is cast to BookshelfItemBookshelfBinding in convert, so the adapter only works with that
 * binding type.
 */
package com.selberen.module_bookshelf.ui.adapter

import android.view.View

import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selberen.module_bookshelf.R
import com.selberen.module_bookshelf.databinding.BookshelfItemBookshelfBinding

import download.DownloadStatus

import format.NumberFormatter

import app.book.model.BookBean


import util.AppUtils

/**
 * @desc 书架列表 Adapter
 */
class BookShelfAdapter<DB : ViewDataBinding>(
    data: MutableList<BookBean>,
    var mIsManage: Boolean,
    val mListener: IOnBookShelfItemCheckListener
) :
    BaseQuickAdapter<BookBean, BaseDataBindingHolder<DB>>(
        R.layout.bookshelf_item_bookshelf,
        data
    ) {

    /** 设置管理模式 */
    fun setIsManage(isManage: Boolean) {
        mIsManage = isManage
        // A full refresh is needed because each row reads mIsManage only while being bound in
        // convert.
        notifyDataSetChanged()
    }

    /** 设置选中项 */
    fun setSelectItem(item: BookBean, select: Boolean) {
        // Selection is kept on the BookBean rather than the view, so it survives row recycling and
        // rebinding.
        item.isSelect = select
        mListener.onBookShelfItemCheck(select)
    }


    override fun convert(holder: BaseDataBindingHolder<DB>, item: BookBean) {
        val dataBinding = holder.dataBinding as BookshelfItemBookshelfBinding

        // 书籍名称
        dataBinding.bookNameView.text = item.bookName

        // 封面
        val bookCover: String? = item.bookCover
        // A null or blank cover skips the Glide load entirely.
        if (!(bookCover == null || bookCover.isBlank())) {
            Glide
                .with(dataBinding.bookshelfIvThumb.context)
                .load(bookCover)
                .centerCrop()
                .into(dataBinding.bookshelfIvThumb)
        }

        // 阅读进度
        val readProgress: Float = item.readProgress
        // Example: 0 shows "未读", 42.5 shows "读到" with "42.50%" from the "0.00" pattern, and 100 or
        // more shows "已读完".
        if (readProgress > 0) {
            if (readProgress >= 100) {
                with(dataBinding.bookshelfTvReadStatus) {
                    text = "已读完"
                }
                dataBinding.bookshelfTvProgress.text = ""
            } else {
                with(dataBinding.bookshelfTvReadStatus) {
                    text = "读到"
                }
                dataBinding.bookshelfTvProgress.text = "${
                    NumberFormatter.format(
                        item.readProgress,
                        "0.00", false
                    )
                }%"
            }
        } else {
            dataBinding.bookshelfTvReadStatus.text = "未读"
            dataBinding.bookshelfTvProgress.text = ""
        }

        // 下载状态
        val downloadStatus: DownloadStatus? = item.downloadStatus
        // A null status is not NO_DOWNLOAD, so the container is shown, but neither text branch
        // below sets its label.
        if (downloadStatus == DownloadStatus.NO_DOWNLOAD) {
            dataBinding.bookshelfDownloadContainer.visibility = View.GONE
        } else {
            dataBinding.bookshelfDownloadContainer.visibility = View.VISIBLE
            if (downloadStatus == DownloadStatus.DOWNLOADING) {
                dataBinding.bookshelfTvDownloadStatus.text = "缓存中"
            } else if (downloadStatus == DownloadStatus.DOWNLOADED) {
                dataBinding.bookshelfTvDownloadStatus.text = "已缓存"
            }
        }

        // 管理模式下显示复选框
        AppUtils.setVisible(
            mIsManage,
            dataBinding.bookshelfCheckBox
        )

        // Checked state is applied only in manage mode, where the checkbox is visible.
        if (mIsManage) {
            dataBinding.bookshelfCheckBox.setIsCheck(item.isSelect)
        }

        // The listener is re-set on every bind so it refers to the item now shown in this recycled
        // holder.
        dataBinding.bookshelfCheckBox.setOnCheckListener { check: Boolean ->
            setSelectItem(item, check)
        }
    }


    /** 选中 */
    interface IOnBookShelfItemCheckListener {
        /**
         * 回调
         * @param check 是否选中
         */
        fun onBookShelfItemCheck(check: Boolean)
    }
}
