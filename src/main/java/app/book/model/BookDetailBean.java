/*
 * Carries the full record of one book and passes it between Android components as a Parcelable. It
 * adds catalog, update time, chapter count, description, status, channel, VIP, cid and rating to
 * the identity and file fields. All seventeen constructor values take part in toString, hashCode,
 * equals and writeToParcel, so two beans compare equal only when every value matches. Unlike
 * BookBean there is no no-argument constructor and no setters, so every value comes in through the
 * one constructor, and the non-final fields change only by direct assignment.
 */
package app.book.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selberen.library_business.bean.book.BookDetailBean$CREATOR;

import kotlin.jvm.internal.Intrinsics;

public final class BookDetailBean implements Parcelable {
    public static final BookDetailBean$CREATOR CREATOR = new BookDetailBean$CREATOR(null);
    public String bookId;//唯一标识
    public String bookName;//书名称
    public String thumb;//封面
    /**
     * Final, like path, fontPath, catalog and averageRating, so these are fixed once the
     * constructor has run.
     */
    public final boolean isFromSDCard;//是否来自SDcard
    public final String path;//路径
    public final String fontPath;//字体路径
    public String author;
    public final String catalog;
    public String updateTime;
    public int textCount;
    public int chapterCount;
    public String description;
    public int status;
    public int channelId;
    /**
     * Held as an int rather than a boolean, so it is hashed, compared and parcelled as a plain
     * number.
     */
    public int isVip;
    public int cid;
    public final float averageRating;

    /**
     * Throws a NullPointerException naming the argument when any of the nine text arguments is
     * null; the eight number and flag arguments are primitives and go unchecked. The arguments id,
     * update and desc are stored in bookId, updateTime and description.
     */
    public BookDetailBean(String id, String bookName, String thumb, boolean isFromSDCard, String path, String fontPath, String author, String catalog, String update, int textCount, int chapterCount, String desc, int status, int channelId, int isVip, int cid, float averageRating) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(thumb, "thumb");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(fontPath, "fontPath");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(catalog, "catalog");
        Intrinsics.checkNotNullParameter(update, "update");
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.bookId = id;
        this.bookName = bookName;
        this.thumb = thumb;
        this.isFromSDCard = isFromSDCard;
        this.path = path;
        this.fontPath = fontPath;
        this.author = author;
        this.catalog = catalog;
        this.updateTime = update;
        this.textCount = textCount;
        this.chapterCount = chapterCount;
        this.description = desc;
        this.status = status;
        this.channelId = channelId;
        this.isVip = isVip;
        this.cid = cid;
        this.averageRating = averageRating;
    }

    /**
     * Labels use the constructor's argument names, so bookId prints as id, updateTime as update
     * and description as desc.
     */
    @Override
    public final String toString() {
        return "BookDetailBean(id=" + this.bookId + ", bookName=" + this.bookName + ", thumb=" + this.thumb + ", isFromSDCard=" + this.isFromSDCard + ", path=" + this.path + ", fontPath=" + this.fontPath + ", author=" + this.author + ", catalog=" + this.catalog + ", update=" + this.updateTime + ", textCount=" + this.textCount + ", chapterCount=" + this.chapterCount + ", desc=" + this.description + ", status=" + this.status + ", channelId=" + this.channelId + ", isVip=" + this.isVip + ", cid=" + this.cid + ", averageRating=" + this.averageRating + ")";
    }

    /**
     * Folds in all seventeen values with the multiply-by-31 pattern, adding int fields directly
     * and the flag as 1 or 0; overflow just wraps around. The rating goes in through
     * floatToIntBits, so hashing agrees with the Float.compare test in equals.
     */
    @Override
    public final int hashCode() {
        int result = this.bookId.hashCode();
        result = result * 31 + this.bookName.hashCode();
        result = result * 31 + this.thumb.hashCode();
        result = result * 31 + (this.isFromSDCard ? 1 : 0);
        result = result * 31 + this.path.hashCode();
        result = result * 31 + this.fontPath.hashCode();
        result = result * 31 + this.author.hashCode();
        result = result * 31 + this.catalog.hashCode();
        result = result * 31 + this.updateTime.hashCode();
        result = result * 31 + this.textCount;
        result = result * 31 + this.chapterCount;
        result = result * 31 + this.description.hashCode();
        result = result * 31 + this.status;
        result = result * 31 + this.channelId;
        result = result * 31 + this.isVip;
        result = result * 31 + this.cid;
        result = result * 31 + Float.floatToIntBits(this.averageRating);
        return result;
    }

    /**
     * Returns 0 because only strings, ints, one byte and one float are written, with no file
     * descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes all seventeen values, but in a different order from BookBean's: thumb comes before
     * author and the flag is fourth. The two parcel layouts are therefore not interchangeable, and
     * the reader must follow this exact order.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeString(this.bookId);
      parcel.writeString(this.bookName);
      parcel.writeString(this.thumb);
      // The flag goes out as one byte, 1 for true and 0 for false, while isVip below stays a full
      // int.
      parcel.writeByte((byte) (this.isFromSDCard == true ? 1 : 0));
      parcel.writeString(this.path);
      parcel.writeString(this.fontPath);
      parcel.writeString(this.author);
      parcel.writeString(this.catalog);
      parcel.writeString(this.updateTime);
      parcel.writeInt(this.textCount);
      parcel.writeInt(this.chapterCount);
      parcel.writeString(this.description);
      parcel.writeInt(this.status);
      parcel.writeInt(this.channelId);
      parcel.writeInt(this.isVip);
      parcel.writeInt(this.cid);
      parcel.writeFloat(this.averageRating);

    }

    /**
     * Checks identity first, then each value in declaration order, and returns false at the first
     * mismatch; areEqual treats two nulls as equal and otherwise calls equals.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookDetailBean)) {
            return false;
        }
        BookDetailBean other = (BookDetailBean) o;
        if (!Intrinsics.areEqual(this.bookId, other.bookId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookName, other.bookName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumb, other.thumb)) {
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
        if (!Intrinsics.areEqual(this.author, other.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.catalog, other.catalog)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateTime, other.updateTime)) {
            return false;
        }
        if (this.textCount != other.textCount) {
            return false;
        }
        if (this.chapterCount != other.chapterCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (this.status != other.status) {
            return false;
        }
        if (this.channelId != other.channelId) {
            return false;
        }
        if (this.isVip != other.isVip) {
            return false;
        }
        if (this.cid != other.cid) {
            return false;
        }
        // Float.compare, unlike ==, treats NaN as equal to itself and tells 0.0f from -0.0f, which
        // matches floatToIntBits in hashCode. For example, ratings of 0.0f and -0.0f are unequal
        // here even though 0.0f == -0.0f is true.
        return Float.compare(this.averageRating, other.averageRating) == 0;
    }
}
