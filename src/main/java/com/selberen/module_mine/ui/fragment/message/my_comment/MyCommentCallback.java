/*
 * Serves both calls, chosen by kind. A list error leaves the list as it was and a deletion error
 * posts false. On success, any kind other than 0 counts as a deletion and posts true.
 */
package com.selberen.module_mine.ui.fragment.message.my_comment;

import com.selberen.module_mine.bean.MyBookCommentDataBean;
import com.selberen.library_network.bean.BaseBean;

import app.lifecycle.ResultCallback;

/**
 * The answers of the my-comments calls: kind 0 the list, kind 1 the deletion of one comment.
 */
public final class MyCommentCallback implements ResultCallback {
    public final MessageMyCommentViewModel viewModel;
    public final int kind;

    public MyCommentCallback(MessageMyCommentViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onError(Throwable throwable) {
        if (kind == 1) {
            viewModel.getDelMyCommentState().setValue(false);
        }
    }

    @Override
    public void onSuccess(BaseBean bean) {
        if (kind == 0) {
            // Kind 0 must be given a MyBookCommentDataBean, or the cast throws ClassCastException.
            viewModel.getMyCommentList().setValue(((MyBookCommentDataBean) bean).getData());
        } else {
            viewModel.getDelMyCommentState().setValue(true);
        }
    }
}
