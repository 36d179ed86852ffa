/*
 * Robolectric tests that drive the Mine tab and the screens it opens against the in-process
 * backend stub that TestApp.start() returns. Each test starts the stub first, then logs in through
 * logIn, which runs the real login repository chain and stores the resulting user, then opens a
 * fragment or activity and polls with TestApp.idleUntil until asynchronous network or database
 * work shows up in the views. State is shared across steps through LoginCache's static fields, the
 * GreenDaoManager singleton, and the latest dialog and toast recorded by the Robolectric shadows.
 * The stub has to be running before logIn, and login has to finish before a screen is opened so
 * that the screen sees the user.
 */
package com.selberen.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiHolder;
import app.launch.TestApp;
import app.login.ActivityVipRechargeBinding;
import app.login.LoginCache;

import auth.LoginFlatMapper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.library_database_douyue.bean.BookBrowseHistoryBean;
import com.selberen.library_database_douyue.bean.BookDetailDBBean;
import com.selberen.library_database_douyue.bean.BookLastReadDBBean;
import com.selberen.library_database_douyue.manager.GreenDaoManager;
import com.selberen.module_login.ui.activity.login.LoginActivity;
import com.selberen.module_login.ui.activity.login.LoginRepository;
import com.selberen.module_mine.ui.activity.browse_history.BrowseHistoryActivity;
import com.selberen.module_mine.ui.activity.feedback.FeedbackActivity;
import com.selberen.module_mine.ui.activity.message.MessageActivity;
import com.selberen.module_mine.ui.adapter.MessageAdapter;
import com.selberen.module_mine.ui.fragment.message.message_notify.MessageNotifyFragment;
import com.selberen.module_mine.ui.fragment.message.my_comment.MessageMyCommentFragment;
import com.selberen.module_mine.ui.fragment.mine.MineFragment;
import com.selberen.module_mine.ui.fragment.mine.MineViewModel;
import com.selberen.module_bookreader.ui.activity.reader.BookReadActivity;
import com.selberen.module_main.ui.activity.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import com.selberen.library_business.provider.ClearLoginTokenProviderImpl;

