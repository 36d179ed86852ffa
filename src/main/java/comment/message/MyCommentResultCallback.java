/*
 * Handles the results of two view-model requests, chosen by kind. Kind 0 reports a comment
 * deletion as true or false in delMyCommentState. Any other kind puts the loaded comment list into
 * myCommentList.
 */
package comment.message;

import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_mine.bean.MyBookCommentDataBean;
import com.selberen.module_mine.ui.fragment.message.my_comment.MessageMyCommentViewModel;

import app.lifecycle.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class MyCommentResultCallback implements ResultCallback {
    public final int kind;
    public final MessageMyCommentViewModel viewModel;

    public MyCommentResultCallback(MessageMyCommentViewModel messageMyCommentViewModel, int i) {
        this.kind = i;
        this.viewModel = messageMyCommentViewModel;
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkParameterIsNotNull(th, "e");
                this.viewModel.getDelMyCommentState().setValue(false);
                return;
            // For list loading, errors are dropped after the null check, so myCommentList keeps
            // its previous value.
            default:
                Intrinsics.checkParameterIsNotNull(th, "e");
                return;
        }
    }

    @Override
    public final void onSuccess(BaseBean baseBean) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkParameterIsNotNull(baseBean, "bean");
                this.viewModel.getDelMyCommentState().setValue(true);
                return;
            default:
                // A bean of any other type throws ClassCastException here.
                MyBookCommentDataBean myBookCommentDataBean = (MyBookCommentDataBean) baseBean;
                Intrinsics.checkParameterIsNotNull(myBookCommentDataBean, "bean");
                this.viewModel.getMyCommentList().setValue(myBookCommentDataBean.getData());
                return;
        }
    }
}
