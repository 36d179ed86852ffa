/*
 * A plain record linking a string book id, an int user id and a time under a boxed Long id, with
 * an all-fields constructor, an empty one and a getter and setter per field.
 */
package com.selberen.library_database_douyue.bean;

public class BookBrowseHistoryBean {

    /**
     * Boxed, so a record made with the empty constructor has a null id rather than 0.
     */
    private Long id;
    private String bookId;
    private int userId;
    private Long time;

    public BookBrowseHistoryBean(Long id, String bookId, int userId, Long time) {
        this.id = id;
        this.bookId = bookId;
        this.userId = userId;
        this.time = time;
    }

    public BookBrowseHistoryBean() {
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

    public Long getTime() {
        return this.time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

}
