/*
 * Deletes one of the user's comments when invoked. It reads the comment list held by the
 * fragment's view model, picks the entry at the stored position and asks the view model to delete
 * it by id.
 */
package comment.message;

import com.selberen.library_base.mvvm.base.BaseMvvmFragment;
import com.selberen.module_mine.bean.MyBookCommentDataBean;
import com.selberen.module_mine.ui.fragment.message.my_comment.MessageMyCommentFragment;
import com.selberen.module_mine.ui.fragment.message.my_comment.MessageMyCommentViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DeleteMyCommentAction extends Lambda implements Function0 {
    public final MessageMyCommentFragment fragment;
    public final int position;

    public DeleteMyCommentAction(MessageMyCommentFragment messageMyCommentFragment, int i) {
        super(0);
        this.fragment = messageMyCommentFragment;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        BaseMvvmFragment messageMyCommentFragment = this.fragment;
        MessageMyCommentViewModel messageMyCommentViewModel = (MessageMyCommentViewModel) messageMyCommentFragment.getViewModel();
        // The list comes from the view model's LiveData value, and checkNotNull throws if no list
        // has been loaded yet.
        Object comments = ((MessageMyCommentViewModel) messageMyCommentFragment.getViewModel()).getMyCommentList().getValue();
        Intrinsics.checkNotNull(comments);
        // position must be inside the list or get throws IndexOutOfBoundsException; for example,
        // position 2 sends the id of the third comment.
        messageMyCommentViewModel.delMyComment(((MyBookCommentDataBean.MyBookCommentBean) ((List) comments).get(this.position)).getId());
        return true;
    }
}
