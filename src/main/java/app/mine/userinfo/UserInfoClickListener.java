/*
 * Handles taps on the rows of the user-info screen; the row is fixed by the position given at
 * construction. A tap on the avatar row opens a bottom photo-source dialog, and the nickname row
 * opens an input dialog. The phone row starts the bind-phone screen, and any other position opens
 * a logout confirmation. The choices made in these dialogs are passed on to AvatarDialogHolder,
 * NicknameSubmitAction or a LambdaDispatcher built with the activity.
 */
package app.mine.userinfo;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import avatar.InputDialog;
import avatar.MessageDialog;
import avatar.PhotoSourceDialog;
import base.AppContext;
import kotlin.jvm.internal.Intrinsics;
import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.module_mine.R;
import com.selberen.module_mine.ui.activity.bind_phone.BindPhoneActivity;
import com.selberen.module_mine.ui.activity.userinfo.UserInfoActivity;
import app.login.LoginCache;
import state.LambdaDispatcher;

public final class UserInfoClickListener implements View.OnClickListener {

  public final int position;
  public final UserInfoActivity activity;

  // position selects the action: 0 avatar, 1 nickname, 2 phone, anything else logout
  @Override
  public void onClick(View view) {
    switch(position) {
      case 0:
      int index = UserInfoActivity.INITIAL_INDEX;
      UserInfoActivity activity = this.activity;
      Intrinsics.checkNotNull(activity, "this$0");
      // The avatar dialog opens only when the activity's loader is set; otherwise the tap does
      // nothing.
      if (activity.loader != null) {
          PhotoSourceDialog dialog = new PhotoSourceDialog(
                  activity, app.toast.ToastGuard.mutableListOf(new String[]{"拍照", "选择照片"}));
          // The first two entries are rounded by ScreenUnits.dpToPx(15.0F); the other two stay 0.
          dialog.cornerRadii = new float[]{
                  app.util.ScreenUnits.dpToPx(15.0F),
                  app.util.ScreenUnits.dpToPx(15.0F), 0.0F, 0.0F
          };
          dialog.title = "修改头像";
          dialog.message = "";
          // The dialog spans the full screen width taken from the application's display metrics
          // and is anchored at the bottom.
          DisplayMetrics metrics = app.toast.Toasts.displayMetrics(AppContext.application);
          int width = metrics.widthPixels;
          dialog.setWidth(width);
          dialog.gravity = Gravity.BOTTOM;
          dialog.animationStyle = R.style.BottomDialogAnimation;
          dialog.selectedItem = new AvatarDialogHolder(activity, dialog);
          dialog.show();
      }
      return;
      case 1:
      index = UserInfoActivity.INITIAL_INDEX;
      activity = this.activity;
      Intrinsics.checkNotNull(activity, "this$0");
      InputDialog inputDialog = new InputDialog(activity);
      inputDialog.title = "修改昵称";
      inputDialog.message = "";
      // Validation and the nickname request happen in NicknameSubmitAction when the confirm button
      // is pressed.
      inputDialog.positiveListener = new NicknameSubmitAction(inputDialog, activity);
      inputDialog.show();
      return;
      case 2:
      index = UserInfoActivity.INITIAL_INDEX;
      activity = this.activity;
      Intrinsics.checkNotNull(activity, "this$0");
      Intent intent = new Intent(view.getContext(), BindPhoneActivity.class);
      UserInfoBean.DataBean data = LoginCache.userInfo;
      Intrinsics.checkNotNull(data);
      // is_change is true for a non-empty cached phone number and false for an empty one. This
      // needs a logged-in user, or checkNotNull above throws.
      boolean isChange = data.getPhonenumber().length() > 0 ? true : false;
      intent.putExtra("is_change", isChange);
      activity.startActivity(intent);
      return;
      default:
      index = UserInfoActivity.INITIAL_INDEX;
      activity = this.activity;
      Intrinsics.checkNotNull(activity, "this$0");
      // An empty radii array is passed, unlike the avatar dialog's four-entry array.
      float[] cornerRadii = new float[0];
      float topMargin = app.util.ScreenUnits.dpToPx(10.0F);
      // This dispatcher becomes the logout dialog's confirm action; the cancel button gets no
      // listener.
      LambdaDispatcher logoutAction = new LambdaDispatcher(25, activity);
      MessageDialog messageDialog = new MessageDialog(activity, 0);
      messageDialog.title = "提示";
      messageDialog.message = "是否退出登录？";
      messageDialog.positiveListener = logoutAction;
      messageDialog.negativeListener = null;
      messageDialog.animationStyle = R.style.BaseDialogAnimationStyle;
      // 17 equals Gravity.CENTER, which centres the dialog.
      messageDialog.gravity = 17;
      messageDialog.cancelable = true;
      messageDialog.cancelOnTouchOutside = true;
      messageDialog.footerVisible = true;
      messageDialog.negativeText = "取消";
      messageDialog.positiveText = "";
      messageDialog.cornerRadii = cornerRadii;
      messageDialog.titleColor = 0xFF000000;
      messageDialog.titleTextSize = 18.0F;
      messageDialog.topMargin = topMargin;
      messageDialog.transparentStatusBar = false;
      messageDialog.containerBackgroundColor = null;
      messageDialog.dimAmount = 0.5F;
      messageDialog.show();
      return;
    }
  }

  public UserInfoClickListener(UserInfoActivity activity, int position) {
    super();
    this.position = position;
    this.activity = activity;
  }
}
