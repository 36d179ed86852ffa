/*
 * READ_CHAPTER is the same constant as model.ActivityVipRechargeBinding.READ_CHAPTER, read at
 * class initialization.
 */
package task;

import model.ActivityVipRechargeBinding;

/**
 * The reader's name for the daily task types.
 */
public final class DailyTaskType {
    public static final ActivityVipRechargeBinding READ_CHAPTER = ActivityVipRechargeBinding.READ_CHAPTER;
}
