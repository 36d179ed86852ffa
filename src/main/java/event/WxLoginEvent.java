/*
 * Immutable: both fields are final and set once in the constructor, and they can be read directly
 * or through the final getters.
 */
package event;

/**
 * The answer of a WeChat sign-in: the SDK's error code and, on success, the authorization code.
 */
public class WxLoginEvent {
    public final int errCode;
    public final String code;

    public WxLoginEvent(int errCode, String code) {
        this.errCode = errCode;
        this.code = code;
    }

    public final int getErrCode() {
        return errCode;
    }

    public final String getCode() {
        return code;
    }
}
