package comment.message;

import com.selberen.library_base.mvvm.base.BaseMvvmFragment;
import com.selberen.module_mine.bean.MyBookCommentDataBean;
import com.selberen.module_mine.ui.fragment.message.my_comment.MessageMyCommentFragment;
import com.selberen.module_mine.ui.fragment.message.my_comment.MessageMyCommentViewModel;

import java.util.List;

import checks.Preconditions;

import ui.compat.AbstractTask;

import functions.Block;

/**
 * Deletes the comment at a fixed position of the view model's current list.
 */
public final class DeleteMyCommentAction extends AbstractTask implements Block {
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
        Object comments = ((MessageMyCommentViewModel) messageMyCommentFragment.getViewModel()).getMyCommentList().getValue();
        // The list must already be loaded; a null value throws here.
        Preconditions.checkNotNull(comments);
        // The position is resolved only now, so it must still be in range, and a list changed
        // since creation may yield another comment.
        messageMyCommentViewModel.delMyComment(((MyBookCommentDataBean.MyBookCommentBean) ((List) comments).get(this.position)).getId());
        // Always reports true.
        return true;
    }
}
