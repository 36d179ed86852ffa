/*
 * Static helpers for committing keyboard content: one builds an InputContentInfo from a content
 * URI, clip description and link URI, and one sets the MIME types an editor accepts on its
 * EditorInfo.
 */
package input.content;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputContentInfo;

public abstract class ActivityVipRechargeBinding {
   public static void checkApi25() {
   }

   public static InputContentInfo checkOffsetAndCount(Uri contentUri, ClipDescription description, Uri linkUri) {
      return new InputContentInfo(contentUri, description, linkUri);
   }

   public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
      editorInfo.contentMimeTypes = contentMimeTypes;
   }
}
