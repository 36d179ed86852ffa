/*
 * Renders a paged book reader view. It keeps two screen-sized bitmaps, one for the page shown and
 * one for the page being turned to, and a PageAnimation lays out and draws text into their
 * canvases. The setters change font, colours, spacing, margin or position on that engine, and once
 * ready is true they redraw the canvases and post an invalidate. onTouchEvent turns taps and drags
 * into prevPage or nextPage calls, sends a centre tap to the activity, and leaves drawing and turn
 * animation to the abstract hooks. computeScroll finishes a turn by repainting the shown page once
 * the Scroller stops.
 */
package app.pageflip;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.selberen.module_bookreader.ui.activity.reader.BookReadActivity;

import AppContext.GridConfig;
import app.device.DeviceInfo;
import app.image.AppUtils;
import app.image.SharedHolder;
import app.toast.ToastUtil;

import java.util.List;

public abstract class BaseReadView extends View {
    /**
     * Latest finger position during a turn; zeroed by resetTouch and at the end of each gesture.
     */
    public final PointF touchPoint = new PointF();
    public final PageConfig activity;
    public final Scroller scroller;
    public final Canvas curPageCanvas;
    public final Canvas nextPageCanvas;
    public final int viewWidth;
    public final int viewHeight;
    /**
     * Down position of the current gesture, set by setTouchDown; taps are sorted into left, centre
     * and right thirds by touchDownX.
     */
    public float touchDownX;
    public float touchDownY;
    public int touchDownXInt;
    /**
     * Horizontal distance from the down point to touchPoint; negative while the finger is left of
     * where it went down.
     */
    public float dragOffset = 0;
    /**
     * Does text layout, pagination and drawing into a given canvas; every setter here forwards to
     * it.
     */
    public PageAnimation pageEngine = null;
    /**
     * setTime, setColors, setFontSize and setLineSpaceRatio only redraw while this is true;
     * otherwise they just update the engine.
     */
    public boolean ready = false;
    /**
     * Still null when the constructor hands it to PageAnimation; setOnWordListener later sets both
     * this and pageEngine.bookReader.
     */
    public Marker wordListener;
    /**
     * Each page bitmap backs one canvas created in the constructor; both are recycled and nulled
     * on detach.
     */
    public Bitmap curPageBitmap;
    public Bitmap nextPageBitmap;
    /**
     * Set when a tap or a released drag starts the turn animation; computeScroll clears it after
     * the Scroller finishes and repaints once.
     */
    public boolean isAnimating = false;
    /**
     * Mode computeScroll passes to drawContent for the shown page: 1 and 3 are passed as they are,
     * anything else as 2. Set to 1 when a turn draws the next page in mode 1, and to 2 when
     * jumpToPosition lands during a turn.
     */
    public int drawState = 2;
    /**
     * Furthest x reached in the turn's direction during a drag: the smallest x when turning
     * forward (RIGHT), the largest when turning back (LEFT). Zero means nothing recorded, which
     * isBusy reads as idle.
     */
    public float maxDeltaX = 0;
    /**
     * Time of the last end-of-book toast on the ScreenUnits.nowSeconds() scale; another is shown
     * only once more than 60 has passed.
     */
    public long lastToastTime = 0L;
    /**
     * Platform slop in pixels; smaller moves do not count as drags.
     */
    public int touchSlop = 0;
    /**
     * Set at release when the finger pulled back from maxDeltaX, so the turn is abandoned and
     * rolled back.
     */
    public boolean isDragging = false;
    public boolean isCenterTouch = false;
    /**
     * True once the first move or a tap has made this gesture's page change; later moves only
     * follow the finger.
     */
    public boolean isOnDrawWord = false;
    /**
     * Set when there was no page to turn to; the rest of the gesture's moves are ignored and
     * release only resets.
     */
    public boolean isSwitchPending = false;
    /**
     * 拖动方向
     */
    public Direction direction = Direction.NONE;

