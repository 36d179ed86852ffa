/*
 * Submits feedback text through the repository and keeps a Boolean LiveData for the result, which
 * starts at false.
 */
package com.selberen.module_mine.ui.activity.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.callback.ResultObserver
import com.selberen.library_base.mvvm.base.BaseViewModel

class FeedbackViewModel(app: Application) :
    BaseViewModel<FeedbackRepository>(app) {

    private var feedbackState = MutableLiveData(false)

    fun commitFeedback(content: String) {
        handleApiDataObserver(
            repository!!.commitFeedback(content), ResultObserver(12, this)
        )
    }

    /**
     * Replaces the whole LiveData object, so observers still attached to the old one see no later
     * changes.
     */
    fun setFeedbackState(feedbackState: MutableLiveData<Boolean>) {
        this.feedbackState = feedbackState
    }

    fun getFeedbackState(): MutableLiveData<Boolean> {
        return feedbackState
    }

}
