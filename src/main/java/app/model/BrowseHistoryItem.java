/*
 * Holds one book record (id, name, thumbnail, author, text count, progress, description) in public
 * mutable fields that start as empty strings and zero. equals, hashCode and toString each cover
 * the same seven fields, so items whose fields match are equal and hash alike.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashUtils;

import app.layout.LayoutUtilsKt;

public final class BrowseHistoryItem {
    public String desc = "";
    public String thumb = "";
    public String author = "";
    public String bookId = "";
    public String bookName = "";
    public float progress = 0.0f;
    public int textCount = 0;

    /**
     * Folds the fields in a fixed order (bookId, bookName, thumb, author, textCount, progress,
     * desc); because every field feeds the hash, changing any field after the item is stored in a
     * hash-based collection changes its hash.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.bookId.hashCode() * 31;
        int hashCode2 = LayoutUtilsKt.hashCombine(this.bookName, hashCode, 31);
        int hashCode3 = LayoutUtilsKt.hashCombine(this.thumb, hashCode2, 31);
        int hashCode4 = (LayoutUtilsKt.hashCombine(this.author, hashCode3, 31) + this.textCount) * 31;
        int hashCode5 = HashUtils.hashFloat(this.progress, hashCode4, 31);
        return this.desc.hashCode() + hashCode5;
    }

    @Override
    public final String toString() {
        String str = this.bookId;
        String str2 = this.bookName;
        String str3 = this.thumb;
        String str4 = this.author;
        int i = this.textCount;
        float f = this.progress;
        String str5 = this.desc;
        StringBuilder sb = new StringBuilder("BrowseHistoryItem(bookId=");
        sb.append(str);
        sb.append(", bookName=");
        sb.append(str2);
        sb.append(", thumb=");
        LayoutUtilsKt.appendAll(sb, str3, ", author=", str4, ", textCount=");
        return LayoutUtilsKt.appendBoth(sb.append(i).append(", progress=").append(f)
                .append(", desc="), str5, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowseHistoryItem)) {
            return false;
        }
        BrowseHistoryItem browseHistoryItem = (BrowseHistoryItem) obj;
        // Strings are compared with Kotlin's null-safe areEqual, while progress uses
        // Float.compare, so NaN equals NaN but 0.0f and -0.0f differ.
        return Intrinsics.areEqual(this.bookId, browseHistoryItem.bookId) && Intrinsics.areEqual(this.bookName, browseHistoryItem.bookName) && Intrinsics.areEqual(this.thumb, browseHistoryItem.thumb) && Intrinsics.areEqual(this.author, browseHistoryItem.author) && this.textCount == browseHistoryItem.textCount && Float.compare(this.progress, browseHistoryItem.progress) == 0 && Intrinsics.areEqual(this.desc, browseHistoryItem.desc);
    }
}
