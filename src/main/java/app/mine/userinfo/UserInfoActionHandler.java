package app.mine.userinfo;

import com.selberen.module_mine.ui.activity.userinfo.UserInfoActivity;

import listeners.ResultListener;

/**
 * Stores only the row position and the activity it was built with.
 */
public final class UserInfoActionHandler implements ResultListener {
  public final int position;
  public final UserInfoActivity activity;

  public UserInfoActionHandler(UserInfoActivity activity, int position) {
    this.position = position;
    this.activity = activity;
  }
}
