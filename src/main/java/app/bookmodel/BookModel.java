/*
 * Holds a book's text fields and selection flag; tag and note start empty, not null.
 */
package app.bookmodel;

public final class BookModel {
    public String author;
    public String coverUrl;
    public String id;
    public String language;
    public String publisher;
    public String summary;
    public String title;
    public String typeId;
    public boolean selected = false;
    public String tag = "";
    public String note = "";
}
