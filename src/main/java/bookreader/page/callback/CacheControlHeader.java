/*
 * Routes reader events to the reading activity, with one callback object per event kind and the
 * kind fixed by the integer given at construction. invoke sends kinds 0, 2 and 3 to handleInteger
 * and kinds 1, 4, 5 and 6 to handleBoolean. Any other kind is treated as chapter text, which it
 * caches, uses to carry out a pending jump in the page widget, and then redraws. The handlers
 * share the activity's view model, view binding and mPageWidget. The text path reads the view
 * model's jump settings and clears them afterwards, so a jump request applies to one text
 * delivery.
 */
package bookreader.page.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.loading.CustomProgressBar;
import com.selberen.module_bookreader.ui.activity.reader.BookReadActivity;
import com.selberen.module_bookreader.ui.fragment.slide.BookReadSlideFragment;

import app.layout.LayoutUtilsKt;
import app.pageflip.BaseReadView;
import app.pageflip.PageAnimation;
import app.reader.R;
import app.reader.binding.HeaderLayoutBinding;
import kotlin.Unit;
import app.util2.ReaderCache;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// 阅读页数据变化回调，按 type 分派处理
public final class CacheControlHeader extends Lambda implements Function1 {

    /**
     * Selects the branch in invoke, handleBoolean and handleInteger; it never changes after
     * construction, so one instance always handles one event kind.
     */
    public final int type;
    /**
     * Held as a plain strong reference, so this callback keeps the activity reachable for as long
     * as it is registered.
     */
    public final BookReadActivity activity;

    public CacheControlHeader(BookReadActivity activity , int type) {
        // Arity 1 matches Function1, since invoke takes exactly one argument.
        super(1);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object data) {
        // Each case casts data to the type its handler expects, so a value of the wrong type
        // throws ClassCastException here before any view changes.
        switch (this.type) {
            case 0:
                handleInteger((Integer) data);
                return Unit.INSTANCE;
            case 1:
                handleBoolean((Boolean) data);
                return Unit.INSTANCE;
            case 2:
                handleInteger((Integer) data);
                return Unit.INSTANCE;
            case 3:
                handleInteger((Integer) data);
                return Unit.INSTANCE;
            case 4:
                handleBoolean((Boolean) data);
                return Unit.INSTANCE;
            case 5:
                handleBoolean((Boolean) data);
                return Unit.INSTANCE;
            case 6:
                handleBoolean((Boolean) data);
                return Unit.INSTANCE;
            default:
                break;
        }
        // Reached only for kinds outside 0 to 6, where data must be a String.
        String content = (String) data;
        BookReadActivity book = this.activity;
        // jumpToEnd only has an effect below when the jump flag is also true, but it is still
        // reset at the end either way.
        boolean jumpToEnd = book.getViewModel().isJumpToEnd();
        boolean jump;
        // A null jump flag counts as no jump.
        if (book.getViewModel().isJumpTo() != null){
            Boolean jumpTo = book.getViewModel().isJumpTo();
            Intrinsics.checkNotNull(jumpTo);
            jump = jumpTo;
        }
        else jump = false;
        int currentChapter= 0;
        // An explicit jump chapter wins over the current chapter. For example, with jumpToChapter
        // null and a current chapter of 7, the text is cached under chapter 7; with jumpToChapter
        // 12 it is cached under 12 whatever the current chapter is.
        if (book.getViewModel().getJumpToChapter() != null){
            Integer jumpToChapter = book.getViewModel().getJumpToChapter();
            Intrinsics.checkNotNull(jumpToChapter);
            currentChapter = jumpToChapter;
        } else {
            // The current chapter LiveData must hold a value here, or checkNotNull throws.
            Object obj = book.getViewModel().getCurrentChapter().getValue();
            Intrinsics.checkNotNull(obj);
            currentChapter = ((Number) obj).intValue();
        }
        String data2 = content;
        // A null text throws here, before anything is cached or drawn.
        Intrinsics.checkParameterIsNotNull(data2, "data");
        // Both positions are read before the reset at the end of the method, which would otherwise
        // zero them first.
        int offset= book.getViewModel().getJumpBeginPos();
        int endPos= book.getViewModel().getJumpEndPos();
        // Empty text is not cached, but the jump and redraw below still run.
        if (!TextUtils.isEmpty(data2)) {
            // Creates the shared cache on first use so that cacheChapter has an instance to work
            // with.
            if (ReaderCache.instance == null) {
                ReaderCache.instance = new ReaderCache();
            }
            ReaderCache.cacheChapter(book.getViewModel().getBookBean().bookId,currentChapter, data2,false);
        }
        // With no page widget, the jump and redraw are skipped but the jump settings are still
        // cleared below.
        BaseReadView baseReadView = book.mPageWidget;
        if (baseReadView != null){
            if (jump) {
                if (jumpToEnd) {
                    // 跳转到章节末尾
                    PageAnimation a2 = baseReadView.pageEngine;
                    // The end jump is only applied while the engine reports endOfFile; otherwise
                    // the page is left where it is.
                    if (a2.endOfFile) {
                        int chapter = a2.chapterIndex;
                        // Only moves to the last page if measuring the chapter yields at least one
                        // page; with zero pages endOfFile stays set.
                        if (a2.measurePages(new int[]{0, 0}, chapter) > 0) {
                            a2.pageNumber = a2.getLastPageIndex();
                            a2.endOfFile = false;
                        }
                    }
                } else {
                    // Moves to the chapter and the begin/end offsets read above; begin and end are
                    // 0 once a previous event has reset them.
                    baseReadView.jumpToPosition(currentChapter, offset, endPos, false);
                }
            }
            // Re-reads the widget, which is why the redraw below has its own null check.
            BaseReadView baseReadView2 = book.mPageWidget;
            if(baseReadView2 != null) {
                Canvas a2 = baseReadView2.nextPageCanvas;
                PageAnimation b2 = baseReadView2.pageEngine;
                // Draws the next page canvas first and records state 2. The current canvas is only
                // redrawn when the widget is not busy, so an animation in progress keeps its
                // current page.
                b2.draw(a2, 2);
                baseReadView2.drawState = 2;
                if (!baseReadView2.isBusy()) {
                    Canvas a3 = baseReadView2.curPageCanvas;
                    b2.draw(a3, 2);
                }
            }else{
                Intrinsics.throwUninitializedPropertyAccessException("mPageWidget");
            }
        }
        // The jump settings are cleared after the jump has been used, which turns each setting
        // into a single request.
        if (jumpToEnd){
            book.getViewModel().setJumpToEnd(false);
        }
        // Only positive values are reset; a zero or negative position is left as it is.
        if (book.getViewModel().getJumpBeginPos() > 0) {
            book.getViewModel().setJumpBeginPos(0);
        }

        if (book.getViewModel().getJumpEndPos() > 0) {
            book.getViewModel().setJumpEndPos(0);
        }
        // Set to false, not null, so the next text event reads it as no jump.
        book.getViewModel().setJumpTo(false);
        return Unit.INSTANCE;
    }