    /**
     * Both bitmaps are ARGB_8888, four bytes per pixel, so a 1080 by 1920 view takes about 8.3 MB
     * each. The saved font size, 16 when unset, is treated as sp and converted with scaledDensity:
     * 16 at a scaledDensity of 3.0 gives 48 px, while 0 stays 0. The engine gets the screen width
     * rather than viewWidth, and both canvases draw at the display's density.
     */
    public BaseReadView(Context context, int viewWidth, int viewHeight, String time, PageConfig activity, boolean isVertical, String fontPath, boolean drawStatusBar) {
        super(context);
        this.activity = activity;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        curPageBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        nextPageBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        curPageCanvas = new Canvas(curPageBitmap);
        curPageCanvas.setDensity(app.toast.Toasts.displayMetrics(GridConfig.application).densityDpi);
        nextPageCanvas = new Canvas(nextPageBitmap);
        nextPageCanvas.setDensity(app.toast.Toasts.displayMetrics(GridConfig.application).densityDpi);
        scroller = new Scroller(getContext());
        int screenWidth = DeviceInfo.getScreenWidth();
        ToastUtil.getInstance();
        SharedHolder holder;
        synchronized (SharedHolder.class) {
            holder = SharedHolder.instance;
        }
        float savedFontSize = ((SharedPreferences) holder.prefs).getInt("font_size", 16);
        int fontSize = (int) (savedFontSize == 0
                ? 0f
                : app.toast.Toasts.displayMetrics(GridConfig.application).scaledDensity * savedFontSize);
        pageEngine = new PageAnimation(getContext(), screenWidth, viewHeight, fontSize, time, isVertical, wordListener, fontPath, nextPageCanvas);
        // host is what jumpToPosition checks and casts to reach the activity.
        pageEngine.host = activity;
    }

    public void setBattery(int battery) {
        pageEngine.progressValue = battery;
        pageEngine.refreshBattery();
    }

    /**
     * The path is always stored, but the typeface changes only when the custom font flag is on and
     * the path is not empty.
     */
    public void setFontPath(String fontPath) {
        pageEngine.fontPath = fontPath;
        if (pageEngine.useCustomFont) {
            if (!fontPath.equals(""))
                pageEngine.textPaint.setTypeface((Typeface.createFromFile(pageEngine.fontPath)));
        }
    }

    public int getBufferLength() {
        return pageEngine.fileLength;
    }

    /**
     * Receives the current and next page bitmaps after their canvases are drawn, from
     * computeScroll and from the touch handler once a turn's target page is ready.
     */
    public abstract void updateBitmaps(Bitmap another, Bitmap target);

    /**
     * 记录位置
     *
     * @return int[3]
     */
    public int[] getReadPos() {
        // Order is chapter, page start, page end, the same order setPosition reads back.
        return new int[]{pageEngine.chapterIndex, pageEngine.pageOffset, pageEngine.fileOffset};
    }

    /**
     * 当前位置
     */
    public int getCurrentBeginPos() {
        return pageEngine.pageOffset;
    }

    /**
     * 当前位置
     */
    public int getCurrentEndPos() {
        return pageEngine.fileOffset;
    }

    /**
     * Only the shown page canvas is redrawn, and only when no turn is animating or dragging, so a
     * clock update never disturbs a page in motion.
     */
    public void setTime(String time) {
        pageEngine.timeText = time;
        if (ready && !isBusy()) {
            pageEngine.drawContent(curPageCanvas, 0);
            postInvalidate();
        }
    }

    /**
     * Synchronized like the other style setters; resetTouch first drops any drag so both canvases
     * are redrawn from a still page in the new colours.
     */
    public final synchronized void setColors(int textColor, int bgColor) {
        resetTouch();
        pageEngine.textPaint.setColor(textColor);
        pageEngine.bgPaint.setColor(bgColor);
        if (ready) {
            pageEngine.drawContent(curPageCanvas, 0);
            pageEngine.drawContent(nextPageCanvas, 0);
            postInvalidate();
        }
    }

    /**
     * Clears the drag geometry and has the subclass animate to 0 with no direction; used before
     * restyling and whenever a turn is refused or cancelled.
     */
    public final void resetTouch() {
        touchPoint.x = 0;
        touchPoint.y = 0;
        dragOffset = 0;
        animateTo(0f, Direction.NONE);
    }

    /**
     * Content height is what remains between the margins: an engine height of 1920 with a top of
     * 60 and a bottom of 80 leaves 1780. Nothing is redrawn here.
     */
    public void setMarginTop(int marginTop) {
        pageEngine.topOffset = marginTop;
        pageEngine.contentHeight = pageEngine.viewHeight - marginTop - pageEngine.bottomOffset;
    }

    public void setOnWordListener(Marker marker) {
        wordListener = marker;
        pageEngine.bookReader = wordListener;
    }

    public void setChapterList(List<String> chapterList) {
        pageEngine.chapters = chapterList;
    }

