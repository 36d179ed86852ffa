/*
 * A mutable global switch for WeChat sign-in, on by default.
 */
package nav;

/**
 * Whether the login screen offers WeChat sign-in.
 */
public abstract class PermissionHelper {
    public static boolean enabled = true;
}
