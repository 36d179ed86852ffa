/*
 * Shows a book's side panel in the reader, with cover, title, author, word count and a chapter
 * list, and lets the user pick a chapter, flip the list order, add the book to the shelf or start
 * a download. initLoadingDialog reads the book, theme and chapters from the fragment arguments
 * into the view model, fills the views, wires click listeners and LiveData observers, and finally
 * registers with EventBus. Theme changes go through setTheme, which stores the values in the view
 * model before repainting in applyTheme. Shelf and download state arrive as EventBus events
 * matched by book id and are pushed into the view model's LiveData.
 */
package com.selberen.module_bookreader.ui.fragment.slide;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.toast.ToastGuard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selberen.library_base.mvvm.base.BaseMvvmFragment;
import com.selberen.library_business.bean.book.BookChapterCatalogBean;
import com.selberen.module_bookreader.helper.BookDownloadHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import adapter.ChapterAdapter;
import app.book.model.BookBean;
import app.reader.binding.BaseShelfItemBinding;
import kotlin.jvm.functions.Function0;
import config.AppConfig;
import download.DownloadStatus;
import app.book.BookFailure;
import app.book.BookIdHolder;
import app.book.BookSelection;
import app.book.BookWrapper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import format.NumberFormatter;
import app.login.LoginCache;
import observer.ObserverWrapper;
import app.reader.slide.ShelfCacheLabelUpdater;
import android.text.TextUtils;
import app.util.ValueHolder;

