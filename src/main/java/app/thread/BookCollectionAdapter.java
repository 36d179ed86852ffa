/*
 * Handles tasks a thread pool rejects: it logs an error and does not throw, so the rejected task
 * is simply dropped.
 */
package app.thread;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class BookCollectionAdapter implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        app.router.ActivityVipRechargeBinding
                .logger.error("ARouter::", "Task rejected, too many task!");
    }
}
