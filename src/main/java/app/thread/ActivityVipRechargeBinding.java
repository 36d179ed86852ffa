/*
 * Only wraps CountDownLatch with the given initial count.
 */
package app.thread;

import java.util.concurrent.CountDownLatch;

public final class ActivityVipRechargeBinding extends CountDownLatch {
    public ActivityVipRechargeBinding(int count) {
        super(count);
    }
}
