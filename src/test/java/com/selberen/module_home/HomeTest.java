/*
 * Drives the home module's screens under Robolectric against the stub backend, mostly through the
 * visible text they render. texts flattens a view tree into its visible strings, and home starts
 * the backend, opens MainActivity and waits until the feed has loaded. Each test then clicks a
 * view and checks the next started activity's class and extras, or pages a pager and checks which
 * book titles show. Clicks read intents from a queue, so each test takes the intent right after
 * its click.
 */
package com.selberen.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_webview.ui.activity.WebViewActivity;
import com.selberen.module_home.ui.activity.MainActivity;
import com.selberen.module_home.ui.activity.image.ImageActivity;
import com.selberen.module_home.ui.activity.more_new_book.MoreNewBookShelveActivity;
import com.selberen.module_home.ui.activity.search.SearchActivity;
import com.selberen.module_home.ui.fragment.cate.HomeCateFragment;
import com.selberen.module_home.ui.fragment.homehome.HomeHomeFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.device.PreferenceUtils;
import app.launch.TestApp;
import stubs.server.BackendServer;

/** The home tab (hosted by the module's own MainActivity, as in the app's first tab): tabs, feed, links, pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class HomeTest {

    /** The texts of the visible text views under a view, in screen order. */
    public static List<String> texts(View view) {
        // Walks depth-first in child order, so the list follows layout order rather than drawing
        // position.
        List<String> out = new ArrayList<>();
        // Only the view's own visibility is checked; an INVISIBLE or GONE group hides its whole
        // subtree, even children that are themselves VISIBLE.
        if (view.getVisibility() == View.VISIBLE) {
            // Empty text views add nothing, so blank labels do not shift the indexes that tests
            // read.
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            // Non-group views skip the loop because of the instanceof test in its condition.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static Activity home() throws Exception {
        TestApp.start();
        // setup runs the activity through create, start and resume, so the fragments and their
        // first loads are started.
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The recycler may not exist yet when the fragment is created; the null check comes first
        // so texts never gets null.
        TestApp.idleUntil(() -> home.findViewById(R.id.home_home_recycler) != null
                && texts(home.findViewById(R.id.home_home_recycler)).contains("热门推荐"));
        return home;
    }

    @Test
    public void customCategoriesBecomeTabsAndTheSearchIconOpensSearch() throws Exception {
        Activity home = home();
        // The tab titles must match these five exactly and in this order.
        assertEquals(List.of("首页", "精选", "幻想", "悬疑", "女生"), texts(home.findViewById(R.id.home_tab_layout)));
        assertEquals(View.GONE, home.findViewById(R.id.tab_android_msg_tips).getVisibility());   // no red dot
        // The view with id home_back_image is the search icon on this screen.
        home.findViewById(R.id.home_back_image).performClick();
        // getNextStartedActivity takes the intent from the queue, so a second call would not see
        // it again.
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedShowsBannersNewBooksAndHotListAndRefreshes() throws Exception {
        Activity home = home();
        RecyclerView feed = home.findViewById(R.id.home_home_recycler);
        List<String> shown = texts(feed);
        // newest first in the new-books shelf, then the hot list by heat
        assertTrue(shown.toString(), shown.indexOf("长安月下书") < shown.indexOf("星港夜航"));
        // The list carries the order and contents into the failure message.
        assertTrue(shown.containsAll(List.of("便利店的第七位客人", "热门推荐", "换一换")));
        assertTrue(feed.findViewById(R.id.vp_banner) != null);
        assertEquals(View.GONE, feed.findViewById(R.id.cl_book_item).getVisibility());   // no featured card on this channel

        SmartRefreshLayout refresh = home.findViewById(R.id.home_home_refresh);
        // autoRefresh starts a refresh as if the user pulled down.
        refresh.autoRefresh();
        // Both conditions are needed: the heading must be back after refreshing ends, which shows
        // the feed was rebuilt.
        TestApp.idleUntil(() -> !refresh.isRefreshing() && texts(feed).contains("热门推荐"));
        // tv_nav in the feed opens the full list of new books.
        feed.findViewById(R.id.tv_nav).performClick();
        assertEquals(MoreNewBookShelveActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerClickOpensItsBookDetail() throws Exception {
        Activity home = home();
        RecyclerView feed = home.findViewById(R.id.home_home_recycler);
        ((View) feed.findViewById(R.id.iv).getParent()).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The detail screen is matched by class name as a string, not by a class reference.
        assertEquals("com.selberen.module_bookdetail.ui.activity.detail.BookDetailActivity", detail.getComponent().getClassName());
        // The first banner points at book 1.
        assertEquals("1", detail.getStringExtra("book_id"));
    }

    @Test
    public void webBannerOpensItsPage() throws Exception {
        RecyclerView feed = home().findViewById(R.id.home_home_recycler);
        // The banner's first child is the ViewPager2 that pages through the banners.
        ViewPager2 pages = (ViewPager2) ((ViewGroup) feed.findViewById(R.id.vp_banner)).getChildAt(0);
        pages.setCurrentItem(2, false);   // the third home banner links to a web page
        // A ViewPager2 keeps its pages in an inner RecyclerView at child 0.
        RecyclerView pageList = (RecyclerView) pages.getChildAt(0);
        // Page 2's holder exists only after layout, so the click must wait for it.
        TestApp.idleUntil(() -> pageList.findViewHolderForAdapterPosition(2) != null);
        pageList.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The expected URL is built from the base URL that TestApp.start returns here.
        assertEquals(TestApp.start().baseUrl() + "static/pages/vip_protocol.html", web.getStringExtra("url"));
    }

    @Test
    public void imageLinkOpensTheImageViewer() throws Exception {
        BackendServer server = TestApp.start();
        PreferenceUtils.handleUri("image://show?url=" + server.baseUrl() + "static/img/banner-1.png");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), intent.getComponent().getClassName());
        // The viewer is built with the captured intent, so it receives the banner image URL.
        Activity viewer = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        ImageView image = viewer.findViewById(R.id.home_image);
        // The viewer counts as working once the image view has a drawable.
        TestApp.idleUntil(() -> image.getDrawable() != null);
    }

    @Test
    public void categoryPageListsItsBooks() throws Exception {
        Activity home = home();
        ViewPager pager = home.findViewById(R.id.home_view_pager);
        pager.setCurrentItem(2);   // 幻想: its categories hold two of the five books
        // The pager's pages live in the child fragment manager of the activity's first fragment,
        // not in the activity's own manager.
        FragmentManager pages = ((FragmentActivity) home).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        // FragmentPagerAdapter tags its pages as android:switcher:pagerId:position, so position 2
        // is the third tab.
        TestApp.idleUntil(() -> pages.findFragmentByTag("android:switcher:" + pager.getId() + ":2") instanceof HomeCateFragment
                && texts(pages.findFragmentByTag("android:switcher:" + pager.getId() + ":2").getView()).contains("青瓷山的狐"));
        List<String> shown = texts(pages.findFragmentByTag("android:switcher:" + pager.getId() + ":2").getView());
        assertTrue(shown.contains("星港夜航"));
        // A book outside this tab's categories must not be listed.
        assertFalse(shown.contains("雨巷里的钟表匠"));
        // on the next tab the first page is out of the pager's range: it loses its view, and with it the observers it
        // held on its view model
        HomeHomeFragment first = (HomeHomeFragment) pages.findFragmentByTag("android:switcher:" + pager.getId() + ":0");
        // Jumping to tab 3 without smooth scrolling puts page 0 outside the pager's offscreen
        // range.
        pager.setCurrentItem(3, false);
        // The fragment transaction that destroys page 0's view runs only once the main looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.getView() == null);
        // Neither of the view model's LiveData fields may keep an observer after the view is gone.
        assertFalse(first.getViewModel().getLoadMore_state().hasObservers() || first.getViewModel().getGetHomeHomeDataState().hasObservers());
    }

    @Test
    public void moreNewBooksListsTheNewestFirst() throws Exception {
        TestApp.start();
        // The screen is launched directly, with no intent extras.
        Activity more = Robolectric.buildActivity(MoreNewBookShelveActivity.class).setup().get();
        RecyclerView list = more.findViewById(R.id.home_newbook_recycler);
        // Waits until the first page's five books are in the adapter.
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // The second visible text is checked because the newest book must come first.
        assertEquals("长安月下书", texts(list).get(1));
        SmartRefreshLayout refresh = more.findViewById(R.id.home_newbook_refresh);
        refresh.autoLoadMore();
        // The footer shows Load Success once the load-more request has finished.
        TestApp.idleUntil(() -> texts(refresh).contains("Load Success"));
        assertEquals(5, list.getAdapter().getItemCount());   // the second page is empty: nothing added twice
    }
}