    /**
     * pos must hold at least three values laid out as getReadPos returns them. When openChapter
     * returns 0 the activity is asked to load that chapter at offset 0 and nothing is drawn; any
     * other result draws the shown page.
     */
    public void setPosition(int[] pos) {
        int chapterIndex = pos[0];
        int[] poss = new int[]{pos[1], pos[2]};
        int hasError = pageEngine.openChapter(poss, chapterIndex);
        if (hasError == 0) {
            ((BookReadActivity) activity).loadChapter(chapterIndex, 0, 0, false);
            return;
        }
        pageEngine.drawContent(curPageCanvas, 0);
        postInvalidate();
    }

    public void jumpToPosition(int chapterIndex, int beginPos, int endPos, boolean refresh) {
        // A positive endPos at or before beginPos is refused: begin 500 with end 300 returns at
        // once, while end 0 is let through. Unlike setPosition, drawing goes on after a 0 from
        // openChapter, and the load request is skipped when the engine has no host.
        if (endPos > 0 && endPos <= beginPos) return;
        int[] poss = new int[]{beginPos, endPos};
        int hasError = pageEngine.openChapter(poss, chapterIndex);
        if (hasError == 0 && pageEngine.host != null) {
            ((BookReadActivity) pageEngine.host).loadChapter(chapterIndex, 0, 0, refresh);
        }
        pageEngine.drawContent(nextPageCanvas, 0);
        // During a turn the shown canvas is left alone and drawState becomes 2, so a computeScroll
        // at the end of the animation repaints it in mode 2.
        if (!isBusy())
            pageEngine.drawContent(curPageCanvas, 0);
        else drawState = 2;
        postInvalidate();
    }

    public String getHeadLine() {
        // Gives the first laid-out line with every @ removed, but only when there are at least two
        // lines; one line or none gives an empty string.
        if (pageEngine.lines != null && pageEngine.lines.size() > 1) {
            return ((String) pageEngine.lines.get(0)).replaceAll("@", "");
        } else return "";
    }

    public synchronized void setFontSize(int fontSize) {
        // The drag is reset first so no half-turned page is left; relayout is up to the engine's
        // setFontSize.
        resetTouch();
        pageEngine.setFontSize(fontSize);
        if (ready) {
            pageEngine.drawContent(curPageCanvas, 0);
            pageEngine.drawContent(nextPageCanvas, 0);
            postInvalidate();
        }
    }

    public synchronized void setLineSpaceRatio(int rowSpaceRatio) {
        resetTouch();
        // The line step is a quarter of the line height times the ratio, so 40 and 2 give 20.
        // fileOffset is wound back to pageOffset before the lines are reloaded, so the page is
        // laid out again from its own start.
        pageEngine.lineSpacingFactor = rowSpaceRatio;
        pageEngine.updateTextMetrics();
        pageEngine.lineStep = pageEngine.lineHeight / 4 * pageEngine.lineSpacingFactor;
        pageEngine.fileOffset = pageEngine.pageOffset;
        pageEngine.lines.clear();
        pageEngine.lines = pageEngine.loadPageLines();
        if (ready) {
            pageEngine.drawContent(curPageCanvas, 0);
            pageEngine.drawContent(nextPageCanvas, 0);
            postInvalidate();
        }
    }

    public void setIsOnDrawWord(boolean isOnDrawWord) {
        // Sets the engine's useCustomFont flag; the view's own isOnDrawWord field, used by the
        // touch handler, is left unchanged.
        pageEngine.useCustomFont = isOnDrawWord;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Frees the engine's background and progress bitmaps and both page bitmaps; each is
        // checked for null and for earlier recycling, and nulled after recycle, so a second detach
        // does nothing.
        super.onDetachedFromWindow();
        if (pageEngine != null) {
            if (pageEngine.backgroundBitmap != null && !pageEngine.backgroundBitmap.isRecycled()) {
                pageEngine.backgroundBitmap.recycle();
                pageEngine.backgroundBitmap = null;
                AppUtils.log("BookReader", "mBookPageBg recycle");
            }
            if (pageEngine.progressBitmap != null && !pageEngine.progressBitmap.isRecycled()) {
                pageEngine.progressBitmap.recycle();
                pageEngine.progressBitmap = null;
                AppUtils.log("BookReader", "batteryBitmap recycle");
            }
        }
        if (curPageBitmap != null && !curPageBitmap.isRecycled()) {
            curPageBitmap.recycle();
            curPageBitmap = null;
            AppUtils.log("BookReader", "mCurPageBitmap recycle");
        }
        if (nextPageBitmap != null && !nextPageBitmap.isRecycled()) {
            nextPageBitmap.recycle();
            nextPageBitmap = null;
            AppUtils.log("BookReader", "mNextPageBitmap recycle");
        }
    }

