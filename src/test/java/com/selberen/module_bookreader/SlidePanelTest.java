/*
 * Drives the reader's side panel from a book that is already open, through ReaderTest's helpers.
 * The steps run in this order: open the panel, reverse the chapter list, pick a chapter, add the
 * book to the shelf, then reopen the book. The reopen reads the progress the jump stored, so the
 * earlier steps must come first. The list is measured and laid out by hand because its view
 * holders exist only after layout.
 */
package com.selberen.module_bookreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selberen.library_database_douyue.greendao.BookShelfDBBeanDao;
import com.selberen.library_database_douyue.manager.GreenDaoManager;
import com.selberen.module_bookreader.ui.activity.reader.BookReadActivity;
import com.selberen.module_bookreader.ui.fragment.slide.BookReadSlideFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.launch.TestApp;
import app.login.LoginCache;

/** The reader's side panel: the book, its chapters, reverse order, jump (kept as the progress), add to shelf, the VIP-only cache button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlidePanelTest {

    @Test
    public void panelShowsTheBookAndJumpsToAPickedChapter() throws Exception {
        TestApp.start();
        BookReadActivity act = ReaderTest.open("5", 1, false, 1);
        // The tap on the page, then the more button, then idling the main looper are what make
        // emptyFrame visible as the panel's backdrop.
        ReaderTest.tap(act, 1 / 2f);
        act.getBinding().contentBinding.moreText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, act.getBinding().emptyFrame.getVisibility());
        BookReadSlideFragment panel = act.slideFragment;
        assertEquals("b5", panel.getDatabinding().authorText.getText().toString());
        // The footer stays hidden in this run.
        assertEquals(View.GONE, panel.getDatabinding().footerLayout.getVisibility());

        RecyclerView list = panel.getDatabinding().recyclerView;
        // Without a measure and layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        // The icon reverses the order, so a second layout is needed to bind holder 0 to the new
        // first row. That row is chapter 3 of the 3.
        panel.getDatabinding().iconImage.performClick();
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a chapter closes the panel, which is why the backdrop goes back to GONE.
        ReaderTest.waitChapter(act, 3);
        assertEquals(View.GONE, act.getBinding().emptyFrame.getVisibility());

        // The header adds the book to the shelf: exactly one row for book "5" under this user.
        panel.getDatabinding().headerLayout.performClick();
        assertEquals(1, GreenDaoManager.getInstance().getBookShelfDBBeanDao().queryBuilder()
                .where(BookShelfDBBeanDao.Properties.BookId.eq("5"), BookShelfDBBeanDao.Properties.UserId.eq(LoginCache.userId)).count());
        // The last argument is the chapter the reopened book should land on. Here that is 3, the
        // chapter picked above, not the 1 it was first opened at.
        ReaderTest.open("5", 0, false, 3); // reopened from the saved progress: the chapter jumped to
    }
}
