/*
 * Data source for system messages. Both methods return RxJava Observables taken directly from the
 * shared API holder. One fetches the messages and the other updates their read time, leaving the
 * subscription to the caller.
 */
package com.selberen.module_mine.ui.fragment.message.message_notify;

import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_mine.bean.SystemMessageDataBean;

import io.reactivex.Observable;

import app.network.ApiHolder;

import app.loadmore.ObservableFactory;

public final class MessageNotifyRepository extends ObservableFactory {
   public static final int $stable = 0;

   public final Observable<SystemMessageDataBean> getSystemMessage() {
      return ApiHolder.getApi().getSystemMessages();
   }

   public final Observable<BaseBean> updateSystemMessageReadTime() {
      return ApiHolder.getApi().updateSystemMsgReadTime();
   }
}
