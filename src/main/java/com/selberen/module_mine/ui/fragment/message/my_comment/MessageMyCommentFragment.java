/*
 * Lists the user's own comments and lets one be deleted. Setup asks the view model to fetch the
 * list, then observes both the list and the delete-state LiveData, each through an AppUtils
 * wrapper bound to this fragment's lifecycle. Child-view taps arrive through onItemChildClick. A
 * tap on the delete view opens a confirmation MessageDialog whose positive action is a
 * DeleteMyCommentAction holding this fragment and the tapped position.
 */
package com.selberen.module_mine.ui.fragment.message.my_comment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.util.ScreenUnits;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.selberen.library_base.mvvm.base.BaseMvvmFragment;
import com.selberen.module_mine.ui.adapter.MessageMyCommentAdapter;

import app.bookshelf.state.UiActionLambda;

import comment.message.MyCommentListConsumer;
import comment.message.DeleteMyCommentAction;

import app.databinding.RecyclerViewBinding;

import avatar.MessageDialog;

import util.AppUtils;

/**
 * 我的评论界面，fragment
 */
public final class MessageMyCommentFragment extends BaseMvvmFragment<MessageMyCommentViewModel, RecyclerViewBinding>
        implements OnItemChildClickListener {
    public static final int $stable;
    public MessageMyCommentAdapter commentAdapter;
    public static final int stableFlag = 0;

    static {
        $stable = 0;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only this child id opens the dialog; taps on any other registered child view are
        // ignored.
        if (view.getId() == 2131296958) {
            // ask for confirmation before deleting the comment
            Context context = view.getContext();
            float[] cornerRadii = new float[0];
            // Ten dp is converted to pixels for the current screen density and then used as the
            // dialog's top margin below.
            float cornerRadius = ScreenUnits.dpToPx(10.0F);
            // The tapped position is captured now, so the confirm action later acts on the row
            // that was tapped, not on whatever row is selected when the dialog closes.
            DeleteMyCommentAction deleteAction = new DeleteMyCommentAction(this, position);
            MessageDialog dialog = new MessageDialog(context, 0);
            dialog.title = "\u63d0\u793a";
            dialog.message = "\u662f\u5426\u5220\u9664\u8be5\u8bc4\u8bba\uff1f";
            dialog.positiveListener = deleteAction;
            dialog.negativeListener = null;
            dialog.animationStyle = 2131886854;
            dialog.gravity = 17;
            dialog.cancelable = true;
            dialog.cancelOnTouchOutside = true;
            dialog.footerVisible = true;
            dialog.negativeText = "\u53d6\u6d88";
            dialog.positiveText = "";
            dialog.cornerRadii = cornerRadii;
            dialog.titleColor = -16777216;
            dialog.titleTextSize = 18.0F;
            dialog.topMargin = cornerRadius;
            dialog.transparentStatusBar = false;
            dialog.containerBackgroundColor = null;
            dialog.dimAmount = 0.5F;
            // show is called only after every field is assigned, so the dialog is displayed with
            // its final title, texts, listener and styling.
            dialog.show();
        }
    }

    @Override
    public final void initLoadingDialog(Bundle bundle) {
        super.initLoadingDialog(bundle);
        ((MessageMyCommentViewModel) getViewModel()).fetchMyCommentList();
        MutableLiveData myCommentList = ((MessageMyCommentViewModel) getViewModel())
                .getMyCommentList();
        MyCommentListConsumer listConsumer = new MyCommentListConsumer(this);
        myCommentList.observe(this, new AppUtils(29, listConsumer));
        MutableLiveData delMyCommentState = ((MessageMyCommentViewModel) getViewModel())
                .getDelMyCommentState();
        UiActionLambda delStateAction = new UiActionLambda(28, this);
        // The delete-state observer uses the same AppUtils wrapper code as the list observer and
        // is likewise removed when this fragment's lifecycle ends.
        delMyCommentState.observe(this, new AppUtils(29, delStateAction));
    }

    @Override
    public final int getLayoutRes() {
        return 2131493114;
    }
}
