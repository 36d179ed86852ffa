/*
 * Loads the user's book comments and deletes single comments by id. Both requests go through the
 * repository and are handled by the same MyCommentCallback class.
 */
package com.selberen.module_mine.ui.fragment.message.my_comment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.module_mine.bean.MyBookCommentDataBean

class MessageMyCommentViewModel(app: Application) : BaseViewModel<MessageMyCommentRepository>(app) {


    val myCommentList = MutableLiveData<List<MyBookCommentDataBean.MyBookCommentBean>>()

    /**
     * Receives whether each delMyComment call succeeded, one update per deletion.
     */
    val delMyCommentState = MutableLiveData<Boolean>()
    /**
     * The second MyCommentCallback argument tells the two requests apart: it is 0 here and 1 in
     * delMyComment.
     */
    fun fetchMyCommentList() {
        handleApiDataObserver(repository!!.getMyCommentList(), MyCommentCallback(this, 0))
    }

    fun delMyComment(commentId: Int) {
        handleApiDataObserver(repository!!.delMyComment(commentId), MyCommentCallback(this, 1))
    }


}
