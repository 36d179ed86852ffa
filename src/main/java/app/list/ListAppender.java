/*
 * Handles a page of results for a preview list. Results are ignored when the host is invalid.
 * Otherwise the loading flag is recorded, and a non-empty page is appended to the items and
 * announced to the adapter.
 */
package app.list;

import java.util.ArrayList;

import app.codec.TextCodec;
import app.permission.TabViewHelper;

public final class ListAppender extends TextCodec {
    public final PreviewController state;

    public ListAppender(PreviewController previewController) {
        this.state = previewController;
    }

    @Override // app.codec.TextCodec
    public final void onResult(ArrayList list, boolean z) {
        int flags = PreviewController.FLAGS;
        PreviewController previewController = this.state;
        if (TabViewHelper.isInvalid(previewController.getHost())) {
            return;
        }
        previewController.loadingMore = z;
        if (z) {
            // Append the new page, or report that nothing more came back
            if (list.size() > 0) {
                // When z is false nothing is appended or reported. Example: with 10 existing items
                // and 4 new ones, an insert of 4 is announced at position 10.
                int size = previewController.items.size();
                previewController.items.addAll(list);
                previewController.adapter.notifyItemRangeInserted(size, list.size());
            } else {
                previewController.onNoMoreData();
            }
        }
    }
}
