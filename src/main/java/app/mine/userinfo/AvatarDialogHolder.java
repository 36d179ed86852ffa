/*
 * Pairs the user-info activity with the photo-source dialog it opened, holding both as final
 * fields set once in the constructor.
 */
package app.mine.userinfo;

import com.selberen.module_mine.ui.activity.userinfo.UserInfoActivity;

import avatar.PhotoSourceDialog;

public final class AvatarDialogHolder {

  public final PhotoSourceDialog dialog;

  public final UserInfoActivity activity;

  public AvatarDialogHolder(UserInfoActivity activity, PhotoSourceDialog dialog) {
      super();
      this.activity = activity;
      this.dialog = dialog;
  }
}
