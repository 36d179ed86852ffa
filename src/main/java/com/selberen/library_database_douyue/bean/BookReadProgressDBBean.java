/*
 * A plain record of where one user stands in one book: a chapter number, a begin and end position
 * and a chapter size, all ints, under a boxed id. The bean does no arithmetic; whatever writes it
 * must keep the numbers consistent.
 */
package com.selberen.library_database_douyue.bean;

public class BookReadProgressDBBean {

    private Long id;
    private String bookId;
    private int userId;
    private int currentChapter;
    /**
     * Nothing here checks that beginPosition is at most endPosition or that either fits within
     * chapterSize; any ints are accepted.
     */
    private int beginPosition;
    private int endPosition;
    private int chapterSize;

    /**
     * The order is chapter, begin, end, then size; the four adjacent ints make a swap compile
     * without complaint.
     */
    public BookReadProgressDBBean(Long id, String bookId, int userId, int currentChapter, int beginPosition, int endPosition, int chapterSize) {
        this.id = id;
        this.bookId = bookId;
        this.userId = userId;
        this.currentChapter = currentChapter;
        this.beginPosition = beginPosition;
        this.endPosition = endPosition;
        this.chapterSize = chapterSize;
    }

    /**
     * All ints start at 0 and id at null.
     */
    public BookReadProgressDBBean() {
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

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCurrentChapter() {
        return this.currentChapter;
    }

    public void setCurrentChapter(int currentChapter) {
        this.currentChapter = currentChapter;
    }

    public int getBeginPosition() {
        return this.beginPosition;
    }

    public void setBeginPosition(int beginPosition) {
        this.beginPosition = beginPosition;
    }

    public int getEndPosition() {
        return this.endPosition;
    }

    public void setEndPosition(int endPosition) {
        this.endPosition = endPosition;
    }

    public int getChapterSize() {
        return this.chapterSize;
    }

    public void setChapterSize(int chapterSize) {
        this.chapterSize = chapterSize;
    }

}
