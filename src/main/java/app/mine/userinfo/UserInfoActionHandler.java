/*
 * Receives the images chosen in the picker and starts the avatar upload with the first one,
 * through the activity's view model.
 */
package app.mine.userinfo;

import com.selberen.module_mine.ui.activity.userinfo.UserInfoActivity;

import listeners.ResultListener;

/**
 * Takes the picker's result (position 0 gallery, 1 camera) and uploads the image as the avatar.
 */
public final class UserInfoActionHandler implements ResultListener {
  public final int position;
  public final UserInfoActivity activity;

  public UserInfoActionHandler(UserInfoActivity activity, int position) {
    this.position = position;
    this.activity = activity;
  }

  @Override
  public void onResult(java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> result) {
      // A null or empty result means nothing was chosen, so no upload starts.
      if (result == null || result.isEmpty()) {
          return;
      }
      com.luck.picture.lib.entity.LocalMedia media = result.get(0);
      // A cropped image's output path is preferred over the picker's available path.
      String path = media.isCut() ? media.getCutPath() : media.getAvailablePath();
      activity.getViewModel().uploadAvatar(new java.io.File(path));
  }

  @Override
  public void onCancel() {
  }
}
