/*
 * A plain mutable record with public fields and no logic; until a reader fills them, the strings
 * and state start at null and the numbers at 0.
 */
package shelfitem;

import download.DownloadStatus;

/**
 * One shelf row as BookShelfRepository reads it from the local tables; BookShelfObserver turns it
 * into the BookBean the shelf grid shows.
 */
public final class ItemModel {
    public String bookId;
    public String author;
    public String name;
    public String thumb;
    public int textCount;
    public float progress;
    public DownloadStatus state;
}
