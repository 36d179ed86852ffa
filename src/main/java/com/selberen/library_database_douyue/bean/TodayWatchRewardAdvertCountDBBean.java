/*
 * Mutable holder for a user's count of watched reward adverts, with nullable Long id and startTime
 * and int userId and count; it has no logic beyond its getters and setters.
 */
package com.selberen.library_database_douyue.bean;

public class TodayWatchRewardAdvertCountDBBean {

    private Long id;
    private int userId;
    private int watchRewardAdvertCount;
    /**
     * A boxed Long so it can stay null; the no-argument constructor leaves it and id null, while
     * userId and watchRewardAdvertCount start at 0.
     */
    private Long startTime;

    public TodayWatchRewardAdvertCountDBBean(Long id, int userId, int watchRewardAdvertCount, Long startTime) {
        this.id = id;
        this.userId = userId;
        this.watchRewardAdvertCount = watchRewardAdvertCount;
        this.startTime = startTime;
    }

    public TodayWatchRewardAdvertCountDBBean() {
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

    public int getWatchRewardAdvertCount() {
        return this.watchRewardAdvertCount;
    }

    public void setWatchRewardAdvertCount(int watchRewardAdvertCount) {
        this.watchRewardAdvertCount = watchRewardAdvertCount;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

}
