/*
 * Screen for writing and sending feedback through a text input and an action button. Clicks on the
 * button go to a ClickDispatcher bound to this activity. The view model's feedback state is
 * observed so that FeedbackStateObserver can react to the outcome of a submission.
 */
package com.selberen.module_mine.ui.activity.feedback;

import android.os.Bundle;

import com.selberen.library_base.mvvm.base.BaseMvvmActivity;

import app.bookshelf.state.UiActionLambda;
import app.adapter3.ClickDispatcher;
import app.databinding.ButtonInputBinding;
import app.feedback.FeedbackAction;

public final class FeedbackActivity extends BaseMvvmActivity<FeedbackViewModel, ButtonInputBinding> {

    public static final int $stable = 0;
    public static final int stable = 0;

    @Override
    public final int getContentLayoutId() {
        return 2131493103;
    }

    @Override
    public final boolean isWebPage() {
        return true;
    }

    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        ButtonInputBinding binding = getBinding();
        binding.actionButton.setOnClickListener(new ClickDispatcher(7, this));
        getViewModel().getFeedbackState().observe(this, new FeedbackStateObserver(this));
    }
}
