/*
 * Creator that rebuilds a BookBean from a Parcel. It reads four strings, an int, a byte used as a
 * boolean and two more strings, in that fixed order. That order must match the order the bean
 * writes them, or later fields get the wrong values. Any string read back as null becomes an empty
 * string, so the constructor never receives null text.
 */
package com.selberen.library_business.bean.book;

import android.os.Parcel;
import android.os.Parcelable;

import app.book.model.BookBean;

public final class BookBean$CREATOR implements Parcelable.Creator<BookBean> {

            /**
             * The argument is the unused marker the model's CREATOR field passes (null).
             */
            public BookBean$CREATOR(Object marker) {
            }
            @Override // android.os.Parcelable.Creator
            public BookBean createFromParcel(Parcel parcel) {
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
                String readString4 = parcel.readString();
                if (readString4 == null) {
                    readString4 = "";
                }
                int readInt = parcel.readInt();
                // Booleans travel as one byte; any nonzero value reads as true.
                boolean z = parcel.readByte() != 0;
                String readString5 = parcel.readString();
                if (readString5 == null) {
                    readString5 = "";
                }
                String readString6 = parcel.readString();
                // The last string is defaulted inline with the same null-to-empty rule as the
                // others.
                return new BookBean(readString, readString2, readString3, readString4, readInt, z, readString5, readString6 != null ? readString6 : "");
            }

            @Override // android.os.Parcelable.Creator
            public BookBean[] newArray(int i) {
                return new BookBean[i];
            }
        }
