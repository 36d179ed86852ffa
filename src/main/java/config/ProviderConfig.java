/*
 * A static holder with no instances; authority is a mutable field that other code assigns.
 */
package config;

/**
 * The file-provider authority the downloaded APK is shared under.
 */
public final class ProviderConfig {
    public static String authority = "";

    private ProviderConfig() {
    }
}
