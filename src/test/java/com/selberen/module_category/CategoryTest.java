/*
 * Tests the category tab in the module's own MainActivity against the test backend: channel tabs,
 * the sub-category grid, the books under it, and the detail screen's status filters. tab() starts
 * the backend and waits until the book list shows a known title, so every check runs on loaded
 * data. The tall screen qualifier gives the lists enough height to lay out all their rows, so
 * texts() can read each title.
 */
package com.selberen.module_category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selberen.module_category.ui.activity.MainActivity;
import com.selberen.module_category.ui.activity.category_detail.CategoryDetailActivity;
import com.selberen.module_category.ui.activity.category_detail.CategoryDetailViewModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.launch.TestApp;

import static com.selberen.module_home.HomeTest.texts;

/** The category tab (hosted by the module's own MainActivity): channels, a channel's sub-categories and books, the detail filters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CategoryTest {

    /**
     * The wait needs both the view to exist and a title to appear, because the list view is added
     * before its data loads.
     */
    private static Activity tab() throws Exception {
        TestApp.start();
        Activity tab = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.idleUntil(() -> tab.findViewById(R.id.category_sub_books) != null
                && texts(tab.findViewById(R.id.category_sub_books)).contains("雨巷里的钟表匠"));
        return tab;
    }

    @Test
    public void channelsBecomeTabsEachWithItsSubCategoriesAndBooks() throws Exception {
        Activity tab = tab();
        // Each channel becomes one tab, in the order the backend gives.
        assertEquals(List.of("男生", "女生"), texts(tab.findViewById(R.id.tab_layout)));
        // These are the sub-categories of the first channel, which is the one selected when the
        // tab opens.
        assertEquals(List.of("玄幻", "科幻", "悬疑"), texts(tab.findViewById(R.id.category_sub_grid)));
        List<String> books = texts(tab.findViewById(R.id.category_sub_books));
        // containsAll is used because only some of the books are fixed here. The list itself is
        // put in the failure message.
        assertTrue(books.toString(), books.containsAll(List.of("星港夜航", "青瓷山的狐")));
    }

    @Test
    public void subCategoryOpensItsDetailWhichFiltersByStatus() throws Exception {
        Activity tab = tab();
        RecyclerView grid = tab.findViewById(R.id.category_sub_grid);
        // The first grid cell starts the detail activity, and the test rebuilds that activity from
        // the same intent.
        grid.getChildAt(0).performClick();
        Intent intent = shadowOf(tab).getNextStartedActivity();
        assertEquals(CategoryDetailActivity.class.getName(), intent.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.category_detail_list);
        TestApp.idleUntil(() -> texts(list).contains("青瓷山的狐"));
        View screen = detail.getWindow().getDecorView();
        detail.findViewById(R.id.ninth_container).performClick();   // 连载: its one book is finished
        // This filter leaves no books, so the screen shows its empty-state text instead of the
        // list.
        TestApp.idleUntil(() -> texts(screen).contains("没有数据"));
        CategoryDetailViewModel model = ((CategoryDetailActivity) detail).getViewModel();
        TestApp.idleUntil(() -> !model.isLoading() && !model.isRefreshing() && !model.isLoadingMore());   // a filter tap during a load is ignored
        detail.findViewById(R.id.eighth_container).performClick();  // 完结
        // The check waits both for the empty text to go and for the book to come back. Either one
        // alone could pass while the reload is still running.
        TestApp.idleUntil(() -> !texts(screen).contains("没有数据") && texts(list).contains("青瓷山的狐"));
    }
}
