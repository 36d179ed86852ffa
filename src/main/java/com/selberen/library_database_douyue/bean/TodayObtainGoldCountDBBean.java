/*
 * Mutable holder for a user's gold tally, with nullable Long id and startTime and int userId and
 * gold, read and written only through plain getters and setters.
 */
package com.selberen.library_database_douyue.bean;

public class TodayObtainGoldCountDBBean {

    private Long id;
    private int userId;
    private int gold;
    private Long startTime;

    public TodayObtainGoldCountDBBean(Long id, int userId, int gold, Long startTime) {
        this.id = id;
        this.userId = userId;
        this.gold = gold;
        this.startTime = startTime;
    }

    /**
     * Leaves id and startTime null and userId and gold at 0 until the setters fill them.
     */
    public TodayObtainGoldCountDBBean() {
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

    public int getGold() {
        return this.gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

}
