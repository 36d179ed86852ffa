/*
 * Each chapter is a DataBean that implements Parcelable by hand, so catalog entries can be put in
 * intents and bundles. Its fields have getters and no setters.
 */
package com.selberen.library_business.bean.book;

import android.os.Parcel;
import android.os.Parcelable;

import com.selberen.library_network.bean.BaseListDataBean;

/**
 * GET /api/getChapterByBookid/{bookId}: the chapters of a book, in reading order. The same shape
 * is written to a downloaded book's chapter.json.
 */
public class BookChapterCatalogBean extends BaseListDataBean<BookChapterCatalogBean.DataBean> {

    public static class DataBean implements Parcelable {
        private int id;
        private int bookId;
        private int chapterId;
        private String chapterTitle;
        private boolean isVip;
        private int words;
        private int displayOrder;
        private String updateTime;

        public DataBean() {
        }

        /**
         * Arguments come in the order words, displayOrder, isVip, unlike both the field list and
         * the parcel order, so positional callers must follow this signature.
         */
        public DataBean(int id, int bookId, int chapterId, String chapterTitle, int words, int displayOrder, boolean isVip, String updateTime) {
            this.id = id;
            this.bookId = bookId;
            this.chapterId = chapterId;
            this.chapterTitle = chapterTitle;
            this.words = words;
            this.displayOrder = displayOrder;
            this.isVip = isVip;
            this.updateTime = updateTime;
        }

        /**
         * Reads must mirror writeToParcel step for step: id, bookId, chapterId, chapterTitle,
         * isVip, words, displayOrder, updateTime; moving one field in only one place shifts every
         * later value.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            bookId = in.readInt();
            chapterId = in.readInt();
            chapterTitle = in.readString();
            // isVip rides as a single byte, 1 or 0, and any non-zero byte reads back as true.
            isVip = in.readByte() != 0;
            words = in.readInt();
            displayOrder = in.readInt();
            updateTime = in.readString();
        }

        /**
         * Android finds this static CREATOR field to rebuild DataBean objects and arrays from a
         * parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(bookId);
            dest.writeInt(chapterId);
            // writeString takes null and readString gives null back, so a null title or updateTime
            // survives the round trip.
            dest.writeString(chapterTitle);
            dest.writeByte((byte) (isVip ? 1 : 0));
            dest.writeInt(words);
            dest.writeInt(displayOrder);
            dest.writeString(updateTime);
        }

        @Override
        public int describeContents() {
            // 0 says the parcel holds no file descriptors.
            return 0;
        }

        public int getId() {
            return id;
        }

        public int getBookId() {
            return bookId;
        }

        public int getChapterId() {
            return chapterId;
        }

        public String getChapterTitle() {
            return chapterTitle;
        }

        public boolean isVip() {
            return isVip;
        }

        public int getWords() {
            return words;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
