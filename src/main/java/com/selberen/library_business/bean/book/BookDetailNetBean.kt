/*
 * data may be null, so every reader must handle a null book. DataBean implements Parcelable by
 * hand: writeToParcel and the Parcel constructor walk all fifteen properties in declaration order.
 * averageRating is the only var, so it can change after construction while every other property
 * stays fixed.
 */
package com.selberen.library_business.bean.book

import android.os.Parcel
import android.os.Parcelable
import com.selberen.library_network.bean.BaseBean

/**
 * GET /api/getBookInfo/{bookId}: one book under data. DataBean travels between the detail,
 * catalog and comment screens as the "book_detail" extra.
 */
data class BookDetailNetBean(val data: DataBean?) : BaseBean() {

    data class DataBean(
        val id: Int,
        val bookId: Int,
        val bookName: String,
        val author: String,
        val description: String,
        val words: Int,  //字数
        val totalChapters: Int,  //总章节数
        val cover: String,
        val cid: Int,
        val channelId: Int,
        val isVip: Int,
        val updateTime: String,
        val status: Int,
        val rate: String,
        var averageRating: Float
    ) : Parcelable {

        /**
         * Reads follow writeToParcel exactly; the elvis fallbacks keep the non-null String
         * properties non-null even when the parcel holds a null string.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(), parcel.readInt(), parcel.readString() ?: "", parcel.readString() ?: "",
            parcel.readString() ?: "", parcel.readInt(), parcel.readInt(), parcel.readString() ?: "",
            parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString() ?: "",
            parcel.readInt(), parcel.readString() ?: "", parcel.readFloat()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeInt(bookId)
            parcel.writeString(bookName)
            parcel.writeString(author)
            parcel.writeString(description)
            parcel.writeInt(words)
            parcel.writeInt(totalChapters)
            parcel.writeString(cover)
            parcel.writeInt(cid)
            parcel.writeInt(channelId)
            // isVip travels as a plain int here, unlike the catalog bean's boolean byte.
            parcel.writeInt(isVip)
            parcel.writeString(updateTime)
            parcel.writeInt(status)
            parcel.writeString(rate)
            parcel.writeFloat(averageRating)
        }

        override fun describeContents(): Int = 0

        /**
         * A companion named CREATOR gives the class the static CREATOR field Android looks up for
         * Parcelable types.
         */
        companion object CREATOR : Parcelable.Creator<DataBean> {
            override fun createFromParcel(parcel: Parcel): DataBean = DataBean(parcel)
            override fun newArray(size: Int): Array<DataBean?> = arrayOfNulls(size)
        }
    }
}
