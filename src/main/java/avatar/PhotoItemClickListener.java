/*
 * Handles a tap on an entry of the photo-source list and starts either the camera or the local
 * image picker for the user-info screen. It reads the PhotoSourceDialog's selectedItem to get the
 * host dialog and activity, then checks the needed permission through the activity's loader. If
 * the permission is held, it opens the target at once; otherwise it shows a rationale dialog and
 * requests the permission through an RxJava chain whose result goes to UserInfoDialogConsumer. The
 * source dialog is dismissed on every tap of the item text, whether or not a holder was set.
 */
package avatar;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.selberen.module_mine.R;
import com.selberen.module_mine.ui.activity.userinfo.UserInfoActivity;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Intrinsics;

import app.device.AppUpdateUtils;

import permissions.PermissionRequester;
import permissions.PermissionTransformer;

import kotlin.Unit;

import app.mine.userinfo.AvatarDialogHolder;
import app.mine.userinfo.UserInfoDialogConsumer;

public final class PhotoItemClickListener implements OnItemChildClickListener {
    public final PhotoSourceDialog sourceDialog;

    public PhotoItemClickListener(PhotoSourceDialog photoSourceDialog) {
        this.sourceDialog = photoSourceDialog;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter a, View v, int position) {
        PhotoSourceDialog photoSourceDialog = this.sourceDialog;
        Intrinsics.checkNotNullParameter(photoSourceDialog, "this$0");
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(v, "v");
        // Taps on any other child view of the row are ignored and leave the dialog open.
        if (v.getId() == R.id.tv_surface_item) {
            AvatarDialogHolder avatarDialogHolder = photoSourceDialog.selectedItem;
            Unit unitResult;
            if (avatarDialogHolder != null) {
                Dialog dialog = avatarDialogHolder.dialog;
                UserInfoActivity activity = avatarDialogHolder.activity;
                // position 0 uses the camera, any other position picks a local image
                if (position == 0) {
                    PermissionRequester permissionRequester = activity.loader;
                    // A null loader counts as not granted and falls through to the rationale
                    // branch.
                    if (permissionRequester != null && permissionRequester.isGranted("android.permission.CAMERA")) {
                        UserInfoActivity.showUserInfoFragment(activity);
                    } else {
                        Context context = dialog.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        MessageDialog messageDialog = AppUpdateUtils.showProgressDialog(context, "我们需要获取您的拍照和存储访问权限，用于拍摄上传头像图片");
                        PermissionRequester permissionRequester2 = activity.loader;
                        if (permissionRequester2 != null) {
                            // Observable.just emits the single TRIGGER item, which
                            // PermissionTransformer turns into the camera permission request. The
                            // consumer receives the rationale dialog, the activity and the value
                            // 0.
                            Observable observable = Observable.just(PermissionRequester.TRIGGER).compose(new PermissionTransformer(permissionRequester2, new String[]{"android.permission.CAMERA"}));
                            if (observable != null) {
                                observable.subscribe(new UserInfoDialogConsumer(messageDialog, activity, 0));
                            }
                        }
                    }
                } else {
                    // From API 33 on, image reads ask for READ_MEDIA_IMAGES; older releases ask
                    // for WRITE_EXTERNAL_STORAGE instead.
                    String str = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.WRITE_EXTERNAL_STORAGE";
                    PermissionRequester permissionRequester3 = activity.loader;
                    if (permissionRequester3 != null && permissionRequester3.isGranted(str)) {
                        UserInfoActivity.startPictureSelector(activity);
                    } else {
                        Context context2 = dialog.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "context");
                        MessageDialog messageDialog2 = AppUpdateUtils.showProgressDialog(context2, "我们需要获取您的存储访问权限，用于上传本地头像图片");
                        PermissionRequester permissionRequester4 = activity.loader;
                        if (permissionRequester4 != null) {
                            Observable observable2 = Observable.just(PermissionRequester.TRIGGER).compose(new PermissionTransformer(permissionRequester4, new String[]{str}));
                            if (observable2 != null) {
                                // Same chain as the camera branch, with the chosen storage
                                // permission and the value 1 passed to the consumer.
                                observable2.subscribe(new UserInfoDialogConsumer(messageDialog2, activity, 1));
                            }
                        }
                    }
                }
                // Dismissal runs right after the request is started and does not wait for the
                // permission result.
                photoSourceDialog.dismiss();
                unitResult = Unit.INSTANCE;
            } else {
                unitResult = null;
            }
            // unitResult is null only when no holder was set, so this is the only close path for
            // that case.
            if (unitResult == null) {
                photoSourceDialog.dismiss();
            }
        }
    }
}
