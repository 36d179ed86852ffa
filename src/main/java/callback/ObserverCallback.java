/*
 * One Function1 class serves two observers of MoreBookCommentActivity, choosing by kind which
 * header view to update.
 */
package callback;

import com.selberen.module_bookdetail.ui.activity.more_comment.MoreBookCommentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The comment list's header observers: kind 0 shows the comment count, kind 1 the favourite
 * (shelf) button's label.
 */
public final class ObserverCallback extends Lambda implements Function1 {
    public final MoreBookCommentActivity activity;
    public final int kind;

    public ObserverCallback(MoreBookCommentActivity activity, int kind) {
        // Arity 1 for kotlin's Lambda, matching Function1.
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            // Null counts as 0. For example, 12 shows "书评·12", while 0 or null shows the
            // no-comments text.
            int total = value == null ? 0 : (Integer) value;
            // Same texts as the detail screen's comment header.
            activity.getBinding().textThird.setText(total > 0 ? "书评·" + total : "暂无评论");
        } else {
            // Any kind other than 0 lands here; only Boolean.TRUE counts as in the shelf, so null
            // or false shows "收藏".
            boolean inShelf = Boolean.TRUE.equals(value);
            // Same labels as the detail screen's shelf button.
            activity.getBinding().buttonThird.setText(inShelf ? "加架" : "收藏");
        }
        return Unit.INSTANCE;
    }
}
