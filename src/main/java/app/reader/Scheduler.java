/*
 * Supplies a token object and schedules work after a delay in milliseconds, returning a
 * Subscription.
 */
package app.reader;

public interface Scheduler {
    Object getToken();

    Subscription schedule(long delayMillis);
}
