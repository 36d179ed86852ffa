/*
 * Only forwards the error code to WxPayEvent and declares nothing of its own.
 */
package event;

/**
 * What WXPayEntryActivity posts; the recharge screen subscribes to WxPayEvent.
 */
public final class PayEvent extends WxPayEvent {

    public PayEvent(int errCode) {
        super(errCode);
    }
}
