/*
 * A static holder shared across the app; wxApi stays null until start-up assigns it.
 */
package wechat;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * The app's WeChat API, registered with wx_appid at start-up.
 */
public abstract class WxApiHolder {
    public static IWXAPI wxApi;
}
