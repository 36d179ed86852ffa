/*
 * Builds full-screen ARGB_8888 placeholder bitmaps sized from ScreenSize, filling most of them
 * with one color that ColorResolver resolves against ImageResources.context. The companion
 * function allocates the bitmap first and then picks a branch by the integer type. Types 0 to 5
 * all read ImageResources.context, so it must be usable before those calls.
 */
package ui.compat

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import colors.ColorResolver
import display.ScreenSize
import image.ImageResources

/**
 * Has no instance members; its only code is the static companion function.
 */
abstract class UiCompat {
    companion object {
        /**
         * Creates a screen-sized placeholder Bitmap for the given type: types 0, 1, 2, 4 and 5
         * fill it with a color, type 3 decodes a drawable resource, other types leave it empty.
         */
        @JvmStatic
        fun createPlaceholderBitmap(resourceType: Int): Bitmap {
            // This is allocated before the branch is chosen, at 4 bytes per pixel, so a 1080x1920
            // screen gives 8,294,400 bytes.
            val bitmap = Bitmap.createBitmap(
                ScreenSize.width(),
                ScreenSize.height(),
                Bitmap.Config.ARGB_8888,
            )
            return when (resourceType) {
                0 -> {
                    // eraseColor overwrites every pixel with the resolved color, and the same
                    // bitmap instance is returned.
                    bitmap.eraseColor(
                        ColorResolver.resolveColor(
                            ImageResources.context,
                            2131099955,
                        ),
                    )
                    bitmap
                }
                1 -> {
                    bitmap.eraseColor(
                        ColorResolver.resolveColor(
                            ImageResources.context,
                            2131099956,
                        ),
                    )
                    bitmap
                }
                2 -> {
                    bitmap.eraseColor(
                        ColorResolver.resolveColor(
                            ImageResources.context,
                            2131099953,
                        ),
                    )
                    bitmap
                }
                // Returns the decoded resource at its own dimensions, not the screen-sized bitmap
                // allocated above.
                3 -> {
                    val resources = ImageResources.context.resources
                    BitmapFactory.decodeResource(resources, 2131231672)
                }
                4 -> {
                    bitmap.eraseColor(
                        ColorResolver.resolveColor(
                            ImageResources.context,
                            2131099952,
                        ),
                    )
                    bitmap
                }
                5 -> {
                    bitmap.eraseColor(
                        ColorResolver.resolveColor(
                            ImageResources.context,
                            2131099954,
                        ),
                    )
                    bitmap
                }
                else -> bitmap
            }
        }
    }
}
