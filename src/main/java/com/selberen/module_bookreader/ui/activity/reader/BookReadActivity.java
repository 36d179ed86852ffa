/*
 * Hosts the book reader. It copies the book, chapter and download flag from the launching intent
 * into BookReadViewModel, builds a page view for the chosen flip style, and opens chapters through
 * the view model, while observers registered in initView react to setting and chapter changes.
 * Every chapter request goes through requestChapter, which records the jump target before asking
 * for content. The read position is saved after each flip and each loaded chapter. The lifecycle
 * callbacks time reading sessions and, in teen mode, add use time to preferences, and volume keys
 * become synthetic taps on the page view.
 */
package com.selberen.module_bookreader.ui.activity.reader;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selberen.library_base.mvvm.base.BaseMvvmActivity;
import com.selberen.module_bookreader.R;
import com.selberen.module_bookreader.ui.fragment.slide.BookReadSlideFragment;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.book.model.BookBean;
import app.config.AppConfig;
import app.pageflip.BaseReadView;
import app.pageflip.CurlPageView;
import app.pageflip.PageCurlView;
import app.pageflip.SlidePageView;
import app.reader.binding.HeaderLayoutBinding;
import app.reader.binding.ContentLayoutBinding;
import app.util.ValueHolder;
import bookreader.page.callback.CacheControlHeader;
import kotlin.Unit;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import app.view.DisplayCutout;

import com.selberen.library_base.base.BaseActivity;
import com.selberen.library_business.provider.IOnWordStarProvider;
import com.selberen.module_bookreader.ModuleBookReaderApplication;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import receiver.ReaderReceiver;

import kotlin.jvm.internal.Intrinsics;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import collection.BookCollectionAdapter;

import app.pageflip.Marker;

import app.layout.LayoutUtilsKt;

import avatar.InputDialog;

import callback.CropGestureListener;
import callback.DoubleTapListener;

import storage.AppUtils;
import storage.ImageCache;

import bytes.Logger2;


import app.device.PreferenceUtils;

import app.net.dns.HostResolver;

import pageturn.PageTurnController;

/**
 * ARouter opens this activity by path, and callers pass the extras that readExtras reads.
 */
@Route(path = "/bookreader/BookReadActivity")
public class BookReadActivity extends BaseMvvmActivity<BookReadViewModel, HeaderLayoutBinding> implements Marker, app.pageflip.BookCollectionAdapter {

    /**
     * Unregistered in onDestroy.
     */
    public final ReaderReceiver readerReceiver;
    public final IOnWordStarProvider wordStarProvider;

    public ArrayList items = new ArrayList();

    public BookReadActivity() {
        new ArrayList<>();
        // Created in the constructor so the final field holds the receiver before initView
        // registers it and onDestroy unregisters it.
        ReaderReceiver readerReceiver = new ReaderReceiver(2, this);
        this.readerReceiver = readerReceiver;
        new IntentFilter();
        new SimpleDateFormat("HH:mm");
        // The route lookup runs when the activity object is constructed, before onCreate. The cast
        // throws if the route yields another type.
        wordStarProvider = (IOnWordStarProvider)ARouter.getInstance().build("/sakura/WordStarImpl").navigation();
    }

    @Override
    public final boolean isWebPage() {
        return true;
    }

    @Override
    public final boolean usesStateViews() {
        return true;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.bookreader_activity_read2;
    }

