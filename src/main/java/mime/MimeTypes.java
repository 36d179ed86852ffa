/*
 * A static flag that starts false and is set when start-up finishes.
 */
package mime;

/** Set once app.startup.AppInitializer has started every module. */
public final class MimeTypes {
    public static boolean initialized;
}
