/*
 * Same shape as the comment counter: a user id, an int count and a boxed start time under a boxed
 * id, with no book id and no logic of its own.
 */
package com.selberen.library_database_douyue.bean;

public class BookTodayReadChapterCountDBBean {

    private Long id;
    private int userId;
    /**
     * The setter takes any int, including negatives; the bean never increments it.
     */
    private int readChapterCount;
    /**
     * Null on a fresh empty-constructed record; its unit is set by whoever writes it.
     */
    private Long startReadTime;

    public BookTodayReadChapterCountDBBean(Long id, int userId, int readChapterCount, Long startReadTime) {
        this.id = id;
        this.userId = userId;
        this.readChapterCount = readChapterCount;
        this.startReadTime = startReadTime;
    }

    public BookTodayReadChapterCountDBBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getReadChapterCount() {
        return this.readChapterCount;
    }

    public void setReadChapterCount(int readChapterCount) {
        this.readChapterCount = readChapterCount;
    }

    public Long getStartReadTime() {
        return this.startReadTime;
    }

    public void setStartReadTime(Long startReadTime) {
        this.startReadTime = startReadTime;
    }

}
