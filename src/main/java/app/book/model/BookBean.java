/*
 * Holds one book's identity, display text, word count and file locations, and passes them between
 * Android components as a Parcelable. The eight constructor values drive toString, hashCode,
 * equals and writeToParcel. Two beans with the same eight values therefore compare equal and hash
 * alike even when their shelf grid state differs. Accessors such as getCover, getWords and
 * setChecked are alternate names over the same public fields.
 */
package app.book.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selberen.library_business.bean.book.BookBean$CREATOR;

import kotlin.jvm.internal.Intrinsics;

public final class BookBean implements Parcelable {
    public static final BookBean$CREATOR CREATOR = new BookBean$CREATOR(null);
    public String bookId;//唯一标识
    public String bookName;//书名称
    public String author;//作者
    public String thumb;//封面
    public int textCount;//字数
    public boolean isFromSDCard;//是否来自SDcard
    public final String path;//路径
    public final String fontPath;//字体路径
    // Shelf grid state, not parcelled: selected in manage mode, read percentage, download state.
    public boolean isSelect;
    public float readProgress;
    public download.DownloadStatus downloadStatus;

    /**
     * Fills every text field with a non-null blank so the main constructor's null checks pass; the
     * word count starts at 0 and the SD-card flag starts off.
     */
    public BookBean() {
        this("", "", "", "", 0, false, "", "");
    }

    /**
     * Throws a NullPointerException naming the argument when any text value is null; the count and
     * the flag are primitives and go unchecked.
     */
    public BookBean(String id, String bookName, String author, String thumb, int textCount, boolean isFromSDCard, String path, String fontPath) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(thumb, "thumb");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(fontPath, "fontPath");
        this.bookId = id;
        this.bookName = bookName;
        this.author = author;
        this.thumb = thumb;
        this.textCount = textCount;
        this.isFromSDCard = isFromSDCard;
        this.path = path;
        this.fontPath = fontPath;
    }

    public final void setBookId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        bookId = value;
    }

    public final void setBookName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        bookName = value;
    }

    public final void setAuthor(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.author = value;
    }

    public final void setThumb(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.thumb = value;
    }

    /**
     * Goes through setThumb, so it refuses null too; getCover and getBookCover both read the same
     * thumb field back.
     */
    public final void setCover(String value) {
        setThumb(value);
    }

    public final String getCover() {
        return thumb;
    }

    public final String getBookCover() {
        return thumb;
    }

    public final int getWords() {
        return textCount;
    }

    public final boolean getFromSDCard() {
        return isFromSDCard;
    }

    public final void setFromSDCard(boolean value) {
        isFromSDCard = value;
    }

    /**
     * Stays null until something assigns downloadStatus, since neither constructor sets it.
     */
    public final download.DownloadStatus getStatus() {
        return downloadStatus;
    }

    public final boolean isChecked() {
        return isSelect;
    }

    public final void setChecked(boolean value) {
        isSelect = value;
    }

    /**
     * Prints the argument name id for bookId and leaves out the three shelf grid fields.
     */
    @Override
    public final String toString() {
        return "BookBean(id=" + this.bookId + ", bookName=" + this.bookName + ", author=" + this.author + ", thumb=" + this.thumb + ", textCount=" + this.textCount + ", isFromSDCard=" + this.isFromSDCard + ", path=" + this.path + ", fontPath=" + this.fontPath + ")";
    }

    /**
     * Folds in the same eight fields as equals, multiplying by 31 before each one. For example, a
     * running value r with textCount 5 and isFromSDCard true becomes (r*31+5)*31+1 before the path
     * hash is added. Overflow just wraps around.
     */
    @Override
    public final int hashCode() {
        int result = this.bookId.hashCode();
        result = result * 31 + this.bookName.hashCode();
        result = result * 31 + this.author.hashCode();
        result = result * 31 + this.thumb.hashCode();
        result = result * 31 + this.textCount;
        result = result * 31 + (this.isFromSDCard ? 1 : 0);
        result = result * 31 + this.path.hashCode();
        result = result * 31 + this.fontPath.hashCode();
        return result;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the eight constructor values in this fixed order, and the reader must take them back
     * in the same order or every later value shifts. The shelf grid fields are not written, so
     * they do not survive the trip.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        parcel.writeString(this.bookId);
        parcel.writeString(this.bookName);
        parcel.writeString(this.author);
        parcel.writeString(this.thumb);
        parcel.writeInt(this.textCount);
        // The flag travels as one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (this.isFromSDCard == true ? 1 : 0));
        parcel.writeString(this.path);
        parcel.writeString(this.fontPath);
    }

    /**
     * Checks identity, then each of the eight fields in turn, and returns false at the first
     * mismatch; areEqual treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookBean)) {
            return false;
        }
        BookBean other = (BookBean) o;
        if (!Intrinsics.areEqual(this.bookId, other.bookId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookName, other.bookName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, other.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumb, other.thumb)) {
            return false;
        }
        if (this.textCount != other.textCount) {
            return false;
        }
        if (this.isFromSDCard != other.isFromSDCard) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, other.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fontPath, other.fontPath)) {
            return false;
        }
        return true;
    }
}
