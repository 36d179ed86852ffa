/*
 * Data source for the user's comments. One method returns an Observable for the comment list, and
 * the other returns one for deleting a comment by id. Both are taken from the shared API holder.
 */
package com.selberen.module_mine.ui.fragment.message.my_comment;

import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_mine.bean.MyBookCommentDataBean;

import io.reactivex.Observable;

import app.network.ApiHolder;

import app.loadmore.ObservableFactory;

public final class MessageMyCommentRepository extends ObservableFactory {
   public static final int $stable = 0;

   public final Observable<MyBookCommentDataBean> getMyCommentList() {
      return ApiHolder.getApi().getMyComments();
   }

   /**
    * The comment id is passed unchanged to the API delete call.
    */
   public final Observable<BaseBean> delMyComment(int id) {
      return ApiHolder.getApi().deleteMyComment(id);
   }
}
