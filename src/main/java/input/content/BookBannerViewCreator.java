/*
 * Describes committed keyboard content: its content and link URIs, clip description, permission
 * request and the underlying platform object.
 */
package input.content;

import android.content.ClipDescription;
import android.net.Uri;

public interface BookBannerViewCreator {
   Uri getContentUri();

   ClipDescription getDescription();

   Uri getLinkUri();

   void requestPermission();

   Object unwrap();
}
