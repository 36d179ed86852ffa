/*
 * Holds only a boxed id and a title string, with no user id, so stored entries are not separated
 * per user.
 */
package com.selberen.library_database_douyue.bean;

public class BookSearchHistoryBean {

    /**
     * Null when built by the empty constructor.
     */
    private Long id;
    private String title;

    public BookSearchHistoryBean(Long id, String title) {
        this.id = id;
        this.title = title;
    }

    public BookSearchHistoryBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
