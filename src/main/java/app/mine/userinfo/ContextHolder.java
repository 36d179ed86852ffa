/*
 * Supplies a Context to the image picker and performs its crop step in place, writing a
 * centre-square JPEG and answering through the fragment's onActivityResult.
 */
package app.mine.userinfo;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import provider.ContextSource;

public final class ContextHolder implements ContextSource {
  public final Context context;

  public ContextHolder(Context context) {
      // A null context is rejected at construction, so later crop calls use it unchecked.
      Intrinsics.checkNotNull(context, "mContext");
      this.context = context;
  }

  /**
   * Crops the picked image to its centre square (the avatar's shape) into destinationUri, then hands the
   * result back to the picker the way a crop screen would: RESULT_OK with the output uri.
   */
  @Override
  public void onStartCrop(androidx.fragment.app.Fragment fragment, android.net.Uri srcUri, android.net.Uri destinationUri,
                          java.util.ArrayList<String> dataSource, int requestCode) {
      android.content.Intent result = new android.content.Intent();
      // Starts as cancelled and becomes RESULT_OK only after the JPEG is written, so any caught
      // exception reports a cancel with an empty intent.
      int resultCode = android.app.Activity.RESULT_CANCELED;
      try (java.io.InputStream in = context.getContentResolver().openInputStream(srcUri);
           java.io.OutputStream out = context.getContentResolver().openOutputStream(destinationUri)) {
          android.graphics.Bitmap source = android.graphics.BitmapFactory.decodeStream(in);
          // For an 800x600 image, side is 600 and the crop starts at x 100, y 0, keeping the
          // middle square.
          int side = Math.min(source.getWidth(), source.getHeight());
          android.graphics.Bitmap square = android.graphics.Bitmap.createBitmap(source,
                  (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
          square.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
          result.putExtra(com.luck.picture.lib.config.CustomIntentKey.EXTRA_OUTPUT_URI, destinationUri);
          resultCode = android.app.Activity.RESULT_OK;
      } catch (Exception e) {
          e.printStackTrace();
      }
      // Reached on success and after any caught exception, so the picker gets one answer either
      // way.
      fragment.onActivityResult(requestCode, resultCode, result);
  }
}