public final class BookReadSlideFragment extends BaseMvvmFragment<BookReadSlideViewModel, BaseShelfItemBinding>
        implements OnItemClickListener, View.OnClickListener {

    /**
     * Created in initLoadingDialog over the view model's own chapter list, so it stays null if
     * setup returns early; every use checks for null.
     */
    public ChapterAdapter chapterAdapter;
    /**
     * Set from outside; invoked by one branch of onClick and otherwise ignored when null.
     */
    public Function0 clickCallback;

    @Override
    public final int getLayoutRes() {
        return 2131493009;
    }

    // 父类生命周期回调：注销事件总线
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            BookBean book = arguments.getParcelable("book");
            if (book == null) return;
            getViewModel().setBook(book);
            getViewModel().setDark(arguments.getBoolean("is_dark", false));
            getViewModel().setBgIdx(arguments.getInt("bg_idx", 1));

            ArrayList<BookChapterCatalogBean.DataBean> chapters = arguments.getParcelableArrayList("chapters");
            if (chapters == null) return;
            for (BookChapterCatalogBean.DataBean chapter : chapters) {
                getViewModel().getChapterList().add(chapter);
            }
        }
        if (getViewModel().getChapterList().size() == 0) return;

        // These calls start the shelf and download queries whose results reach the UI through the
        // LiveData observed below.
        getViewModel().getIsInBookShelf();
        getViewModel().getHasBookAllDownload();

        // Each ObserverWrapper forwards to a ShelfCacheLabelUpdater bound to this fragment, with a
        // different selector for each LiveData it watches.
        getViewModel().isInBookShelf().observe(this, new ObserverWrapper(16,
                new ShelfCacheLabelUpdater(this, 0)));

        final String thumb = getViewModel().getBook().thumb;
        ImageView thumbView = getDatabinding().bookreaderIvThumb;
        // The cover is loaded only for a non-empty URL; otherwise the image view keeps its layout
        // default.
        if (thumb != null && !TextUtils.isEmpty(thumb)) {
            ((RequestBuilder) Glide.with(thumbView.getContext()).load(thumb).centerCrop()).into(thumbView);
        }

        getDatabinding().authorText.setText(getViewModel().getBook().bookName);
        getDatabinding().subtitleText.setText(getViewModel().getBook().author);
        // The count is shown in units of ten thousand characters: 123456 characters gives 12.3456,
        // formatted with the two-decimal pattern before 万字 is appended.
        getDatabinding().pageText.setText(
                NumberFormatter.format(
                        getViewModel().getBook().textCount / 10000f, "0.00", false) + "万字");

        getDatabinding().recyclerView
                .setLayoutManager(new LinearLayoutManager(getDatabinding().recyclerView.getContext()));
        // The adapter shares the view model's list object, so reversing that list in onClick
        // reorders the rows once the adapter is notified.
        chapterAdapter = new ChapterAdapter(getViewModel().getChapterList(), getViewModel().isDark());
        chapterAdapter.setOnItemClickListener(this);
        getDatabinding().recyclerView.setAdapter(chapterAdapter);

        getDatabinding().arrowImage.setOnClickListener(this);
        getDatabinding().footerLayout.setOnClickListener(this);
        getDatabinding().headerLayout.setOnClickListener(this);
        getDatabinding().emptyLayout.setOnClickListener(this);
        getDatabinding().iconImage.setOnClickListener(this);

        applyTheme(getViewModel().getBgIdx(), getViewModel().isDark());
        // When downloads are disabled, the footer stays hidden and the download observers are
        // never attached.
        if (AppConfig.downloadEnabled) {
            // 已登录且会员未过期时显示下载入口
            if (LoginCache.loggedIn
                    && !TextUtils.isEmpty(LoginCache.token)
                    && LoginCache.userInfo != null
                    && LoginCache.vipExpireTime > System.currentTimeMillis()) {
                getDatabinding().footerLayout.setVisibility(View.VISIBLE);
            } else {
                getDatabinding().footerLayout.setVisibility(View.GONE);
            }

            getViewModel().isBookAllDownload().observe(this, new ObserverWrapper(16,
                    new ShelfCacheLabelUpdater(this, 1)));

            getViewModel().getBookDownloadStatus().observe(this, new ObserverWrapper(16,
                    new ShelfCacheLabelUpdater(this, 2)));
        } else {
            getDatabinding().footerLayout.setVisibility(View.GONE);
        }

        // Registration comes last, so the event handlers, which read the view model's book id,
        // only run after the book has been set.
        EventBus.getDefault().register(this);
    }

    /**
     * The dark branch follows the view model's flag, which setTheme writes before calling here,
     * while the adapter receives the isDark argument. A bgIdx outside 1 to 4 leaves the container
     * background unchanged but still applies black text and the light cover image.
     */
    public final void applyTheme(int bgIdx, boolean isDark) {
        if (getViewModel().isDark()) {
            getDatabinding().emptyLayout.setContainerBackgroundColor(Color.BLACK);
            getDatabinding().authorText.setTextColor(Color.WHITE);
            getDatabinding().subtitleText.setTextColor(Color.WHITE);
            getDatabinding().pageText.setTextColor(Color.WHITE);
            getDatabinding().coverImage.setImageResource(2131623964);
        } else {
            switch (bgIdx) {
                case 1: {
                    Context context = requireContext();
                    // Context.getColor exists only from API 23, so older devices use the Resources
                    // lookup instead.
                    int color = Build.VERSION.SDK_INT < 23 ? context.getResources().getColor(2131099947)
                            : context.getColor(2131099947);
                    getDatabinding().emptyLayout.setContainerBackgroundColor(color);
                    break;
                }
                case 2: {
                    Context context = requireContext();
                    int color = Build.VERSION.SDK_INT < 23 ? context.getResources().getColor(2131099948)
                            : context.getColor(2131099948);
                    getDatabinding().emptyLayout.setContainerBackgroundColor(color);
                    break;
                }
                case 3: {
                    Context context = requireContext();
                    int color = Build.VERSION.SDK_INT < 23 ? context.getResources().getColor(2131099949)
                            : context.getColor(2131099949);
                    getDatabinding().emptyLayout.setContainerBackgroundColor(color);
                    break;
                }
                case 4: {
                    Context context = requireContext();
                    int color = Build.VERSION.SDK_INT < 23 ? context.getResources().getColor(2131099950)
                            : context.getColor(2131099950);
                    getDatabinding().emptyLayout.setContainerBackgroundColor(color);
                    break;
                }
                default:
                    break;
            }

            getDatabinding().authorText.setTextColor(Color.BLACK);
            getDatabinding().subtitleText.setTextColor(Color.BLACK);
            getDatabinding().pageText.setTextColor(Color.BLACK);
            getDatabinding().coverImage.setImageResource(2131623962);
        }
        // The adapter keeps its own dark flag, and notifyDataSetChanged rebinds every row so each
        // chapter picks up the new colors.
        if (chapterAdapter != null) {
            chapterAdapter.isDark = isDark;
            chapterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The reader's name for setTheme: the panel follows the reader's background and night mode.
     */
    public final void setBackgroundIndex(int bgIdx, boolean isDark) {
        setTheme(bgIdx, isDark);
    }

    /**
     * Storing the values in the view model lets applyTheme and later setup read the current theme.
     */
    public final void setTheme(int bgIdx, boolean isDark) {
        // ViewModel 尚未初始化时忽略
        if (viewModel == null) return;
        getViewModel().setDark(isDark);
        getViewModel().setBgIdx(bgIdx);
        applyTheme(bgIdx, isDark);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Converts the tapped row into a 1-based chapter number in the original order. With 10
        // chapters reversed, row 0 maps to 10 and row 9 to 1; unreversed, row 0 maps to 1.
        if (getViewModel().isReverse()) {
            position = getViewModel().getChapterList().size() - position;
        } else {
            position = position + 1;
        }
        EventBus.getDefault().post(new ValueHolder(position));
    }

    @Override
    public final void onClick(View view) {
        if (view == null) return;
        int id = view.getId();
        // A download starts only when the all-downloaded flag is known and false and the status is
        // NO_DOWNLOAD. The book is added to the shelf first, and a null status throws from
        // requireNonNull.
        if (id == 2131296445) {
            if (getViewModel().isBookAllDownload().getValue() != null) {
                Object allDownloaded = getViewModel().isBookAllDownload().getValue();
                Objects.requireNonNull(allDownloaded);
                if (!((Boolean) allDownloaded)) {
                    Object status = getViewModel().getBookDownloadStatus().getValue();
                    Objects.requireNonNull(status);
                    if (status == DownloadStatus.NO_DOWNLOAD) {
                        getViewModel().addBookToShelf();
                        BookDownloadHelper.Companion.startDownload(getViewModel().getBook(), getViewModel().getChapterList());
                    }
                }
            }
        } else if (id == 2131296475) {
            // The flag and the actual list order must flip together, because onItemClick relies on
            // the flag to map rows back to chapter numbers.
            getViewModel().setReverse(!getViewModel().isReverse());
            Collections.reverse(getViewModel().getChapterList());
            if (chapterAdapter != null) {
                chapterAdapter.notifyDataSetChanged();
            }
            getDatabinding().recyclerView.scrollToPosition(0);
        } else if (id == 2131296472) {
            Function0 callback = clickCallback;
            if (callback != null) {
                callback.invoke();
            }
        } else if (id == 2131296441) {
            // requireNonNull throws if the shelf query has not produced a value yet, and a book
            // already on the shelf is left alone.
            Object value = getViewModel().isInBookShelf().getValue();
            Objects.requireNonNull(value);
            if (!((Boolean) value)) {
                getViewModel().addBookToShelf();
                // 3 秒内相同提示不重复弹出
                if (!Objects.equals(ToastGuard.lastText, "已加入书架")
                        || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L) {
                    ToastGuard.lastText = "已加入书架";
                    ToastGuard.lastTime = System.currentTimeMillis();
                    app.toast.Toasts.show(4, "已加入书架", null,
                            new Handler(Looper.getMainLooper()));
                }
            }
        }
    }

    @Subscribe
    public final void onInBookShelfEvent(BookIdHolder event) {
        if (Objects.equals(event.bookId, getViewModel().getBook().bookId)) {
            getViewModel().isInBookShelf().setValue(event.valid);
        }
    }

    @Subscribe
    public final void onBookDownloadingEvent(BookSelection event) {
        if (Objects.equals(event.book.bookId, getViewModel().getBook().bookId)) {
            getViewModel().getBookDownloadStatus().postValue(DownloadStatus.DOWNLOADING);
        }
    }

    @Subscribe
    public final void onBookDownloadCompleteEvent(BookWrapper event) {
        if (Objects.equals(event.book.bookId, getViewModel().getBook().bookId)) {
            getViewModel().getBookDownloadStatus().postValue(DownloadStatus.DOWNLOADED);
        }
    }

    @Subscribe
    public final void onBookDownloadErrorEvent(BookFailure event) {
    }
}
