/*
 * Same three fields as the shelf and download records: a boxed Long id, a string book id and an
 * int user id, each with a getter and setter.
 */
package com.selberen.library_database_douyue.bean;

public class BookLastReadDBBean {

    private Long id;
    private String bookId;
    private int userId;

    /**
     * Arguments go id, bookId, userId, matching the field order.
     */
    public BookLastReadDBBean(Long id, String bookId, int userId) {
        this.id = id;
        this.bookId = bookId;
        this.userId = userId;
    }

    public BookLastReadDBBean() {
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

}
