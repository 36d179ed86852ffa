/*
 * Tests the comment list opened from the book detail's "more comments" button. openFromDetail
 * waits until the header count and the first page of rows are shown. row() lays out the list so a
 * row's data binding can be read. Comments are seeded on the server through Accounts.call. The
 * tests check paging at ten per page with a VIP badge, the write dialog's length check and what a
 * successful post updates, and the report dialog requiring a type before the report is sent and
 * the list reloads.
 */
package com.selberen.module_bookdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.selberen.library_database_douyue.greendao.BookTodayCommentWriteCountDBBeanDao;
import com.selberen.library_database_douyue.manager.GreenDaoManager;
import com.selberen.module_bookdetail.ui.activity.detail.BookDetailActivity;
import com.selberen.module_bookdetail.ui.activity.more_comment.MoreBookCommentActivity;

import app.bookdetail.binding.DetailBindingBase;
import app.bookdetail.binding.HeaderBindingBase;
import app.comment.CommentReportDialog;
import app.comment.CommentWriteDialog;
import app.launch.TestApp;
import app.login.LoginCache;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The comment list as the detail screen opens it ("更多书评"), and its write and report dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MoreBookCommentActivityTest {

    private static MoreBookCommentActivity openFromDetail(String bookId) throws Exception {
        BookDetailActivity detail = BookDetailActivityTest.open(bookId);
        detail.findViewById(R.id.button_more_2).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        MoreBookCommentActivity screen = Robolectric.buildActivity(MoreBookCommentActivity.class, intent).setup().get();
        // Waits for both the count label and at least one row, since they arrive together only
        // after loading.
        TestApp.idleUntil(() -> screen.getBinding().textThird.getText().length() > 0 && rows(screen) > 0);
        return screen;
    }

    private static int rows(MoreBookCommentActivity screen) {
        RecyclerView.Adapter<?> adapter = screen.getBinding().recyclerView.getAdapter();
        // Returns 0 while no adapter is attached yet, so polls can run before loading ends.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static HeaderBindingBase row(MoreBookCommentActivity screen, int position) {
        RecyclerView list = screen.getBinding().recyclerView;
        list.measure(0, 0);
        // The tall 20000 px layout makes every loaded row bound. Row 11 could not be read
        // otherwise.
        list.layout(0, 0, 1080, 20000);
        return (HeaderBindingBase) ((BaseDataBindingHolder<?>) list.findViewHolderForAdapterPosition(position)).getDataBinding();
    }

    /**
     * Turns the checked exception into an unchecked one so the call can run inside an idleUntil
     * lambda.
     */
    private static String call(String token, String path, String body) {
        try {
            return Accounts.call(token, path, body);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void comment(String token, int bookId, String text) throws Exception {
        // The JSON is built by concatenation, so the text must not contain quotes or backslashes.
        // Every seeded comment has 4 stars.
        Accounts.call(token, "api/token/addBookComment", "{\"bookId\":" + bookId + ",\"starNumber\":4,\"content\":\"" + text + "\"}");
    }

    @Test
    public void tenCommentsAPageLoadMoreAndTheVipBadge() throws Exception {
        Accounts.logout();
        // A new VIP user writes the comments, so that rows from this author show the VIP badge.
        String vip = Accounts.payVip(Accounts.token());
        for (int i = 1; i <= 11; i++) {
            comment(vip, 5, "第" + i + "条");
        }
        MoreBookCommentActivity screen = openFromDetail("5");
        // Eleven comments are posted, yet the label reads 12, so book 5 already holds one more on
        // the server.
        assertEquals("书评·12", screen.getBinding().textThird.getText().toString());
        assertEquals(10, rows(screen));
        // The newest comment comes first, so "第11条" is at row 0. Ten rows fill the first page.
        assertEquals("第11条", row(screen, 0).textFirst.getText().toString());
        assertEquals(View.VISIBLE, row(screen, 0).imageView.getVisibility());

        // Loading more fetches the second page. It brings the two remaining comments, for 12 rows.
        screen.getRefreshLayout().autoLoadMore();
        TestApp.idleUntil(() -> rows(screen) == 12);
        // The last row is the older comment not written by the VIP user, so it has no badge.
        assertEquals(View.GONE, row(screen, 11).imageView.getVisibility());
    }

    @Test
    public void writeDialogChecksTheLengthThenPostsCountsTodayAndMovesTheDailyTask() throws Exception {
        String token = Accounts.login();
        MoreBookCommentActivity screen = openFromDetail("4");
        screen.getBinding().buttonFirst.performClick();
        CommentWriteDialog dialog = (CommentWriteDialog) ShadowDialog.getLatestDialog();
        EditText text = dialog.view.findViewById(2131296392);
        // 201 NUL chars each replaced by '长' give one character over the 200 limit that the toast
        // names.
        text.setText(new String(new char[201]).replace('\0', '长'));
        dialog.view.findViewById(2131296387).performClick();
        TestApp.idleUntil(() -> "评论内容不能超过200个字符".equals(ShadowToast.getTextOfLatestToast()));

        // The surrounding spaces must be trimmed before posting. The server copy is checked for
        // the bare "节奏很好".
        text.setText("  节奏很好  ");
        dialog.view.findViewById(2131296387).performClick();
        TestApp.idleUntil(() -> !dialog.isShowing());
        assertTrue(Accounts.call(null, "api/getBookComment/4/1/50", null).contains("\"content\":\"节奏很好\""));
        // A successful post counts one comment written today for this user in the local table.
        assertEquals(1, GreenDaoManager.getInstance().getBookTodayCommentWriteCountDBBeanDao().queryBuilder()
                .where(BookTodayCommentWriteCountDBBeanDao.Properties.UserId.eq(LoginCache.userId)).unique().getCommentWriteCount());
        // the daily task "发表1条书评" (id 3) is done on the server
        TestApp.idleUntil(() -> JsonParser.parseString(call(token, "api/getEverydayTask", "{}")).getAsJsonObject()
                .getAsJsonArray("data").get(2).getAsJsonObject().get("isAccomplish").getAsBoolean());
        Accounts.logout();
    }

    @Test
    public void reportNeedsATypeThenIsSentAndTheListReloads() throws Exception {
        Accounts.login();
        MoreBookCommentActivity screen = openFromDetail("3");
        String before = screen.getBinding().textThird.getText().toString();
        // Opens the report dialog for the first comment.
        row(screen, 0).buttonFirst.performClick();
        CommentReportDialog dialog = (CommentReportDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.view.findViewById(2131296391)).setText("广告");
        dialog.view.findViewById(2131296384).performClick();
        TestApp.idleUntil(() -> "请选择举报类型".equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView types = dialog.view.findViewById(2131296417);
        types.measure(0, 0);
        types.layout(0, 0, 1080, 2000);
        // Picks the first report type by laying out the type list and clicking that row's button.
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button).performClick();
        // Another new user adds a comment, so the count label changes once the list reloads. That
        // change is how the wait below notices the reload.
        comment(Accounts.token(), 3, "新来的一条");
        dialog.view.findViewById(2131296384).performClick();
        TestApp.idleUntil(() -> !before.equals(screen.getBinding().textThird.getText().toString()));
        assertFalse(dialog.isShowing());
        // Exactly one report is stored for this user, so the refused first attempt sent nothing.
        assertEquals(1, TestApp.start().reportsOf(LoginCache.userId).size());
        Accounts.logout();
    }
}
