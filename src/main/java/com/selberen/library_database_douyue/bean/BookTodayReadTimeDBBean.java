/*
 * Holds one user's accumulated readTime as an int beside a boxed start time; like the two counter
 * records it stores values only, so totalling and resetting happen outside.
 */
package com.selberen.library_database_douyue.bean;

public class BookTodayReadTimeDBBean {

    private Long id;
    private int userId;
    /**
     * A plain int whose unit this code does not fix; the setter takes any value.
     */
    private int readTime;
    /**
     * Boxed, so null until set.
     */
    private Long startReadTime;

    public BookTodayReadTimeDBBean(Long id, int userId, int readTime, Long startReadTime) {
        this.id = id;
        this.userId = userId;
        this.readTime = readTime;
        this.startReadTime = startReadTime;
    }

    public BookTodayReadTimeDBBean() {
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

    public int getReadTime() {
        return this.readTime;
    }

    public void setReadTime(int readTime) {
        this.readTime = readTime;
    }

    public Long getStartReadTime() {
        return this.startReadTime;
    }

    public void setStartReadTime(Long startReadTime) {
        this.startReadTime = startReadTime;
    }

}
