/*
 * Wraps an InputConnection so that content committed by a keyboard is offered first to a callback,
 * and it reaches the wrapped connection only when the callback does not accept it.
 */
package input.content;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import compat.ContentWrapper;

public final class CacheControlHeader extends InputConnectionWrapper {
   public final BookCollectionAdapter callback;

   public CacheControlHeader(InputConnection target, BookCollectionAdapter callback) {
      super(target, false);
      this.callback = callback;
   }

   @Override
   public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
      ContentWrapper info = null;
      // Below API 25, or with null input, the callback receives null instead of a wrapped object.
      if(inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
         info = new ContentWrapper(16, new BookAdapter(inputContentInfo));
      }

      // A true result from the callback consumes the content, and otherwise the wrapped connection
      // handles the commit.
      return this.callback.onCommitContent(info, flags, opts)?true:super.commitContent(inputContentInfo, flags, opts);
   }
}
