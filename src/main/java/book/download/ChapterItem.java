/*
 * Immutable value for one downloaded chapter: its sequence number, chapter id and text; null text
 * is rejected at construction.
 */
package book.download;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterItem {

    public final int sequence;

    public final int chapterId;

    public final String content;

    public ChapterItem(final int sequence, final int chapterId, String str) {
        Intrinsics.checkNotNull(str, "content");
        this.sequence = sequence;
        this.chapterId = chapterId;
        this.content = str;
    }
}