    public abstract void setTheme(int theme);

    @Override
    public void computeScroll() {
        // Runs on each draw pass; when a flagged animation has finished, isAnimating is cleared
        // first so the repaint happens once, then the shown canvas is redrawn in the mode
        // drawState chose and both bitmaps go to updateBitmaps.
        if (isAnimating && scroller.isFinished()) {
            isAnimating = false;
            if (drawState == 1) {
                pageEngine.drawContent(curPageCanvas, 1);
            } else if (drawState == 3) {
                AppUtils.log("computeScroll", "设为加载失败");
                pageEngine.drawContent(curPageCanvas, 3);
            } else {
                pageEngine.drawContent(curPageCanvas, 2);
            }
            updateBitmaps(curPageBitmap, nextPageBitmap);
        }
    }

    /**
     * Whether a page turn is still animating or being dragged.
     */
    public final boolean isBusy() {
        return !scroller.isFinished() || maxDeltaX != 0;
    }

    public abstract void drawStatus(Canvas canvas);

    @Override
    public final void onDraw(Canvas canvas) {//每页内容绘制
        // Hooks run in this fixed order, each painting over what the earlier ones drew.
        refreshStatus();
        drawFooter(canvas);
        drawBackground(canvas);
        drawStatus(canvas);
        drawPage(canvas);
    }

    public abstract void drawPage(Canvas canvas);

    public abstract void drawFooter(Canvas canvas);

    public abstract void refreshStatus();

    public abstract void drawBackground(Canvas canvas);

    public abstract void setBackgroundBitmap(Bitmap bitmap);

