package com.selberen.module_mine.ui.fragment.message.my_comment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.module_mine.bean.MyBookCommentDataBean

class MessageMyCommentViewModel(app: Application) : BaseViewModel<MessageMyCommentRepository>(app) {


    val myCommentList = MutableLiveData<MyBookCommentDataBean>()

    /**
     * Receives the Int result of each delMyComment call, one update per deletion.
     */
    val delMyCommentState = MutableLiveData<Int>()
    fun fetchMyCommentList() {
        // Throws NullPointerException if repository is null when called.
        handleApiDataObserver(repository!!.getMyCommentList(), { myCommentList.value = it })
    }

    fun delMyComment(commentId: Int) {
        handleApiDataObserver(repository!!.delMyComment(commentId), { delMyCommentState.value = it })
    }


}
