/*
 * A BaseHandler subclass that only keeps a reference to the user-info view model, assigned in the
 * constructor.
 */
package app.mine.userinfo;

import com.selberen.module_mine.ui.activity.userinfo.UserInfoViewModel;

import handlers.BaseHandler;

public final class DoubleTapListener extends BaseHandler {

  public final UserInfoViewModel viewModel;

  public DoubleTapListener(UserInfoViewModel viewModel) {
      super();
      this.viewModel = viewModel;
  }

}
