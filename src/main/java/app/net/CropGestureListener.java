/*
 * Adds nothing to TextCodec; it only provides a final subclass.
 */
package app.net;

public final class CropGestureListener extends app.codec.TextCodec {
}