    @Override
    public final void initView(Bundle state) {
        super.initView(state);
        ModuleBookReaderApplication.getAppComponent();
    }

    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        // Read once so that the cutout step below runs only on API 28 and later, where the
        // short-edges cutout mode exists.
        int sdkInt = Build.VERSION.SDK_INT;
        Window window = getWindow();
        // These Intrinsics checks throw a NullPointerException naming the expression if getWindow
        // or getAttributes returned null.
        Intrinsics.checkNotNullExpressionValue(window, "context.window");
        WindowManager.LayoutParams attributes = window.getAttributes();
        Intrinsics.checkNotNullExpressionValue(attributes, "window.attributes");
        // Fullscreen with a translucent navigation bar
        attributes.flags = attributes.flags | 0x400 | 0x8000000;
        if (sdkInt >= 28) {
            DisplayCutout.useShortEdges(attributes);
        }
        // Edits to the attributes object take effect only when it is passed back here, so this
        // call must follow the flag change and the API 28 step.
        window.setAttributes(attributes);
        // getSerializableExtra returns null when the launcher put no such extra, and handleExtra
        // receives that null as it is.
        LayoutUtilsKt.handleExtra(getIntent().getSerializableExtra("recommendBooksBean"));
        readExtras();
    }


    /**
     * The page view of the current flip style (see setPageFlipStyle).
     */
    public BaseReadView mPageWidget;
    /**
     * Replaced by showSlidePanel each time the catalog loads; the fragment lives in emptyFrame.
     */
    public BookReadSlideFragment slideFragment;
    /**
     * The teen-mode password dialog while it is up (shown by the paginator at 2400 seconds).
     */
    public InputDialog teenagerDialog;
    /**
     * A static weak reference set in initView, so holding it does not keep a destroyed activity
     * alive; get() returns null once the activity has been collected.
     */
    public static WeakReference<BookReadActivity> activityRef;

    /**
     * The extras of the route: book (BookBean), chapter (1-based, 0 = from the saved progress),
     * from_download (the catalog comes from the book's chapter.json).
     */
    public final void readExtras() {
        // Without a "book" extra the view model's book is null, and setPageFlipStyle reads bookId
        // from it.
        BookReadViewModel viewModel = getViewModel();
        viewModel.setBookBean((BookBean) getIntent().getParcelableExtra("book"));
        // Missing extras default to chapter 0 and from_download false.
        viewModel.setArgChapter(getIntent().getIntExtra("chapter", 0));
        viewModel.setFromDownload(getIntent().getBooleanExtra("from_download", false));
    }

    /**
     * Builds the reader once the binding and the view model are in place: the page view, the
     * settings observers (CacheControlHeader types 0-6, and the chapter text), the side panel.
     */
    @Override
    public void initView() {
        activityRef = new WeakReference<>(this);
        // Whole seconds since the epoch; onPause and onResume measure teen-mode use time from this
        // point.
        AppConfig.startTime = (int) (System.currentTimeMillis() / 1000L);
        BookReadViewModel viewModel = getViewModel();
        viewModel.getReadProgress();
        viewModel.saveLastRead();
        // The menu starts hidden: onCenterClick toggles it and onFlip hides it again.
        getBinding().contentBinding.getRoot().setVisibility(View.GONE);
        // mPageWidget is still null on this first call, so setPageFlipStyle takes its position
        // from viewModel.readProgress.
        setPageFlipStyle(viewModel.getFlipStyle().getValue());
        // Each value gets its own observer, told apart by the second CacheControlHeader argument,
        // 0 to 7 in the order of these calls.
        viewModel.getFontSize().observe(this, new util.AppUtils(0, new CacheControlHeader(this, 0)));
        viewModel.isDarkMode().observe(this, new util.AppUtils(0, new CacheControlHeader(this, 1)));
        viewModel.getFlipStyle().observe(this, new util.AppUtils(0, new CacheControlHeader(this, 2)));
        viewModel.getLineSpaceRatio().observe(this, new util.AppUtils(0, new CacheControlHeader(this, 3)));
        viewModel.isInBookShelf().observe(this, new util.AppUtils(0, new CacheControlHeader(this, 4)));
        viewModel.getChapterListState().observe(this, new util.AppUtils(0, new CacheControlHeader(this, 5)));
        viewModel.getChapterContentState().observe(this, new util.AppUtils(0, new CacheControlHeader(this, 6)));
        viewModel.getChapterContent().observe(this, new util.AppUtils(0, new CacheControlHeader(this, 7)));
        // After the observer above has opened the chapter (also one jumped to from the side panel or 下一章), its position is saved as the book's progress.
        viewModel.getChapterContent().observe(this, content -> viewModel.saveReadProgress(mPageWidget.getCurrentBeginPos(), mPageWidget.getCurrentEndPos(), mPageWidget.getBufferLength()));
        // Every new catalog value reruns onChapterListLoaded, which rebuilds the side panel and
        // reopens the saved chapter.
        viewModel.getChapterList().observe(this, new util.AppUtils(0, list -> {
            onChapterListLoaded();
            return Unit.INSTANCE;
        }));
        // Registers onChapterJump, and onDestroy unregisters it. EventBus throws if the same
        // object registers twice, so this method must run only once per instance.
        EventBus.getDefault().register(this);
        IntentFilter filter = new IntentFilter();
        // Both actions can be received only by a receiver registered in code, as here:
        // ACTION_TIME_TICK arrives every minute and ACTION_BATTERY_CHANGED whenever the battery
        // state changes.
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(readerReceiver, filter);
        bindMenu();
    }

    /**
     * The menu's controls: font size, line spacing, flip style, paper, night mode, chapters, the
     * side panel; the shelf prompt adds the book to the shelf. Each writes its setting through the
     * view model, whose observers apply it.
     */
    public final void bindMenu() {
        BookReadViewModel viewModel = getViewModel();
        ContentLayoutBinding menu = getBinding().contentBinding;
        // The handlers reuse layout views under their binding names: titleText lowers the font
        // size by one step and subtitleText raises it by one.
        menu.titleText.setOnClickListener(v -> viewModel.addFontSize(-1));
        menu.subtitleText.setOnClickListener(v -> viewModel.addFontSize(1));
        // Flip style values follow setPageFlipStyle: 2 and 3 have their own views, and 1 falls to
        // the default branch.
        menu.authorText.setOnClickListener(v -> viewModel.setFlipStyle(1));
        menu.statusText.setOnClickListener(v -> viewModel.setFlipStyle(2));
        menu.pageText.setOnClickListener(v -> viewModel.setFlipStyle(3));
        menu.percentText.setOnClickListener(v -> {
            Integer ratio = viewModel.getLineSpaceRatio().getValue();
            // Steps the spacing 2, 3, 4, 5 and back to 2, so 3 gives 4 and 5 gives 2; a null value
            // also restarts at 2.
            viewModel.setLineSpaceRatio(ratio == null || ratio >= 5 ? 2 : ratio + 1);
        });
        View[] papers = {menu.itemNameContainer, menu.bookIdContainer, menu.sortContainer, menu.caseContainer, menu.listContainer};
        for (int i = 0; i < papers.length; i++) {
            // Copied into a per-iteration local because the lambda needs an effectively final
            // value; the five views map to background indexes 1 to 5.
            int bgIdx = i + 1;
            papers[i].setOnClickListener(v -> {
                viewModel.setReadBackgroundIdx(bgIdx);
                // switchDarkMode gets the current value, so night mode stays as it was while the
                // background index changes.
                viewModel.switchDarkMode(Boolean.TRUE.equals(viewModel.isDarkMode().getValue()));
            });
        }
        getBinding().textPageText.setOnClickListener(v -> viewModel.switchDarkMode(!Boolean.TRUE.equals(viewModel.isDarkMode().getValue())));
        // Chapters are 1-based. The neighbour opens at positions 0 and 0 with refresh false, so a
        // backward step starts at that chapter's beginning rather than its last page.
        menu.prevButton.setOnClickListener(v -> loadChapter(viewModel.getCurrentChapter().getValue() - 1, 0, 0, false));
        menu.nextButton.setOnClickListener(v -> loadChapter(viewModel.getCurrentChapter().getValue() + 1, 0, 0, false));
        menu.moreText.setOnClickListener(v -> {
            // Hides the menu and shows emptyFrame, the container that showSlidePanel fills with
            // the side panel.
            menu.getRoot().setVisibility(View.GONE);
            getBinding().emptyFrame.setVisibility(View.VISIBLE);
        });
        getBinding().titleLayout.setOnClickListener(v -> viewModel.addBookToShelf());
    }

    @Override
    public void initData() {
        getViewModel().getIsInBookShelf();
        getViewModel().getBookChapterCatalog();
    }

    /**
     * The catalog is in: the page view gets the chapter titles, the side panel the chapters, and
     * the saved (or asked-for) chapter is opened at its saved position.
     */
    public final void onChapterListLoaded() {
        BookReadViewModel viewModel = getViewModel();
        // A missing or empty catalog leaves the page view without chapters and opens nothing.
        if (viewModel.getChapterList().getValue() == null || viewModel.getChapterList().getValue().isEmpty()) {
            return;
        }
        mPageWidget.setChapterList(viewModel.getChapterTitleList());
        showSlidePanel();
        // readProgress holds the chapter, begin position and end position at indexes 0, 1 and 2.
        int[] progress = viewModel.readProgress;
        loadChapter(progress[0], progress[1], progress[2], false);
    }

    /**
     * Opens chapter at the byte offsets beginPos/endPos once its text is on disk: the text comes
     * from the disk cache or the network (BookReadViewModel.getChapterContent) and the chapter
     * content observer jumps there.
     */
    public final void loadChapter(int chapter, int beginPos, int endPos, boolean refresh) {
        // The menu buttons, the side panel event and the catalog load all open chapters through
        // this method.
        requestChapter(chapter, beginPos, endPos, refresh);
    }

    /**
     * refresh is set when a page turn runs into a chapter that is not on disk; a turn backwards
     * lands on that chapter's last page.
     */
    public final void requestChapter(int chapter, int beginPos, int endPos, boolean refresh) {
        BookReadViewModel viewModel = getViewModel();
        Integer current = viewModel.getCurrentChapter().getValue();
        // The jump fields are set before getChapterContent is called, so they are already in place
        // whenever its result is observed.
        viewModel.setJumpTo(true);
        viewModel.setJumpToChapter(chapter);
        viewModel.setJumpBeginPos(beginPos);
        viewModel.setJumpEndPos(endPos);
        // Needs all three conditions: a refresh, a known current chapter and a lower target. For
        // example, refresh true, current 5 and chapter 4 give true, while chapter 6 or a null
        // current gives false.
        viewModel.setJumpToEnd(refresh && current != null && chapter < current);
        viewModel.getChapterContent(chapter);
    }

    /**
     * A page turn has been prepared: the new page's position is saved as the book's progress.
     */
    public final void onFlip() {
        // Any page turn also closes the menu.
        getBinding().contentBinding.getRoot().setVisibility(View.GONE);
        BaseReadView widget = mPageWidget;
        getViewModel().saveReadProgress(widget.getCurrentBeginPos(), widget.getCurrentEndPos(), widget.getBufferLength());
    }

    /**
     * A tap in the middle third opens or closes the reader menu.
     */
    public final void onCenterClick() {
        View menu = getBinding().contentBinding.getRoot();
        // Only VISIBLE and GONE are toggled, so a menu that is INVISIBLE becomes VISIBLE.
        menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * The flip style chosen in the menu (flip_style): the page view is made again in that style.
     */
    public final void applyStyle(int style) {
        setPageFlipStyle(style);
    }

    /**
     * Puts a page view of the given style in place of the current one, at the same position and
     * with the current theme: 2 cover (CurlPageView), 3 slide (SlidePageView), else the curl
     * (PageCurlView).
     */
    public final void setPageFlipStyle(int style) {
        BookReadViewModel viewModel = getViewModel();
        // getReadPos is read before removeView, so the old view's position survives the swap; with
        // no view yet, the saved progress is used.
        int[] position = mPageWidget != null ? mPageWidget.getReadPos() : viewModel.readProgress;
        FrameLayout container = getBinding().coverImageFrame;
        if (mPageWidget != null) {
            container.removeView(mPageWidget);
        }
        // The view is sized to the full display in pixels, not to the container.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        String bookId = viewModel.getBookBean().bookId;
        BaseReadView widget;
        if (style == 2) {
            widget = new CurlPageView(this, width, height, bookId, this, false, "", false);
        } else if (style == 3) {
            widget = new SlidePageView(this, width, height, bookId, this, false, "", false);
        } else {
            widget = new PageCurlView(this, width, height, bookId, this, false, "", false);
        }
        mPageWidget = widget;
        // Index 0 puts the page view beneath the container's other children.
        container.addView(widget, 0, new FrameLayout.LayoutParams(width, height));
        widget.setOnWordListener(this);
        // flipStyle and backgroundBitmap read mPageWidget, which is why it is assigned above
        // before these calls.
        widget.setFontSize(viewModel.getFontSize().getValue());
        flipStyle(this, viewModel.getLineSpaceRatio().getValue());
        // The second argument is the text colour, chosen from the current night mode.
        backgroundBitmap(this, Boolean.TRUE.equals(viewModel.isDarkMode().getValue()) ? -1 : Color.parseColor("#3D321C"));
        widget.ready = true;
        // With no catalog yet, the view gets no chapter list or position; onChapterListLoaded
        // supplies them later.
        if (viewModel.getChapterList().getValue() != null && !viewModel.getChapterList().getValue().isEmpty()) {
            widget.setChapterList(viewModel.getChapterTitleList());
            widget.setPosition(position);
            if (widget.getBufferLength() > 0) {
                // The chapter is open in the new view: its page is drawn as loaded (state 2), so edge taps turn pages.
                widget.pageEngine.draw(widget.curPageCanvas, 2);
            }
        }
    }

    /**
     * Line spacing (line_space_ratio 2-5) on the page view, when it differs from the view's.
     */
    public static void flipStyle(BookReadActivity activity, int lineSpaceRatio) {
        BaseReadView widget = activity.mPageWidget;
        // setLineSpaceRatio is skipped when there is no view or when the engine's factor already
        // equals the requested ratio.
        if (widget != null && widget.pageEngine.lineSpacingFactor != lineSpaceRatio) {
            widget.setLineSpaceRatio(lineSpaceRatio);
        }
    }

    /**
     * Gives the page view its background for the theme (black at night, else the paper colour of
     * read_background 1-5) and the text colour.
     */
    public static void backgroundBitmap(BookReadActivity activity, int textColor) {
        BaseReadView widget = activity.mPageWidget;
        if (widget == null) {
            return;
        }
        // Night mode overrides the paper index. Otherwise indexes 2 to 5 pick a colour, and any
        // other index, 1 included, gives paper_yellow.
        int paper;
        if (Boolean.TRUE.equals(activity.getViewModel().isDarkMode().getValue())) {
            paper = Color.BLACK;
        } else {
            switch (activity.getViewModel().getMBgIdx()) {
                case 2: paper = activity.getResources().getColor(app.reader.R.color.paper_gray); break;
                case 3: paper = activity.getResources().getColor(app.reader.R.color.paper_blackest); break;
                case 4: paper = activity.getResources().getColor(app.reader.R.color.paper_blue); break;
                case 5: paper = activity.getResources().getColor(app.reader.R.color.white); break;
                default: paper = activity.getResources().getColor(app.reader.R.color.paper_yellow); break;
            }
        }
        // Each call allocates a new bitmap the size of the view at four bytes per pixel; for
        // example, 1080 by 2340 pixels takes 10,108,800 bytes.
        Bitmap bitmap = Bitmap.createBitmap(widget.viewWidth, widget.viewHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(paper);
        // The text colour goes onto the engine's paint before the new background is handed over.
        widget.pageEngine.textPaint.setColor(textColor);
        widget.setBackgroundBitmap(bitmap);
    }

    /**
     * The side panel (book, chapters, shelf, whole-book cache) with this book's chapters.
     */
    public final void showSlidePanel() {
        BookReadViewModel viewModel = getViewModel();
        Bundle arguments = new Bundle();
        // The fragment receives a snapshot: the chapter list is copied into a new ArrayList and
        // the theme values are taken as they are now. onChapterListLoaded calls this only after
        // checking that the list is non-empty.
        arguments.putParcelable("book", viewModel.getBookBean());
        arguments.putBoolean("is_dark", Boolean.TRUE.equals(viewModel.isDarkMode().getValue()));
        arguments.putInt("bg_idx", viewModel.getMBgIdx());
        arguments.putParcelableArrayList("chapters", new ArrayList(viewModel.getChapterList().getValue()));
        BookReadSlideFragment fragment = new BookReadSlideFragment();
        fragment.setArguments(arguments);
        // The fragment's callback hides emptyFrame, which closes the panel from inside it.
        fragment.clickCallback = () -> {
            getBinding().emptyFrame.setVisibility(View.GONE);
            return Unit.INSTANCE;
        };
        slideFragment = fragment;
        // replace swaps out any panel from an earlier catalog load. commitAllowingStateLoss does
        // not throw after the state has been saved, but the transaction can then be lost on
        // restore.
        getSupportFragmentManager().beginTransaction().replace(getBinding().emptyFrame.getId(), fragment).commitAllowingStateLoss();
    }

    /**
     * A chapter picked in the side panel (1-based): it is opened at its start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onChapterJump(ValueHolder event) {
        // ThreadMode.MAIN delivers the event on the main thread, which this method needs because
        // it touches views.
        getBinding().emptyFrame.setVisibility(View.GONE);
        loadChapter(event.value, 0, 0, false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After unregistering, events posted to EventBus no longer reach onChapterJump.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new PageTurnController());
        EventBus.getDefault().post(new PageTurnController());
        // unregisterReceiver throws if the receiver was never registered. The exception is caught
        // and logged so that destruction still completes.
        try {
            this.unregisterReceiver(this.readerReceiver);
        } catch (Exception e) {
            Boolean host = AppUtils.host;
            AppUtils.log("BookReader", "Receiver not registered".toString(), 'e');
        }

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The cases are KeyEvent codes: 4 back, 24 volume up, 25 volume down, 82 menu.
        switch(keyCode) {
            // The back key builds the shared HostResolver and reads the cached list, then breaks
            // out to the default handling in super.onKeyDown.
            case 4:
                // Double-checked creation. The second null test inside the lock stops two threads
                // from each creating a HostResolver.
                if (HostResolver.sharedInstance == null) {
                    synchronized(HostResolver.class) {
                        if (HostResolver.sharedInstance == null) {
                            HostResolver.sharedInstance = new HostResolver();
                        }
                    }
                }

                // The cache file is reached through an ImageCache kept per path in a shared static
                // map and created on first use.
                File file  = new File(BookCollectionAdapter.DEFAULT_INDEX );
                HashMap cacheMap = ImageCache.cacheMap;
                // The cache key is the absolute path plus "_" and the process id, so each process
                // gets its own entry. For example, "/a/b" in pid 1234 gives "/a/b_1234". The
                // insert below builds the same key.
                String path = String.valueOf(file.getAbsoluteFile());
                String suffix =  "_" + android.os.Process.myPid();
                path =  path + suffix;
                ImageCache cache = (ImageCache)cacheMap.get(path);
                if (cache == null) {
                    ImageCache newCache = new ImageCache(file);
                    cache = newCache;
                    String absolutePath = file.getAbsolutePath();
                    String pidSuffix = "_" + android.os.Process.myPid();
                    cacheMap.put(absolutePath + pidSuffix, newCache);
                }
                ObjectInputStream objectInputStream =null;
                ByteArrayInputStream byteArrayInputStream =null;
                RandomAccessFile randomAccessFile =null;
                byte[] buffer = null;

                try {
                    File cacheFile = cache.file.getFile();
                    if (cacheFile.exists()) {
                        randomAccessFile = new RandomAccessFile(cacheFile, "r");
                        // The whole file is read into one buffer sized from its length.
                        int length = (int)randomAccessFile.length();
                        buffer = new byte[length];
                        randomAccessFile.read(buffer);

                        if (Logger2.hasBom(buffer)) {
                            // Such a cache file is deleted and not read
                            try {
                                randomAccessFile.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Nulled so that the finally block does not close it a second time.
                            randomAccessFile = null;
                            cache.file.getFile().delete();
                            buffer = null;
                        } else if (Logger2.hasLeadingSpace(buffer)) {
                            // Keep only the bytes after the first space
                            byte[] temp = buffer;
                            // If no space is found, index stays -1 and the start argument is 0.
                            // For example, "ab cd" (length 5) has its space at 2, so bytes 3 to 5
                            // remain.
                            int index = -1;
                            for (int i = 0; i < length; i++) {
                                if (temp[i] == ' ') {
                                    index = i;
                                    break;
                                }
                            }
                            buffer = Logger2.copyOfRange(index + 1, temp, length);
                        }
                    }
                } catch (Exception e) {
                    // Any read failure discards the buffer, so deserialization is skipped.
                    e.printStackTrace();
                    buffer = null;
                } finally {
                    if (randomAccessFile!=null) {
                        try {
                            randomAccessFile.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Stays null when there was no file, the file was deleted, or deserialization
                // failed.
                Object obj = null;
                if (buffer!=null) {
                    try {
                        byteArrayInputStream = new ByteArrayInputStream(buffer);
                        // ObjectInputStream reads the stream header in its constructor, so a
                        // buffer that is not Java serialization data fails here and is caught
                        // below.
                        objectInputStream = new ObjectInputStream(byteArrayInputStream);
                        obj = objectInputStream.readObject();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (byteArrayInputStream!=null) {
                            try {
                                byteArrayInputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (objectInputStream!=null) {
                            try {
                                objectInputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // A null object passes this cast. An object of another type throws
                // ClassCastException.
                List list = (ArrayList)obj;
                if (list != null && !list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    if (iterator.hasNext()) {
                        // Only the first element is passed on, and the rest of the list is not
                        // read.
                        app.toast.Toasts.checkNotNull(iterator.next());
                    }
                }
                break;
            case 24:
                // Volume keys are consumed while page turning is enabled, so the system volume
                // does not change. Otherwise they go to super.
                if (PageTurnController.getInstance().isPageTurnEnabled()) {
                    return true;
                }
                break;
            case 25:
                // Volume down follows the same rule as volume up.
                if (PageTurnController.getInstance().isPageTurnEnabled()) {
                    return true;
                }
                break;
            // The menu key is always consumed here.
            case 82:
                onMenuPressed();
                return true;
        }

        // Keys not consumed above, back included after its cache work, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With page turning on, volume down turns to the next page and volume up to the previous one,
     * as a tap in the right or left third of the page does (onKeyDown consumes both keys).
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        BaseReadView widget = mPageWidget;
        if ((keyCode == 24 || keyCode == 25) && widget != null && PageTurnController.getInstance().isPageTurnEnabled()) {
            // Volume down taps at 5/6 of the width and volume up at 1/6, both at mid-height. For a
            // 1080-pixel-wide view that is x 900 or x 180.
            float x = keyCode == 25 ? widget.viewWidth * 5f / 6f : widget.viewWidth / 6f;
            float y = widget.viewHeight / 2f;
            long now = android.os.SystemClock.uptimeMillis();
            // Both events carry the same timestamp and position, so no time or movement passes
            // between press and release.
            android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
            android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, y, 0);
            widget.onTouchEvent(down);
            widget.onTouchEvent(up);
            // Obtained events come from a pool and are returned to it once the view has handled
            // them.
            down.recycle();
            up.recycle();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public final synchronized void onMenuPressed() {
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The end time is set before addBookTodayReadTime runs, pairing it with the start time set
        // in onResume; both are seconds since the epoch.
        getViewModel().setEndReadTime(System.currentTimeMillis() / 1000);
        getViewModel().addBookTodayReadTime();
        PreferenceUtils preferences = AppConfig.DEFAULT_SETTINGS;
        // In teen mode, pending preference writes are committed whenever the reader leaves the
        // foreground.
        if (AppConfig.sEnabled) {
            // Foreground seconds since startTime are added to the running total and stored; for
            // example, startTime 1000 and a current time of 1300 add 300.
            int elapsed = (int) (System.currentTimeMillis() / 1000L) - AppConfig.startTime;
            PreferenceUtils.put(AppConfig.useTime += elapsed, "teenager", "use_time");
            // The clock restarts so that the next onPause or onResume counts only the time after
            // this point.
            AppConfig.startTime = (int) (System.currentTimeMillis() / 1000L);
            PreferenceUtils.commit();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        getViewModel().setStartReadTime(System.currentTimeMillis() / 1000);
        PreferenceUtils preferences = AppConfig.DEFAULT_SETTINGS;
        if (AppConfig.sEnabled) {
            // Foreground seconds are added to the stored total in onPause; the clock restarts
            // here so that time spent in the background is not counted.
            AppConfig.startTime = (int) (System.currentTimeMillis() / 1000L);
            int elapsed = (int) (System.currentTimeMillis() / 1000L) - AppConfig.startTime;
            PreferenceUtils.put(AppConfig.useTime += elapsed, "teenager", "use_time");
            AppConfig.startTime = (int) (System.currentTimeMillis() / 1000L);
            // After 2400 seconds of use, teen mode asks for its password before reading goes on
            if (AppConfig.useTime >= 2400) {
                InputDialog dialog = new InputDialog(this);
                dialog.title = "\u8bf7\u8f93\u5165\u9752\u5c11\u5e74\u6a21\u5f0f\u5bc6\u7801\u7ee7\u7eed\u4f7f\u7528";
                dialog.inputType = 16;
                // The dialog cannot be closed by the back key or an outside tap, only by its own
                // buttons.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.negativeText = "\u9000\u51fa";
                // Each button gets its own listener, and the positive one is given the dialog
                // itself.
                dialog.negativeListener = new CropGestureListener();
                dialog.positiveListener = new DoubleTapListener(dialog);
                // Kept in the field so the dialog can be reached while it is showing.
                teenagerDialog = dialog;
                dialog.show();
            }
        }

    }}
