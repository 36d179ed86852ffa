/*
 * Creator that rebuilds a BookDetailBean from a Parcel. It reads, in this order: three strings, a
 * boolean byte, five strings, two ints, a string, four more ints and a float. The bean must write
 * its fields in exactly that sequence for each value to land in the right constructor argument.
 * Every string read as null is replaced with an empty string; the numbers and the boolean are
 * passed through unchanged.
 */
package com.selberen.library_business.bean.book;

import android.os.Parcel;
import android.os.Parcelable;

import app.book.model.BookDetailBean;

public final class BookDetailBean$CREATOR implements Parcelable.Creator<BookDetailBean> {

            /**
             * The argument is the unused marker the model's CREATOR field passes (null).
             */
            public BookDetailBean$CREATOR(Object marker) {
            }
            @Override // android.os.Parcelable.Creator
            public BookDetailBean createFromParcel(Parcel parcel) {
                String readString = parcel.readString();
                if (readString == null) {
                    readString = "";
                }
                String readString2 = parcel.readString();
                if (readString2 == null) {
                    readString2 = "";
                }
                String readString3 = parcel.readString();
                if (readString3 == null) {
                    readString3 = "";
                }
                // The fourth value is a single byte; nonzero means true.
                boolean z = parcel.readByte() != 0;
                String readString4 = parcel.readString();
                if (readString4 == null) {
                    readString4 = "";
                }
                String readString5 = parcel.readString();
                if (readString5 == null) {
                    readString5 = "";
                }
                String readString6 = parcel.readString();
                if (readString6 == null) {
                    readString6 = "";
                }
                String readString7 = parcel.readString();
                if (readString7 == null) {
                    readString7 = "";
                }
                String readString8 = parcel.readString();
                if (readString8 == null) {
                    readString8 = "";
                }
                int readInt = parcel.readInt();
                int readInt2 = parcel.readInt();
                String readString9 = parcel.readString();
                // The last four ints and the float are read inside the argument list. Java
                // evaluates arguments left to right, so they are consumed after readString9 in the
                // order written; reordering these arguments changes which parcel value each
                // parameter receives.
                return new BookDetailBean(readString, readString2, readString3, z, readString4, readString5, readString6, readString7, readString8, readInt, readInt2, readString9 != null ? readString9 : "", parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readFloat());
            }

            @Override // android.os.Parcelable.Creator
            public BookDetailBean[] newArray(int i) {
                return new BookDetailBean[i];
            }
        }
