/*
 * Only forwards both values to WxLoginEvent and declares nothing of its own.
 */
package event;

/**
 * What WXEntryActivity posts; the screens waiting for a WeChat sign-in subscribe to WxLoginEvent.
 */
public final class AuthEvent extends WxLoginEvent {

    public AuthEvent(int errCode, String code) {
        super(errCode, code);
    }
}
