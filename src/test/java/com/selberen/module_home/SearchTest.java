/*
 * Drives the search screen under Robolectric with the test app started by TestApp.start. open
 * builds a fresh SearchActivity, and search types a keyword and clicks the search button. Results
 * and the saved history arrive asynchronously, so every check polls with TestApp.idleUntil instead
 * of asserting once. Searches made earlier in the same test stay in the history list, which is
 * what the ten-entry test relies on.
 */
package com.selberen.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selberen.module_home.ui.activity.search.SearchActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.launch.TestApp;

/** Search: keyword results, the history kept in the database, tags, clearing. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * The test app is started before the activity is built, so the screen is created with it
     * already in place.
     */
    private static Activity open() throws Exception {
        TestApp.start();
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /**
     * Only the click starts the search, so callers must idle before anything shows in the lists.
     */
    private static void search(Activity search, String keyword) throws Exception {
        ((TextView) search.findViewById(R.id.home_search_input)).setText(keyword);
        search.findViewById(R.id.home_search_button).performClick();
    }

    @Test
    public void keywordShowsResultsKeepsHistoryAndOpensDetail() throws Exception {
        Activity search = open();
        search(search, "钟表");
        // results is the list with id home_search_history_list and history the one with id
        // home_search_result_list; the waits below expect the book title in the first and the
        // typed keyword in the second.
        RecyclerView results = search.findViewById(R.id.home_search_history_list);
        RecyclerView history = search.findViewById(R.id.home_search_result_list);
        TestApp.idleUntil(() -> HomeTest.texts(results).contains("雨巷里的钟表匠"));
        TestApp.idleUntil(() -> HomeTest.texts(history).contains("钟表"));

        ((TextView) search.findViewById(R.id.home_search_input)).setText("");
        history.getChildAt(0).findViewById(R.id.tvWord).performClick();
        assertEquals("钟表", ((TextView) search.findViewById(R.id.home_search_input)).getText().toString());

        // The first row is the book matched by the keyword; its click starts the detail screen
        // with book id "3" in the extras.
        results.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("3", detail.getStringExtra("book_id"));
    }

    @Test
    public void historyKeepsTheLastTenAndIsClearedOnConfirm() throws Exception {
        Activity search = open();
        RecyclerView history = search.findViewById(R.id.home_search_result_list);
        // Eleven searches, "词0" to "词10", are one more than the history keeps; each waits until
        // its word is listed before the next search starts.
        for (int i = 0; i < 11; i++) {
            String word = "词" + i;
            search(search, word);
            TestApp.idleUntil(() -> history.getAdapter() != null && HomeTest.texts(history).contains(word));
        }
        // With the cap of ten, the oldest word "词0" is the one dropped.
        assertEquals(10, history.getAdapter().getItemCount());
        assertTrue(!HomeTest.texts(history).contains("词0"));

        // The icon opens a confirmation dialog; only its positive button clears the history, which
        // then empties asynchronously.
        search.findViewById(R.id.home_search_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        TestApp.idleUntil(() -> history.getAdapter().getItemCount() == 0);
    }

    @Test
    public void emptyKeywordOnlyShowsTheHint() throws Exception {
        Activity search = open();
        // A keyword of only spaces is treated as empty, and the hint toast is all that is awaited.
        search(search, "   ");
        TestApp.idleUntil(() -> "请输入搜索关键字".equals(ShadowToast.getTextOfLatestToast()));
    }
}
