/*
 * Tests profile editing on UserInfoActivity for a freshly signed-in phone user. nickname opens the
 * input dialog from the left panel, types a value and confirms. The tests then either wait for
 * LoginCache.userInfo to change or read the toast. The avatar test goes through the source dialog,
 * writes a small JPEG, hands it to the picker's result listener as the user's pick, and downloads
 * the saved avatar URL to compare its size with the file.
 */
package com.selberen.module_mine.ui.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import app.launch.TestApp;
import app.login.LoginCache;
import avatar.InputDialog;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.selberen.module_mine.R;
import com.selberen.module_mine.ui.activity.setting.SignIn;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The user's profile: the nickname and the avatar, saved on the backend. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /**
     * Returns without idling, so each caller decides how long to wait for the backend reply or the
     * toast.
     */
    private static UserInfoActivity nickname(String nick) throws Exception {
        SignIn.phone();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        profile.getBinding().leftPanel.performClick();
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText(nick);
        dialog.findViewById(R.id.btnPositive).performClick();
        return profile;
    }

    @Test
    public void nicknameIsSavedAndShown() throws Exception {
        UserInfoActivity profile = nickname("月下读者");
        // LoginCache changes only after the backend accepts the nickname. The following idle lets
        // the title text be updated from it.
        TestApp.idleUntil(() -> "月下读者".equals(LoginCache.userInfo.getUserNick()));
        ShadowLooper.idleMainLooper();
        assertEquals("月下读者", profile.getBinding().titleText.getText().toString());
    }

    @Test
    public void nicknameOfElevenCharactersIsRefused() throws Exception {
        // The nickname is eleven characters, one more than the limit the toast states, so it is
        // refused.
        nickname("十一个字的昵称太长了吧");
        ShadowLooper.idleMainLooper();
        assertEquals("昵称不能超过10个字符", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void avatarFromTheGalleryIsUploadedToTheObjectStoreAndSaved() throws Exception {
        SignIn.phone();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Granting the media permission first means the tap below leads straight to the selector
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the picker ignores taps in its first 600 ms of uptime
        profile.getBinding().container.performClick();
        ShadowLooper.idleMainLooper();
        Dialog source = ShadowDialog.getLatestDialog();
        RecyclerView rows = source.findViewById(R.id.rv_dialog_list_content);
        // Row 1 of the source dialog's list is the entry whose click starts the picture selector,
        // as the next assertion confirms.
        rows.getChildAt(1).findViewById(R.id.tv_surface_item).performClick();
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity",
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        File image = new File(profile.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 40 by 40 bitmap compressed to JPEG at quality 90 gives a real image file for the
            // upload.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(profile, image.getAbsolutePath()));
        // Invokes the result listener held in the selector config, as the selector does after a
        // pick, with the single LocalMedia for the file.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked); // the user's pick
        // The wait ends only when the avatar URL points under /stub-oss/avatar/, which means the
        // upload and the profile save both finished.
        TestApp.idleUntil(() -> LoginCache.userInfo.getAvatar() != null && LoginCache.userInfo.getAvatar().contains("/stub-oss/avatar/"));
        try (Response stored = new OkHttpClient().newCall(new Request.Builder().url(LoginCache.userInfo.getAvatar()).build()).execute()) {
            // Equal byte counts show that the object behind the URL is the file that was uploaded.
            assertEquals(image.length(), stored.body().bytes().length);
        }
    }
}