/** The Mine tab and the screens it opens: gold to VIP, messages, my comments, browse history, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /** Logs a fresh phone number in through the app's login chain (what the login screen stores). */
    public static int logIn(BackendServer server) {
        // Builds an 11-digit number from "137" plus eight digits of the clock, so repeated logins
        // get a number the stub has not seen. For example, nanoTime 123456789012345 gives
        // 123456789012 after dividing by 1000, then 56789012 after the modulo, so the phone is
        // 13756789012. A small value such as 42 is zero-padded to 00000042.
        String phone = "137" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000L);
        LoginRepository repo = new LoginRepository();
        // The code has to be requested first, because the next line reads it back from the stub
        // through lastSmsCode and passes it to login.
        repo.sendVerifyCode(phone).blockingFirst();
        // blockingFirst makes the whole login-and-flatMap chain finish on the test thread before
        // the user info is stored.
        UserInfoBean info = repo.login(phone, server.lastSmsCode(phone)).flatMap(new LoginFlatMapper(0, null)).blockingFirst();
        ActivityVipRechargeBinding.saveUserInfo(info.getData());
        // Callers use the returned id to key stub-side gold, feedback, and the local history and
        // last-read rows to this user.
        return info.getData().getId();
    }

    /**
     * Each call builds a new host activity and a new fragment, so the tab reads whatever login
     * state exists at that moment. commitNow attaches the fragment synchronously, which lets
     * callers use requireView right away, and idling the main looper runs work the fragment posted
     * during creation.
     */
    static Fragment openMineTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment mine = (Fragment) ARouter.getInstance().build("/mine/MineFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return mine;
    }

    static TextView text(View root, String name) {
        // Resolves the view id by its resource name at runtime, using the app's package name.
        return root.findViewById(root.getResources().getIdentifier(name, "id", root.getContext().getPackageName()));
    }

    @Test
    public void mineTabShowsTheGuestThenTheUser() throws Exception {
        BackendServer server = TestApp.start();
        // Clearing the token first makes sure the tab opens in the guest state.
        new ClearLoginTokenProviderImpl().clearLoginToken();
        View guest = openMineTab().requireView();
        assertEquals("游客", text(guest, "user_name").getText().toString());
        guest.findViewById(R.id.loginBtn).performClick();
        // getNextStartedActivity takes the queued intent off the list, so the login click is
        // checked by the class of the component it starts.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        logIn(server);
        // A fresh tab is opened after login because the earlier guest tab is not expected to
        // update itself.
        View user = openMineTab().requireView();
        assertEquals(LoginCache.userInfo.getUserNick(), text(user, "user_name").getText().toString());
        assertEquals(View.GONE, user.findViewById(R.id.loginBtn).getVisibility());
        assertEquals(View.VISIBLE, user.findViewById(R.id.vip_badge).getVisibility());
    }

    @Test
    public void goldBuysVipDays() throws Exception {
        BackendServer server = TestApp.start();
        int userId = logIn(server);
        View mine = openMineTab().requireView();
        mine.findViewById(R.id.btnGold).performClick();
        // The exchange dialog opens asynchronously, so the test waits until it is the latest
        // dialog shown.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof app.dialog.GoldExchangeDialog);
        Dialog offers = ShadowDialog.getLatestDialog();
        assertEquals(" 消耗-300金币", ((TextView) offers.findViewById(2131297013)).getText().toString());
        offers.findViewById(R.id.tv_exchange).performClick();
        TestApp.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The first exchange is refused because this new user has no gold yet.
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());

        // Adds exactly the 300 gold the offer costs, then retries the same dialog.
        server.addGold(userId, 300);
        offers.findViewById(R.id.tv_exchange).performClick();
        // Success is detected when some other dialog replaces the offers dialog as the latest one;
        // the dialog is then checked to be closed and the VIP expiry to lie in the future.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != offers);
        assertFalse(offers.isShowing());
        assertTrue(LoginCache.vipExpireTime > System.currentTimeMillis());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.vip_expire_text).getVisibility());
    }

    @Test
    public void systemMessagesShowAndTheReadTimeIsMarked() throws Exception {
        BackendServer server = TestApp.start();
        logIn(server);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TestApp.idleUntil(() -> !messages.getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView list = ((MessageNotifyFragment) messages.getSupportFragmentManager().getFragments().get(0)).getBinding().list;
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Polls the stub until the user's system-message read time is non-empty, which shows that
        // opening the message screen reported the messages as read.
        TestApp.idleUntil(() -> !ApiHolder.getApi().getUserInfoByToken().blockingFirst().getData().getLookSystemMsgTime().isEmpty());
    }

    @Test
    public void myCommentsListAndDelete() throws Exception {
        BackendServer server = TestApp.start();
        logIn(server);
        String token = LoginCache.token;
        // Posts a comment straight to the stub over HTTP, with the login token as a header, so the
        // list has exactly one row; close() discards the response.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "api/token/addBookComment").header("token", token)
                .post(RequestBody.create("{\"bookId\":1,\"starNumber\":5,\"content\":\"fine story\"}", MediaType.get("application/json")))
                .build()).execute().close();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Page index 1 of the message pager adapter is the second title, the my-comments page,
        // which is hosted here outside MessageActivity.
        Fragment comments = new MessageAdapter(host.getSupportFragmentManager(), new ArrayList<>(Arrays.asList("消息通知", "我的书评"))).getItem(1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, comments).commitNow();
        RecyclerView list = ((MessageMyCommentFragment) comments).getBinding().list;
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The RecyclerView has to be measured and laid out before it creates row views; without
        // this, findViewById would find no row content.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("fine story", ((TextView) list.findViewById(R.id.content_text)).getText().toString());
        // Deleting asks for confirmation first, so the positive button of the latest dialog is
        // clicked, and then the test waits for the list to empty.
        list.findViewById(R.id.oder).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btnPositive).performClick();
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void browseHistoryListsTheBooksOpenedAndOpensOne() throws Exception {
        BackendServer server = TestApp.start();
        int userId = logIn(server);
        GreenDaoManager db = GreenDaoManager.Companion.getInstance();
        // The history row refers to a book by id "1", so book details with that id are stored
        // first to give the row a title.
        db.getBookDetailDBBeanDao().insertOrReplace(new BookDetailDBBean(null, "1", "The Book", "", "Author", "", "", 1000, 10, "desc", 0, 1, 0, 1));
        // The browse time is stored in seconds, not milliseconds.
        db.getBookBrowseHistoryDao().insert(new BookBrowseHistoryBean(null, "1", userId, System.currentTimeMillis() / 1000));
        BrowseHistoryActivity history = Robolectric.buildActivity(BrowseHistoryActivity.class).setup().get();
        RecyclerView list = history.getBinding().list;
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("The Book", ((TextView) list.getChildAt(0).findViewById(2131297010)).getText().toString());
        // Clicking inside the first row is expected to start the reader, which is checked through
        // the next started intent.
        list.getChildAt(0).findViewById(2131296928).performClick();
        Intent read = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BookReadActivity.class.getName(), read.getComponent().getClassName());
    }

    @Test
    public void feedbackIsSentAndEmptyTextIsRefused() throws Exception {
        BackendServer server = TestApp.start();
        int userId = logIn(server);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        app.databinding.ButtonInputBinding form = (app.databinding.ButtonInputBinding) feedback.getBinding();
        // Text that is only whitespace counts as empty and gets the refusal toast.
        form.inputField.setText("  ");
        form.actionButton.performClick();
        // The toast is posted on the main looper, so the looper is idled before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入意见", ShadowToast.getTextOfLatestToast());
        form.inputField.setText("pages turn too slowly");
        form.actionButton.performClick();
        // The activity finishes once the stub accepts the feedback, and the stub then holds
        // exactly this one entry for the user.
        TestApp.idleUntil(feedback::isFinishing);
        assertEquals(Arrays.asList("pages turn too slowly"), server.feedbackOf(userId));
    }

    @Test
    public void continueReadingOpensTheLastReadBook() throws Exception {
        BackendServer server = TestApp.start();
        int userId = logIn(server);
        GreenDaoManager db = GreenDaoManager.Companion.getInstance();
        db.getBookDetailDBBeanDao().insertOrReplace(new BookDetailDBBean(null, "1", "The Book", "", "Author", "", "", 1000, 10, "desc", 0, 1, 0, 1));
        // The last-read row ties book "1" to this user, and the reader intent carries that book as
        // the "book" parcelable.
        db.getBookLastReadDBBeanDao().insertOrReplace(new BookLastReadDBBean(null, "1", userId));
        openMineTab().requireView().findViewById(R.id.btnDouyin).performClick();
        Intent read = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BookReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("The Book", ((app.book.model.BookBean) read.getParcelableExtra("book")).bookName);
    }

    /** The message row's dot (drawn from hasUnreadSystemMessage) shows for unseen messages and goes out once they are read. */
    @Test
    public void unreadDotGoesOutOnceTheMessagesAreRead() throws Exception {
        BackendServer server = TestApp.start();
        logIn(server);
        // hasUnreadSystemMessage is not public, so it is reached by reflection and made
        // accessible. invoke unboxes the message count into the int parameter.
        Method unread = MineFragment.class.getDeclaredMethod("hasUnreadSystemMessage", int.class);
        unread.setAccessible(true);
        Fragment mine = openMineTab();
        MineViewModel model = (MineViewModel) ((MineFragment) mine).getViewModel();
        TestApp.idleUntil(() -> model.getMessageCount().getValue() != null);
        // A newly logged-in user has not seen the system messages yet, so the dot is expected to
        // be lit.
        assertTrue((Boolean) unread.invoke(mine, model.getMessageCount().getValue()));

        // Only the side effect of opening the message screen, marking the read time on the stub,
        // is needed here.
        Robolectric.buildActivity(MessageActivity.class).setup();
        TestApp.idleUntil(() -> !ApiHolder.getApi().getUserInfoByToken().blockingFirst().getData().getLookSystemMsgTime().isEmpty());
        // A new tab and view model refetch the count and read time, and this time the dot is
        // expected to stay off.
        Fragment again = openMineTab();
        MineViewModel model2 = (MineViewModel) ((MineFragment) again).getViewModel();
        TestApp.idleUntil(() -> model2.getMessageCount().getValue() != null);
        assertFalse((Boolean) unread.invoke(again, model2.getMessageCount().getValue()));
    }

    /** The same main screen's Mine tab follows a login made from it, then a logout. */
    @Test
    public void mineTabOfTheSameMainScreenFollowsLoginAndLogout() throws Exception {
        BackendServer server = TestApp.start();
        new ClearLoginTokenProviderImpl().clearLoginToken();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((android.view.ViewGroup) main.get().findViewById(R.id.nav_bottom)).getChildAt(4).performClick();
        // Index 4 of the bottom navigation and of the fragments list is the Mine tab.
        shadowOf(Looper.getMainLooper()).idle();
        View mine = main.get().fragments.get(4).requireView();
        assertEquals("游客", text(mine, "user_name").getText().toString());
        mine.findViewById(R.id.loginBtn).performClick();
        // The pause and stop before logIn, and the resume after it, mimic leaving for the login
        // screen and coming back. The same view is then expected to refresh on resume and show the
        // user's nick and gold.
        main.pause().stop();
        logIn(server);
        main.restart().start().resume();
        assertEquals(LoginCache.userInfo.getUserNick(), text(mine, "user_name").getText().toString());
        assertEquals(String.valueOf(LoginCache.userInfo.getGold()), text(mine, "gold_text").getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.loginBtn).getVisibility());

        main.pause().stop();
        // Clearing the token while stopped mimics a logout, so on resume the tab should fall back
        // to the guest state.
        new ClearLoginTokenProviderImpl().clearLoginToken();
        main.restart().start().resume();
        assertEquals("游客", text(mine, "user_name").getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.loginBtn).getVisibility());
        main.destroy();
    }
}
