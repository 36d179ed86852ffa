/*
 * Daily task types; the ordinal plus one gives the server's taskType, e.g. READ_TIME is 2.
 */
package model;

/**
 * The daily task types, in the order of the server's taskType 1 to 4.
 */
public enum ActivityVipRechargeBinding {
    READ_CHAPTER,
    READ_TIME,
    WRITE_COMMENT,
    WATCH_REWARD_ADVERT
}
