/*
 * Wraps a platform InputContentInfo behind the BookBannerViewCreator interface, forwarding each
 * getter and the permission request to it, while unwrap returns the wrapped object itself.
 */
package input.content;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class BookAdapter implements BookBannerViewCreator {
   public final InputContentInfo info;


   /**
    * The argument must be an InputContentInfo, or the cast throws ClassCastException.
    */
   public BookAdapter(Object inputContentInfo) {
      this.info = (InputContentInfo)inputContentInfo;
   }

   /**
    * Builds a new InputContentInfo through the helper class instead of adopting an existing one.
    */
   public BookAdapter(Uri contentUri, ClipDescription description, Uri linkUri) {
      ActivityVipRechargeBinding.checkApi25();
      this.info = ActivityVipRechargeBinding.checkOffsetAndCount(contentUri, description, linkUri);
   }

   @Override
   public final Uri getContentUri() {
      return this.info.getContentUri();
   }

   @Override
   public final ClipDescription getDescription() {
      return this.info.getDescription();
   }

   @Override
   public final Uri getLinkUri() {
      return this.info.getLinkUri();
   }

   @Override
   public final void requestPermission() {
      this.info.requestPermission();
   }

   @Override
   public final Object unwrap() {
      return this.info;
   }
}
