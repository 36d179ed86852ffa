/*
 * Immutable: errCode is final and set once, and it can be read directly or through the getter.
 */
package event;

/**
 * The answer of a WeChat payment: the SDK's error code (0 paid, -2 cancelled, else failed).
 */
public class WxPayEvent {
    public final int errCode;

    public WxPayEvent(int errCode) {
        this.errCode = errCode;
    }

    public final int getErrCode() {
        return errCode;
    }
}