    /**
     * Kind 1 swaps the whole reader theme, 4 controls the title bar, 5 handles a failed chapter
     * load and 6 (the default branch) handles a not-loaded state. The value is unboxed directly in
     * every branch, so a null throws.
     */
    public final void handleBoolean(Boolean data){
        BookReadActivity activity = this.activity;
        switch (this.type){
            case 1:
                // Throws if the value is null, before any view is touched.
                Intrinsics.checkParameterIsNotNull(data, "data");
                if(data){
                    // 夜间模式
                    activity.getBinding().textPageText.setText("\u65e5\u95f4");
                    // -1 is the Android color int for opaque white.
                    BookReadActivity.backgroundBitmap(activity, -1);
                    // Below API 23 the color is read through Resources, from 23 on through
                    // Context.getColor; both load the same resource.
                    activity.getBinding().badgeFrame.setBackgroundColor(
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? activity.getResources().getColor(R.color.white) : activity.getColor(R.color.white));
                    activity.getBinding().subtitleLayout.setBackgroundColor(
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? activity.getResources().getColor(R.color.white) : activity.getColor(R.color.white));
                    activity.getBinding().contentBinding.contentBackground.setBackgroundColor(
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? activity.getResources().getColor(R.color.white) : activity.getColor(R.color.white));
                    activity.getBinding().iconImage.setImageResource(app.reader.R.drawable.day_icon_image2);
                    activity.getBinding().emptyImage.setImageResource(app.reader.R.drawable.day_empty_image2);
                    activity.getBinding().badgeImage.setImageResource(app.reader.R.drawable.day_badge_image2);
                    CustomProgressBar customProgressBar = activity.getBinding().progressBar;
                    // The progress bar colors are written to fields, then initPaints, updateBounds
                    // and invalidate are called in that order, the same sequence the other branch
                    // uses.
                    int a6 = Color.parseColor("#4E4D4D");
                    int b6 = Color.parseColor("#717171");
                    customProgressBar.trackColor = a6;
                    customProgressBar.progressColor = b6;
                    customProgressBar.initPaints();
                    customProgressBar.updateBounds();
                    customProgressBar.invalidate();

                    // The top and bottom bars share one color and the two buttons share another.
                    // The header is then resized and its container gets a 1 dp stroke, converted
                    // to pixels, in white (-1).
                    activity.getBinding().contentBinding.contentTop.setBackgroundColor(Color.parseColor("#383836"));
                    activity.getBinding().contentBinding.bottomBackground.setBackgroundColor(Color.parseColor("#383836"));
                    activity.getBinding().contentBinding.prevButton.setBtnBackgroundColor(Color.parseColor("#393837"));
                    activity.getBinding().contentBinding.nextButton.setBtnBackgroundColor(Color.parseColor("#393837"));
                    ((HeaderLayoutBinding) LayoutUtilsKt.bindLayoutHeight(1f, activity.getBinding().contentBinding.headerLayout, -1, activity)).contentBinding.containerLayout.setStroke(app.util.ScreenUnits.dpToPx(1f), -1);

                    // The flip style is applied again from the view model so the page widget picks
                    // up the new colors; a null value throws.
                    Object flipStyle = activity.getViewModel().getFlipStyle().getValue();
                    Intrinsics.checkNotNull(flipStyle);
                    activity.setPageFlipStyle(((Number) flipStyle).intValue());

                    // The line-space ratio value is what is passed to flipStyle, the same call
                    // handleInteger makes for that setting.
                    Object lineSpaceRatio = activity.getViewModel().getLineSpaceRatio().getValue();
                    Intrinsics.checkNotNull(lineSpaceRatio);
                    BookReadActivity.flipStyle(activity, ((Number) lineSpaceRatio).intValue());

                    // In this branch the side panel always gets index 5 with true, whatever mBgIdx
                    // holds.
                    BookReadSlideFragment fragment = activity.slideFragment;
                    if (fragment != null) {
                        fragment.setBackgroundIndex(5,true);
                    }
                    activity.getBinding().contentBinding.seekBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.seekbar_progress_day, activity.getTheme()));
                }
                else {
                    // 日间模式，背景随 mBgIdx 变化
                    activity.getBinding().textPageText.setText("\u591c\u95f4");
                    // Unlike the other branch, this bitmap color depends on no setting, while the
                    // panel colors below follow mBgIdx.
                    BookReadActivity.backgroundBitmap(activity,Color.parseColor("#3D321C"));
                    // mBgIdx values 1 to 5 each pick a paper color for the three panels. For
                    // example, 3 selects paper_blackest. Any other value leaves the panels with
                    // whatever color they had before.
                    switch (activity.getViewModel().getMBgIdx()){
                        case 1: activity.getBinding().badgeFrame.setBackgroundColor(
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? activity.getResources().getColor(R.color.paper_yellow) : activity.getColor(R.color.paper_yellow));
                                activity.getBinding().subtitleLayout.setBackgroundColor(
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? activity.getResources().getColor(R.color.paper_yellow) : activity.getColor(R.color.paper_yellow));
                                activity.getBinding().contentBinding.contentBackground.setBackgroundColor(
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? activity.getResources().getColor(R.color.paper_yellow) : activity.getColor(R.color.paper_yellow));
                                break;
                        case 2: activity.getBinding().badgeFrame.setBackgroundColor(
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? activity.getResources().getColor(R.color.paper_gray) : activity.getColor(R.color.paper_gray));
                                activity.getBinding().subtitleLayout.setBackgroundColor(
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? activity.getResources().getColor(R.color.paper_gray) : activity.getColor(R.color.paper_gray));
                                activity.getBinding().contentBinding.contentBackground.setBackgroundColor(
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? activity.getResources().getColor(R.color.paper_gray) : activity.getColor(R.color.paper_gray));
                                break;
                        case 3: activity.getBinding().badgeFrame.setBackgroundColor(
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? activity.getResources().getColor(R.color.paper_blackest) : activity.getColor(R.color.paper_blackest));
                                activity.getBinding().subtitleLayout.setBackgroundColor(
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? activity.getResources().getColor(R.color.paper_blackest) : activity.getColor(R.color.paper_blackest));
                                activity.getBinding().contentBinding.contentBackground.setBackgroundColor(
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? activity.getResources().getColor(R.color.paper_blackest) : activity.getColor(R.color.paper_blackest));
                                break;
                        case 4: activity.getBinding().badgeFrame.setBackgroundColor(
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? activity.getResources().getColor(R.color.paper_blue) : activity.getColor(R.color.paper_blue));
                                activity.getBinding().subtitleLayout.setBackgroundColor(
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? activity.getResources().getColor(R.color.paper_blue) : activity.getColor(R.color.paper_blue));
                                activity.getBinding().contentBinding.contentBackground.setBackgroundColor(
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? activity.getResources().getColor(R.color.paper_blue) : activity.getColor(R.color.paper_blue));
                                break;
                        case 5: activity.getBinding().badgeFrame.setBackgroundColor(
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? activity.getResources().getColor(R.color.white) : activity.getColor(R.color.white));
                                activity.getBinding().subtitleLayout.setBackgroundColor(
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? activity.getResources().getColor(R.color.white) : activity.getColor(R.color.white));
                                activity.getBinding().contentBinding.contentBackground.setBackgroundColor(
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? activity.getResources().getColor(R.color.white) : activity.getColor(R.color.white));
                                break;
                    }
                    activity.getBinding().iconImage.setImageResource(app.reader.R.drawable.normal_icon_image2);
                    activity.getBinding().emptyImage.setImageResource(app.reader.R.drawable.normal_empty_image2);
                    activity.getBinding().badgeImage.setImageResource(app.reader.R.drawable.normal_badge_image2);
                    // The same field-then-rebuild sequence as the other branch, with the lighter
                    // colors.
                    CustomProgressBar customProgressBar = activity.getBinding().progressBar;
                    int a5 = Color.parseColor("#BCB8A6");
                    int b5 = Color.parseColor("#A39D8A");
                    customProgressBar.trackColor = a5;
                    customProgressBar.progressColor = b5;
                    customProgressBar.initPaints();
                    customProgressBar.updateBounds();
                    customProgressBar.invalidate();

                    activity.getBinding().contentBinding.contentTop.setBackgroundColor(Color.parseColor("#BCB8A6"));
                    activity.getBinding().contentBinding.bottomBackground.setBackgroundColor(Color.parseColor("#BCB8A6"));
                    activity.getBinding().contentBinding.prevButton.setBtnBackgroundColor(Color.parseColor("#CECBBC"));
                    activity.getBinding().contentBinding.nextButton.setBtnBackgroundColor(Color.parseColor("#CECBBC"));
                    int a4 = Color.parseColor("#89817C");
                    // The header is resized with this color, and the container stroke below uses
                    // the same color at 1 dp.
                    CustomContainerLayout container = ((HeaderLayoutBinding) LayoutUtilsKt.bindLayoutHeight(1f, activity.getBinding().contentBinding.headerLayout, a4, activity)).contentBinding.containerLayout;
                    int a41 = Color.parseColor("#89817C");
                    container.setStroke(app.util.ScreenUnits.dpToPx(1f), a41);

                    Object flipStyle = activity.getViewModel().getFlipStyle().getValue();
                    Intrinsics.checkNotNull(flipStyle);
                    activity.setPageFlipStyle(((Number) flipStyle).intValue());

                    Object lineSpaceRatio = activity.getViewModel().getLineSpaceRatio().getValue();
                    Intrinsics.checkNotNull(lineSpaceRatio);
                    BookReadActivity.flipStyle(activity, ((Number) lineSpaceRatio).intValue());

                    // The side panel receives the real mBgIdx with false, so it follows the
                    // selected paper.
                    BookReadSlideFragment fragment = activity.slideFragment;
                    if (fragment != null) {
                        fragment.setBackgroundIndex(activity.getViewModel().getMBgIdx(),false);
                    }
                    activity.getBinding().contentBinding.seekBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.seekbar_progress, activity.getTheme()));
                }
                return;
            case 4:
                // True hides the title bar (GONE). False shows it only while the cover image is
                // visible (0 is VISIBLE) and keeps it GONE otherwise.
                Intrinsics.checkParameterIsNotNull(data, "isInBookShelf");
                if(data){
                    activity.getBinding().titleLayout.setVisibility(8);
                }else{
                    if(activity.getBinding().coverImage.getVisibility() == 0){
                        activity.getBinding().titleLayout.setVisibility(0);
                    }else{
                        activity.getBinding().titleLayout.setVisibility(8);
                    }
                }
                return;
            case 5:
                // Only a false value has an effect; true returns without changing anything.
                if(!data) {activity.dismissLoadingDialog();
                    // 相同提示 3 秒内不重复弹出
                    if (!Intrinsics.areEqual(app.toast.ToastGuard.lastText, "\u52a0\u8f7d\u4e66\u7c4d\u7ae0\u8282\u9519\u8bef")
                            || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
                        // The text and time are stored before showing, so a second failure 1200 ms
                        // later is suppressed and one 3000 ms or more later is shown. A different
                        // text always shows at once.
                        app.toast.ToastGuard.lastText = "\u52a0\u8f7d\u4e66\u7c4d\u7ae0\u8282\u9519\u8bef";
                        app.toast.ToastGuard.lastTime = System.currentTimeMillis();
                        app.toast.Toasts.show(4, "\u52a0\u8f7d\u4e66\u7c4d\u7ae0\u8282\u9519\u8bef", null,
                                new Handler(Looper.getMainLooper()));
                    }

                    // The cover image is made visible before the redraw, and the title-bar rule in
                    // kind 4 depends on that visibility.
                    activity.getBinding().coverImage.setVisibility(0);
                    BaseReadView baseReadView = activity.mPageWidget;
                    if (baseReadView != null) {
                        Canvas a4 = baseReadView.nextPageCanvas;
                        PageAnimation b4 = baseReadView.pageEngine;
                        // Same redraw pattern as the text path but with state 3; the current
                        // canvas is skipped while the widget is busy.
                        b4.draw(a4, 3);
                        baseReadView.drawState = 3;
                        if (!baseReadView.isBusy()) {
                            Canvas a5 = baseReadView.curPageCanvas;
                            b4.draw(a5, 3);
                        }
                    }
                }
                    return;
            default:
                // Only kind 6 reaches this branch. It does the state-3 redraw of kind 5 without
                // the toast, the cover image or closing the dialog.
                Intrinsics.checkParameterIsNotNull(data, "data");
                if(!data){
                    BaseReadView baseReadView = activity.mPageWidget;
                    if (baseReadView != null) {
                        Canvas a4 = baseReadView.nextPageCanvas;
                        PageAnimation b4 = baseReadView.pageEngine;
                        b4.draw(a4, 3);
                        baseReadView.drawState = 3;
                        if (!baseReadView.isBusy()) {
                            Canvas a5 = baseReadView.curPageCanvas;
                            b4.draw(a5, 3);
                        }
                    }
                }
                return;
        }
    }

    /**
     * Kind 0 applies a font size, kind 2 a style, and kind 3 (the default) a line-space ratio.
     */
    public final void handleInteger(Integer data){
        BookReadActivity activity = this.activity;
        BaseReadView baseReadView = null;
        switch (this.type){
            case 0:
                // The label is updated even when there is no page widget; only the widget call
                // depends on it.
                activity.getBinding().contentBinding.fontSizeText.setText(String.valueOf(data));
                baseReadView = activity.mPageWidget;
                if(baseReadView!=null) {
                    Intrinsics.checkParameterIsNotNull(data, "fontSize");
                    baseReadView.setFontSize(data);
                }
                break;
            case 2:
                // The style goes to the activity whether or not a page widget exists.
                Intrinsics.checkParameterIsNotNull(data, "style");
                int style = data;
                WeakReference sRef = BookReadActivity.activityRef;
                activity.applyStyle(style);
                break;
            case 3:
            default:
                // The activity is updated first, then the widget if one exists, using the same
                // value handleBoolean reads from the view model for this setting.
                Intrinsics.checkParameterIsNotNull(data, "data");
                BookReadActivity.flipStyle(activity, data);
                baseReadView = activity.mPageWidget;
                if (baseReadView != null) {
                    baseReadView.setLineSpaceRatio(data);
                }
                break;
        }
    }
}