    /**
     * Called with touchDownY and the turn's direction when a turn begins, and with 0 and NONE by
     * resetTouch.
     */
    public abstract void animateTo(float value, Direction direction);

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                AppUtils.log("aaa", "ACTION_DOWN");
                // The centre is the middle third on both axes: on a 1080 by 1920 view, x from 360
                // to 720 and y from 640 to 1280. Returning false on a down while the Scroller runs
                // makes the platform skip the rest of that gesture.
                if (ev.getX() >= viewWidth / 3 &&
                        ev.getX() <= viewWidth * 2 / 3
                        && ev.getY() >= viewHeight / 3 &&
                        ev.getY() <= viewHeight * 2 / 3) {
                    AppUtils.log("BaseReadView", "ACTION_DOWN center");
                    isCenterTouch = true;
                    if (!scroller.isFinished()) return false;
                    setTouchDown(ev);
                } else {
                    isCenterTouch = false;
                    if (!scroller.isFinished()) return false;
                    // Loading states 1 and 3 refuse side touches; the log labels them a failed
                    // load.
                    int status = pageEngine.loadingState;
                    if (status == 1 || status == 3) {
                        AppUtils.log("aaa", "加载失败 ".concat(app.toast.Toasts.toText(status)));
                        return false;
                    }
                    setTouchDown(ev);
                    // A side touch clears the animating flag and redraws the shown page in mode 0
                    // before the finger moves.
                    isAnimating = false;
                    pageEngine.drawContent(curPageCanvas, 0);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                AppUtils.log("aaa", "ACTION_MOVE");
                float dx = ev.getX() - touchDownX;
                // Moves under touchSlop are ignored, so a tap keeps its centre flag; past the slop
                // the gesture is no longer a centre tap.
                if (Math.abs(dx) < touchSlop) return true;
                isCenterTouch = false;
                // direction is still NONE on the first move past the slop, so the extreme is
                // tracked from the second move on. Turning forward from 800 through 500 to 300
                // leaves maxDeltaX at 300.
                if (direction == Direction.RIGHT) {
                    if (maxDeltaX == 0 || ev.getX() < maxDeltaX) maxDeltaX = ev.getX();
                } else if (direction == Direction.LEFT) {
                    if (maxDeltaX == 0 || ev.getX() > maxDeltaX) maxDeltaX = ev.getX();
                }
                AppUtils.log("maxDeltaX", maxDeltaX);

                // The first move past the slop picks the turn from the sign of dx and asks the
                // engine for the page; later moves of the gesture take the else branch.
                if (!isOnDrawWord) {
                    isAnimating = false;
                    if (dx < 0) {//向左拖动
                        // Forward turn: direction RIGHT and nextPage, where 2 brings the
                        // no-next-page toast, a switch-pending gesture and a false return.
                        direction = Direction.RIGHT;
                        animateTo(touchDownY, Direction.RIGHT);
                        int next = pageEngine.nextPage();
                        if (next == 2) {
                            if (app.util.ScreenUnits.nowSeconds() - lastToastTime > 60) {
                                ToastUtil.show("没有下一页啦", null);
                                lastToastTime = app.util.ScreenUnits.nowSeconds();
                            }
                            resetTouch();
                            postInvalidate();
                            isSwitchPending = true;
                            isOnDrawWord = true;
                            direction = Direction.NONE;
                            return false;

                        } else if (next == 5) {
                            pageEngine.drawContent(nextPageCanvas, 2);
                        } else {
                            touchPoint.x = ev.getX();
                            touchPoint.y = ev.getY();
                            dragOffset = touchPoint.x - touchDownX;
                            postInvalidate();
                            drawState = 1;
                            pageEngine.drawContent(nextPageCanvas, 1);
                        }
                    } else if (dx > 0) {//向右拖动
                        // Turning back mirrors the forward case with prevPage and 1 as the no-page
                        // result, except that here the 5 case is the one that moves touchPoint.
                        direction = Direction.LEFT;
                        animateTo(touchDownY, Direction.LEFT);
                        int prev = pageEngine.prevPage();
                        if (prev == 1) {
                            if (app.util.ScreenUnits.nowSeconds() - lastToastTime > 60) {
                                ToastUtil.show("没有上一页啦", null);
                                lastToastTime = app.util.ScreenUnits.nowSeconds();
                            }
                            resetTouch();
                            postInvalidate();
                            isSwitchPending = true;
                            isOnDrawWord = true;
                            direction = Direction.NONE;
                            return false;

                        } else if (prev == 5) {
                            touchPoint.x = ev.getX();
                            touchPoint.y = ev.getY();
                            dragOffset = touchPoint.x - touchDownX;
                            postInvalidate();
                            pageEngine.drawContent(nextPageCanvas, 2);
                        } else {
                            drawState = 1;
                            pageEngine.drawContent(nextPageCanvas, 1);
                        }
                    }
                    ((BookReadActivity) activity).onFlip();
                    updateBitmaps(curPageBitmap, nextPageBitmap);
                    isOnDrawWord = true;
                } else {
                    // After a refused turn the remaining moves do nothing.
                    if (isSwitchPending) {
                        return true;
                    }
                    if (direction != Direction.NONE) {
                        // Later moves let the subclass follow the finger with the new touchPoint.
                        startPageTurn(direction);
                        touchPoint.x = ev.getX();
                        touchPoint.y = ev.getY();
                        dragOffset = touchPoint.x - touchDownX;
                        postInvalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                AppUtils.log("aaa", "ACTION_UP");
                // Release sorts the gesture into centre tap, roll-back, refused turn, or a side
                // tap or finished drag.
                if (isCenterTouch) {
                    AppUtils.log("aaa", "222");
                    ((BookReadActivity) activity).onCenterClick();
                    resetTouch();
                    postInvalidate();

                } else if (isDragging) {
                    AppUtils.log("aaa", "333");
                    pageEngine.cancelPage();
                    if (direction == Direction.NONE) {
                        return true;
                    }
                    flipPage(direction);
                    postInvalidate();

                } else if (isSwitchPending) {
                    AppUtils.log("aaa", "444");
                    resetTouch();
                    postInvalidate();

                } else {
                    AppUtils.log("aaa", "555");
                    if (!isOnDrawWord) {
                        AppUtils.log("aaa", "666");
                        // Taps are handled here only when no move made the page change: left third
                        // goes back, right third goes forward. A tap in the middle column outside
                        // the middle row, such as x 540 and y 100 on a 1080 by 1920 view, matches
                        // neither and only resets the state below.
                        if (touchDownX > 0 && touchDownX < viewWidth / 3) {//上一页
                            direction = Direction.LEFT;
                            animateTo(touchDownY, Direction.LEFT);
                            int start = pageEngine.prevPage();
                            if (start == 1) {
                                if (app.util.ScreenUnits.nowSeconds() - lastToastTime > 60) {
                                    ToastUtil.show("没有上一页啦", null);
                                    lastToastTime = app.util.ScreenUnits.nowSeconds();
                                }
                                resetTouch();
                                postInvalidate();
                                return true;

                            } else if ((start == 5)) {
                                AppUtils.log("aaa", "上一页成功");
                                isOnDrawWord = true;
                                pageEngine.drawContent(nextPageCanvas, 2);
                            } else {
                                isOnDrawWord = true;
                                drawState = 1;
                                pageEngine.drawContent(nextPageCanvas, 1);
                            }

                        } else if (touchDownX > viewWidth / 3 * 2 && touchDownX < viewWidth) {
                            //下一页
                            direction = Direction.RIGHT;
                            animateTo(touchDownY, Direction.RIGHT);
                            int end = pageEngine.nextPage();
                            if (end == 2) {
                                if (app.util.ScreenUnits.nowSeconds() - lastToastTime > 60) {
                                    ToastUtil.show("没有下一页啦", null);
                                    lastToastTime = app.util.ScreenUnits.nowSeconds();
                                }
                                resetTouch();
                                postInvalidate();
                                direction = Direction.NONE;
                                return true;

                            } else if (end == 5) {
                                AppUtils.log("aaa", "下一页成功");
                                isOnDrawWord = true;
                                pageEngine.drawContent(nextPageCanvas, 2);
                            } else {
                                isOnDrawWord = true;
                                drawState = 1;
                                pageEngine.drawContent(nextPageCanvas, 1);
                            }
                        }
                        // Reached with isOnDrawWord set only when a page was found; a refused tap
                        // has already returned.
                        if (isOnDrawWord) {
                            ((BookReadActivity) activity).onFlip();
                            updateBitmaps(curPageBitmap, nextPageBitmap);
                            if (direction == Direction.NONE) {//滑动无效
                                return true;
                            }
                            isAnimating = true;
                            startAnimation(direction);
                            postInvalidate();
                        }

                    } else {
                        AppUtils.log("aaa", "777");
                        // A drag released short of its furthest point rolls back: forward from
                        // 800, out to 300, released at 500 gives 500 > 300, so the engine cancels
                        // and flipPage scrolls back. Released at 300 or further, the turn animates
                        // on.
                        if (direction == Direction.RIGHT) {
                            if (touchPoint.x > maxDeltaX) isDragging = true;
                        } else if (direction == Direction.LEFT) {
                            if (touchPoint.x < maxDeltaX) isDragging = true;
                        }

                        if (isDragging) {
                            AppUtils.log("aaa", "888 " + direction);
                            pageEngine.cancelPage();
                            if (direction == Direction.NONE) {
                                return true;
                            }
                            flipPage(direction);
                            postInvalidate();

                        } else {

                            AppUtils.log("aaa", "999 " + direction);
                            if (direction == Direction.NONE) {
                                return true;
                            }
                            isAnimating = true;
                            startAnimation(direction);
                            postInvalidate();
                        }
                    }
                }
                // Per-gesture state is cleared so the next down starts fresh; zeroing maxDeltaX is
                // also what lets isBusy report idle.
                isCenterTouch = false;
                isDragging = false;
                isOnDrawWord = false;
                isSwitchPending = false;
                direction = Direction.NONE;
                touchPoint.x = 0;
                touchPoint.y = 0;
                maxDeltaX = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                AppUtils.log("aaa", "ACTION_CANCEL");
                // A cancelled gesture is dropped like a refused one: drag geometry and every flag
                // are cleared without turning a page.
                resetTouch();
                postInvalidate();
                isCenterTouch = false;
                isDragging = false;
                isOnDrawWord = false;
                isSwitchPending = false;
                direction = Direction.NONE;
                touchPoint.x = 0;
                touchPoint.y = 0;
                maxDeltaX = 0;
        }
        return true;
    }

    public void setTouchDown(MotionEvent ev) {
        // Coordinates are cut to whole pixels, and the drag starts at the down point with zero
        // offset.
        touchDownXInt = (int) ev.getX();
        touchDownX = touchDownXInt;
        touchDownY = (int) ev.getY();
        touchPoint.x = touchDownX;
        touchPoint.y = touchDownY;
        dragOffset = 0;
    }

    /**
     * Starts the automatic turn after a tap, or after a release that kept going in the turn's
     * direction; isAnimating is already true when it is called.
     */
    public abstract void startAnimation(Direction direction);

    /**
     * Scrolls the page back where it came from: the turn was cancelled (cancelPage has run).
     */
    public abstract void flipPage(Direction direction);

    /**
     * A drag with a direction goes on: the page follows the finger.
     */
    public abstract void startPageTurn(Direction direction);
}
