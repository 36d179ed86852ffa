/*
 * A plain record of one book's details for local storage, with no logic: every field is set
 * through the fourteen-argument constructor or its setter and read back through its getter
 * unchanged.
 */
package com.selberen.library_database_douyue.bean;

public class BookDetailDBBean {

    /**
     * Boxed Long, so a record from the empty constructor carries a null id.
     */
    private Long id;
    /**
     * The book id is a String here, while BookDetailNetBean holds it as an Int, so copying between
     * them needs a conversion.
     */
    private String bookId;
    private String name;
    private String thumb;
    private String author;
    private String catalog;
    private String update;
    /**
     * textCount and chapterCount are plain ints with no lower bound checked by the setters.
     */
    private int textCount;
    private int chapterCount;
    private String desc;
    private int status;
    private int channelId;
    /**
     * An int flag, as in BookDetailNetBean, not the boolean the chapter catalog uses.
     */
    private int isVip;
    private int cid;

    /**
     * Many neighbouring arguments share a type, strings from bookId to update and ints from
     * textCount to cid apart from desc, so two swapped values compile and are stored silently in
     * the wrong fields.
     */
    public BookDetailDBBean(Long id, String bookId, String name, String thumb, String author, String catalog, String update, int textCount, int chapterCount, String desc, int status, int channelId, int isVip, int cid) {
        this.id = id;
        this.bookId = bookId;
        this.name = name;
        this.thumb = thumb;
        this.author = author;
        this.catalog = catalog;
        this.update = update;
        this.textCount = textCount;
        this.chapterCount = chapterCount;
        this.desc = desc;
        this.status = status;
        this.channelId = channelId;
        this.isVip = isVip;
        this.cid = cid;
    }

    /**
     * Leaves the Strings and id null and the ints 0 until setters fill them.
     */
    public BookDetailDBBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return this.thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCatalog() {
        return this.catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getUpdate() {
        return this.update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public int getTextCount() {
        return this.textCount;
    }

    public void setTextCount(int textCount) {
        this.textCount = textCount;
    }

    public int getChapterCount() {
        return this.chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getChannelId() {
        return this.channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getIsVip() {
        return this.isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getCid() {
        return this.cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

}
