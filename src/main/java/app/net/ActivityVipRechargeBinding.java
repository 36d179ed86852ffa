/*
 * Thread factory whose int mode picks the thread: modes 0 and 1 give named threads that run the
 * task directly, 2 wraps the task first, and any other value, including the no-arg default 3, uses
 * ExecutorThread.
 */
package app.net;

import java.util.concurrent.ThreadFactory;

public final class ActivityVipRechargeBinding implements ThreadFactory {
    public int value;

    public ActivityVipRechargeBinding(int value) {
        this.value = value;
    }

    @Override
    public Thread newThread(Runnable r) {
        return switch(value) {
            case 0 -> new Thread(r, "oss-android-extensionapi-thread");
            case 1 -> new Thread(r, "oss-android-api-thread");
            case 2 -> new Thread(new androidx.appcompat.widget.WrappedRunnable(10, this, r), "glide-active-resources");
            default -> new app.thread.ExecutorThread(this, r);
        };
    }

    public ActivityVipRechargeBinding() {
        this(3);
    }
}
