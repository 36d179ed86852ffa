/*
 * A per-user counter with a boxed start time and no book id; the bean only stores values, so
 * counting up and resetting are left to the code that writes it.
 */
package com.selberen.library_database_douyue.bean;

public class BookTodayCommentWriteCountDBBean {

    private Long id;
    private int userId;
    /**
     * Any int is accepted; the setter neither bounds it nor compares it with a limit.
     */
    private int commentWriteCount;
    /**
     * Boxed, so it is null on a record from the empty constructor, and no unit is fixed by this
     * code.
     */
    private Long startCommentWriteTime;

    public BookTodayCommentWriteCountDBBean(Long id, int userId, int commentWriteCount, Long startCommentWriteTime) {
        this.id = id;
        this.userId = userId;
        this.commentWriteCount = commentWriteCount;
        this.startCommentWriteTime = startCommentWriteTime;
    }

    public BookTodayCommentWriteCountDBBean() {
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

    public int getCommentWriteCount() {
        return this.commentWriteCount;
    }

    public void setCommentWriteCount(int commentWriteCount) {
        this.commentWriteCount = commentWriteCount;
    }

    public Long getStartCommentWriteTime() {
        return this.startCommentWriteTime;
    }

    public void setStartCommentWriteTime(Long startCommentWriteTime) {
        this.startCommentWriteTime = startCommentWriteTime;
    }

}
