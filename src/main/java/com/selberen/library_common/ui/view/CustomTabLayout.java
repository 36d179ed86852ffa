/*
 * Shows one tab per page of a ViewPager's adapter in a horizontally scrolling row, and paints a
 * background behind the selected tab plus an indicator on this view's own canvas. The constructor
 * reads styling from XML attributes and creates the LinearLayout that holds every tab.
 * setViewPager must run before any tab exists: it inflates one tab view per page and records each
 * page title in tabTitles. selectTab restyles the chosen tab and all others, moves the pager, and
 * copies the chosen tab's bounds into backgroundRect, which onDraw paints. onMeasure sizes tabs in
 * one of three width modes: equal shares of the width, one fixed width, or each title's measured
 * text width.
 */
package com.selberen.library_common.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.ScreenUnits;
import com.selberen.library_common.R;

import java.util.ArrayList;

import PermissionHelper.TabViewHelper;

import app.nav.ClickListener;
import app.nav.TabLayoutChangeListener;
import app.nav.TabPageListener;

import textutil.NumberFormatter;

import kotlin.jvm.functions.Function1;

/**
 * Scroll view whose only child is tabsContainer; every tab view lives in that container, so the
 * code finds tabs by index there rather than in this view.
 */
public final class CustomTabLayout extends HorizontalScrollView {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Filled in page order by setViewPager and cleared at the start of each call, so index i holds
     * page i's title as a String.
     */
    public final ArrayList tabTitles = new ArrayList();
    /**
     * Defaults to true but is forced to false when fixedTabWidth is positive, so onMeasure never
     * sees both width modes at once.
     */
    public boolean equalTabWidth = true;
    public int textColor = Color.BLACK;
    public int selectedTextColor = Color.BLACK;
    /**
     * Both sizes are in pixels and 0 means unset; they are converted with pxToSp before
     * TextView.setTextSize, whose single-argument form takes sp.
     */
    public float textSize;
    public float selectedTextSize;
    /**
     * tabBackgroundColor is painted on unselected tabs; backgroundColor fills backgroundRect
     * behind the selected tab in onDraw, and 0 turns that fill off.
     */
    public int tabBackgroundColor;
    public int backgroundColor;
    public boolean indicatorEnabled = true;
    /**
     * Indicator spacing in pixels; when no tabHeight is set, setViewPager adds twice the sum of
     * padding and both margins to each tab's text height.
     */
    public float indicatorPadding;
    public float indicatorCornerRadius;
    public float indicatorMarginTop;
    public float indicatorMarginBottom;
    public float tabCornerRadius;
    public float fixedTabWidth;
    public float tabHeight;

    /**
     * Reused on every draw; its corner radius is only set when positive, so a radius once applied
     * stays on the drawable.
     */
    public final GradientDrawable indicatorDrawable;

    /**
     * Defaults to true and is cleared whenever tabCornerRadius is positive.
     */
    public boolean roundedCorners = true;
    public final Rect indicatorRect;
    public final Rect backgroundRect;
    public int indicatorColor;
    /**
     * These literals only hold when attrs is null; with attributes, the same sizes are read back
     * as dp-converted defaults. setViewPager hands them to each tab's MsgTipsView.
     */
    public float msgTipsSize;
    public float msgTipsTextSize;
    /**
     * Set from the adapter count in setViewPager; onDraw paints nothing while it is 0.
     */
    public int tabCount;
    /**
     * The title TextView's inflated text size in pixels, rewritten for every tab; used whenever
     * selectedTextSize or textSize is unset.
     */
    public float defaultTextSize;
    public float pageOffset;
    /**
     * Only the left padding is applied to both sides of each tab's root; the right padding is used
     * only in onMeasure's text-width mode.
     */
    public float tabPaddingLeft;
    public float tabPaddingRight;
    public LinearLayout tabsContainer;
    public int lastTabIndex;
    public ViewPager viewPager;
    public Function1 pageChangeListener;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        indicatorDrawable = new GradientDrawable();
        indicatorRect = new Rect();
        backgroundRect = new Rect();
        indicatorColor = -16776961;
        msgTipsSize = 16.0F;
        msgTipsTextSize = 12.0F;
        // A ViewGroup skips onDraw by default; clearing this flag makes onDraw run so the
        // background and indicator get painted.
        setWillNotDraw(false);
        if (attrs != null) {
            // The numeric indices below are positions in the CustomTabLayout styleable array.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTabLayout);
            this.equalTabWidth = typedArray.getBoolean(0, true);
            this.fixedTabWidth = typedArray.getDimension(17, 0.0F);
            // Fixed width wins over equal width: a fixedTabWidth of 80px disables equal widths
            // even if the XML asked for them.
            if (this.fixedTabWidth > 0.0F) {
                this.equalTabWidth = false;
            }
            this.tabHeight = typedArray.getDimension(11, 0.0F);
            this.textColor = typedArray.getColor(18, -16777216);
            this.selectedTextColor = typedArray.getColor(19, -16777216);
            this.textSize = typedArray.getDimension(21, 0.0F);
            this.selectedTextSize = typedArray.getDimension(20, 0.0F);
            this.tabBackgroundColor = typedArray.getColor(10, 0);
            this.backgroundColor = typedArray.getColor(14, 0);
            this.indicatorEnabled = typedArray.getBoolean(9, true);
            this.indicatorPadding = typedArray.getDimension(2, 0.0F);
            // With the indicator on and no padding given, padding falls back to 6dp converted to
            // pixels.
            if (this.indicatorEnabled && this.indicatorPadding == 0.0F) {
                this.indicatorPadding = ScreenUnits.dpToPx(6.0F);
            }
            this.indicatorCornerRadius = typedArray.getDimension(5, 0.0F);
            this.indicatorMarginTop = typedArray.getDimension(4, 0.0F);
            this.indicatorMarginBottom = typedArray.getDimension(3, 0.0F);
            this.tabCornerRadius = typedArray.getDimension(6, 0.0F);
            this.roundedCorners = typedArray.getBoolean(7, true);
            if (this.tabCornerRadius > 0.0F) {
                this.roundedCorners = false;
            }
            // Context.getColor exists only from API 23, so older releases read the default color
            // through Resources.
            this.indicatorColor = typedArray.getColor(1, android.os.Build.VERSION.SDK_INT < 23 ? context.getResources().getColor( R.color.text_color_blue ) : context.getColor( R.color.text_color_blue));
            this.msgTipsSize = typedArray.getDimension(15, ScreenUnits.dpToPx(16.0F));
            this.msgTipsTextSize = typedArray.getDimension(16, ScreenUnits.dpToPx(12.0F));
            this.tabPaddingLeft = typedArray.getDimension(12, 0.0F);
            this.tabPaddingRight = typedArray.getDimension(13, 0.0F);
            // Recycling must come after the last attribute read; the TypedArray must not be used
            // afterwards.
            typedArray.recycle();
        }

        // The container is built even without attributes: full width, wrapped height, tabs
        // centred.
        this.tabsContainer = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = this.tabsContainer;
        linearLayout.setLayoutParams(params);
        LinearLayout linearLayout2 = this.tabsContainer;
        linearLayout2.setGravity(Gravity.CENTER);
        LinearLayout linearLayout3 = this.tabsContainer;
        addView(linearLayout3);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-selects the pager's current page, or tab 0 without a pager, so tab styling matches
        // the pager; selectTab ignores positions outside the container, so this does nothing
        // before setViewPager adds tabs.
        ViewPager viewPager = this.viewPager;
        int tab = 0;
        if (viewPager != null) {
            tab = viewPager.getCurrentItem();
        }
        this.selectTab(tab);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs the same re-selection as attach, using the pager's current page or 0.
        ViewPager viewPager = this.viewPager;
        int tab = 0;
        if (viewPager != null) {
            tab = viewPager.getCurrentItem();
        }
        this.selectTab(tab);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int tabCount = this.tabCount;
        // Nothing is painted without a canvas or before an adapter supplies pages; the background
        // is drawn before the indicator so the indicator sits on top.
        if (canvas != null && tabCount > 0) {
            if (this.backgroundColor != 0) {
                // A fresh drawable each frame with no corner radius, so the selected-tab
                // background is always square-cornered.
                GradientDrawable backgroundDrawable = new GradientDrawable();
                backgroundDrawable.setBounds(this.backgroundRect);
                backgroundDrawable.setColor(this.backgroundColor);
                backgroundDrawable.draw(canvas);
            }

            if (this.indicatorEnabled) {
                GradientDrawable indicatorDrawable = this.indicatorDrawable;
                indicatorDrawable.setBounds(this.indicatorRect);
                indicatorDrawable.setColor(this.indicatorColor);
                float cornerRadius = this.indicatorCornerRadius;
                if (cornerRadius > 0.0F) {
                    indicatorDrawable.setCornerRadius(cornerRadius);
                }

                indicatorDrawable.draw(canvas);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        View.MeasureSpec.getSize(heightMeasureSpec);
        // When tabHeight is set and the height mode differs from the tested constant, the measured
        // height becomes tabHeight while the width stays widthSize.
        if (View.MeasureSpec.getMode(heightMeasureSpec) != 1073741824 && this.tabHeight > 0.0F) {
            this.setMeasuredDimension(widthSize, (int) this.tabHeight);
        }

        if (this.tabsContainer.getChildCount() > 0) {
            if (this.equalTabWidth) {
                // Integer division: 1080px over 4 tabs gives 270 each, while over 7 tabs gives 154
                // each and leaves 2px unused. Writing layoutParams.width keeps the width through
                // later layout passes.
                int tabWidth = widthSize / this.tabsContainer.getChildCount();
                int heightSpec = View.MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(), MeasureSpec.EXACTLY);
                int index = 0;
                int childCount = this.tabsContainer.getChildCount();
                if (index < childCount) {
                    do {
                        View tabView = TabViewHelper.getTabView(this.tabsContainer, index);
                        ViewGroup.LayoutParams layoutParams = tabView.getLayoutParams();
                        layoutParams.width = tabWidth;
                        tabView.measure(View.MeasureSpec.makeMeasureSpec(tabWidth, MeasureSpec.EXACTLY), heightSpec);
                    } while (++index < childCount);
                }

                // The container is measured at exactly the view's width, so in equal mode the tabs
                // never extend past it.
                int containerWidthSpec = View.MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
                int containerHeightSpec = View.MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(), MeasureSpec.EXACTLY);
                this.tabsContainer.measure(containerWidthSpec, containerHeightSpec);
            } else {
                // Text mode: each tab is as wide as its title drawn fake-bold at the selected size
                // (or the default size), plus both paddings, so a tab's width does not change when
                // it becomes selected.
                if (this.fixedTabWidth <= 0.0F) {
                    int childCount = this.tabsContainer.getChildCount();
                    float totalWidth = 0.0F;
                    int index = 0;

                    while (true) {
                        if (index >= childCount) {
                            break;
                        }

                        View tabView = TabViewHelper.getTabView(this.tabsContainer, index);
                        final String text = ((TextView) tabView.findViewById(2131296648)).getText().toString();
                        float textSize = this.selectedTextSize;
                        if (!(textSize > 0.0F)) {
                            textSize = this.defaultTextSize;
                        }
                        float textWidth;
                        // An empty title skips the Paint entirely, leaving the tab only as wide as
                        // its two paddings.
                        if (text.length() == 0) {
                            textWidth = 0.0F;
                        } else {
                            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            paint.setTextSize(textSize);
                            paint.setFakeBoldText(true);
                            textWidth = paint.measureText(text);
                        }

                        float tabWidth = textWidth + this.tabPaddingLeft + this.tabPaddingRight;
                        int tabWidthSpec = View.MeasureSpec.makeMeasureSpec((int) tabWidth, MeasureSpec.EXACTLY);
                        int heightSpec = View.MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(), MeasureSpec.EXACTLY);
                        tabView.measure(tabWidthSpec, heightSpec);
                        // Widths are summed as floats and truncated once at the end, while each
                        // tab's own width is truncated separately; 3 tabs of 152.6px measure 152
                        // each but the container gets 457.
                        totalWidth += tabWidth;
                        ++index;
                    }

                    int containerWidthSpec = View.MeasureSpec.makeMeasureSpec((int) totalWidth, MeasureSpec.EXACTLY);
                    int containerHeightSpec = View.MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(), MeasureSpec.EXACTLY);
                    this.tabsContainer.measure(containerWidthSpec, containerHeightSpec);
                    // Returning here keeps the fixed-width branch below from re-measuring the
                    // tabs.
                    return;
                }

                // Fixed mode: every tab gets exactly fixedTabWidth, and the container gets
                // fixedTabWidth times the tab count; 100.5px over 3 tabs gives tabs of 100 and a
                // container of 301.
                int index = 0;
                int childCount = this.tabsContainer.getChildCount();
                if (index < childCount) {
                    int tabWidthSpec = View.MeasureSpec.makeMeasureSpec((int) this.fixedTabWidth, MeasureSpec.EXACTLY);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(), MeasureSpec.EXACTLY);

                    do {
                        View tabView = TabViewHelper.getTabView(this.tabsContainer, index);
                        tabView.measure(tabWidthSpec, heightSpec);
                    } while (++index < childCount);
                }

                int containerWidthSpec = View.MeasureSpec.makeMeasureSpec((int) (this.fixedTabWidth * ((float) this.tabsContainer.getChildCount())), MeasureSpec.EXACTLY);
                int containerHeightSpec = View.MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(), MeasureSpec.EXACTLY);
                this.tabsContainer.measure(containerWidthSpec, containerHeightSpec);
            }
        }
    }

    public final void setOnPageChangeListener(Function1 listener) {
        this.pageChangeListener = listener;
    }

    public final void setViewPager(ViewPager vp) {
        // sneakyThrow throws the given Throwable itself, so callers receive a plain Throwable
        // rather than an Exception, and a catch of Exception does not stop it.
        if (vp.getAdapter() == null) {
            throw sneakyThrow(new Throwable("viewpager adapter can not be null"));
        } else {
            PagerAdapter adapter = vp.getAdapter();
            this.tabCount = adapter.getCount();
            if (this.tabCount == 0) {
                throw sneakyThrow(new Throwable("viewpager adapter count can not be zero"));
            } else {
                this.viewPager = vp;
                // Old titles and tab views are removed first, so a repeated call rebuilds the row
                // from the new adapter.
                this.tabTitles.clear();
                this.tabsContainer.removeAllViews();

                int count = this.tabCount;

                for (int i = 0; i < count; i++) {
                    LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
                    // Inflating against the container with attachToRoot false resolves the
                    // layout's params without adding the view; the params are then replaced with
                    // wrap_content in both directions.
                    View tabView = layoutInflater.inflate( R.layout.tab_tool, this.tabsContainer, false);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tabView.setLayoutParams(params);
                    ConstraintLayout cl = (ConstraintLayout) tabView.findViewById( R.id.tab_android_clRoot);
                    TextView tvTitle = (TextView) tabView.findViewById( R.id.tab_android_tvTitle);
                    MsgTipsView tipsView = (MsgTipsView) tabView.findViewById( R.id.tab_android_msg_tips);
                    int padding = (int) this.tabPaddingLeft;
                    cl.setPadding(padding, 0, padding, 0);
                    tipsView.setTextSize(ScreenUnits.pxToSp(this.msgTipsTextSize));
                    tipsView.setDefaultSize(this.msgTipsSize);
                    // Every tab comes from the same layout, so overwriting this per tab leaves the
                    // same value each time.
                    this.defaultTextSize = tvTitle.getTextSize();
                    if (this.fixedTabWidth > 0.0F) {
                        ViewGroup.LayoutParams widthParams = tabView.getLayoutParams();
                        widthParams.width = (int) this.fixedTabWidth;
                        tabView.setLayoutParams(widthParams);
                    }

                    // An explicit tabHeight wins. Otherwise the height is the text bounds plus
                    // spacing: 40px of text with padding 18, margin top 0 and margin bottom 6
                    // gives 40 + 2 × 24 = 88px.
                    if (this.tabHeight > 0.0F) {
                        ViewGroup.LayoutParams heightParams = tabView.getLayoutParams();
                        heightParams.height = (int) this.tabHeight;
                        tabView.setLayoutParams(heightParams);
                    } else {
                        // 不使用wrap_content，直接根据文本尺寸重新设置高度

                        String tabTitle = ((TextView) tabView.findViewById( R.id.tab_android_tvTitle)).getText().toString();
                        float textSize = this.selectedTextSize;
                        if (!(textSize > 0.0F)) {
                            textSize = this.defaultTextSize;
                        }
                        Rect rect = NumberFormatter.getTextRect(tabTitle, textSize, true);

                        // 无法计算文本尺寸时跳过该标签
                        if (rect == null) {
                            continue;
                        }

                        int height = rect.bottom - rect.top;
                        if (this.indicatorEnabled) {
                            height += (int) ((this.indicatorPadding + this.indicatorMarginTop + this.indicatorMarginBottom) * (float) 2);
                        }

                        ViewGroup.LayoutParams heightParams = tabView.getLayoutParams();
                        heightParams.height = height;
                        tabView.setLayoutParams(heightParams);
                    }

                    int layoutHeight = tabView.getLayoutParams().height;
                    ViewPager pager = this.viewPager;
                    PagerAdapter pagerAdapter = pager.getAdapter();
                    // String.valueOf turns a null page title into the text "null" rather than
                    // failing.
                    String title = String.valueOf(pagerAdapter.getPageTitle(i));
                    this.tabTitles.add(title);
                    tvTitle.setText(title);
                    tvTitle.setTextColor(this.textColor);
                    if (this.textSize > 0.0F) {
                        tvTitle.setTextSize(ScreenUnits.pxToSp(this.textSize));
                    }

                    // A per-iteration copy of the index is handed to the click listener together
                    // with this view.
                    int position = i;
                    tabView.setOnClickListener(new ClickListener(this, position, 0));
                    if (this.textSize > 0.0F) {
                        tvTitle.setTextSize(ScreenUnits.pxToSp(this.textSize));
                    }

                    // Tabs are appended in page order, so child index equals page index; selectTab
                    // and onMeasure both rely on that.
                    this.tabsContainer.addView(tabView);
                }

                // Both pager listeners are registered only after every tab has been added.
                vp.addOnLayoutChangeListener(new TabLayoutChangeListener());
                vp.addOnPageChangeListener(new TabPageListener(this, 1));
            }
        }
    }

    public final void selectTab(int position) {
        // Positions outside the container are ignored: -1, or 5 when there are 5 tabs, change
        // nothing.
        if (position >= 0) {
            if (this.tabsContainer.getChildCount() - 1 >= position) {
                View tabView;
                tabView = TabViewHelper.getTabView(this.tabsContainer, position);
                // The selected tab's own background is cleared; the loop below gives every other
                // tab tabBackgroundColor.
                tabView.setBackgroundColor(0);
                // backgroundRect takes the selected tab's bounds in container coordinates, which
                // onDraw fills; before the first layout those bounds are all zero.
                if (this.backgroundColor != 0 && this.tabCount != 0) {
                    int left;
                    int top;
                    int right;
                    int bottom;
                    View selectedView = TabViewHelper.getTabView(this.tabsContainer, position);
                    left = selectedView.getLeft();
                    top = selectedView.getTop();
                    right = selectedView.getRight();
                    bottom = selectedView.getBottom();
                    Rect rect = this.backgroundRect;
                    rect.left = left;
                    rect.top = top;
                    rect.right = right;
                    rect.bottom = bottom;
                }

                TextView tvTitle  = (TextView) tabView.findViewById( 2131296648);
                if (this.viewPager != null) {
                    this.viewPager.setCurrentItem(position);
                }

                // Selected styling is bold plus selectedTextColor; unlike unselected tabs there is
                // no fallback to defaultTextSize, so with no selected size the title keeps its
                // current size.
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTitle.setTextColor(this.selectedTextColor);
                if (this.selectedTextSize > 0.0F) {
                    tvTitle.setTextSize(ScreenUnits.pxToSp(this.selectedTextSize));
                }

                ViewPager pager = this.viewPager;
                PagerAdapter adapter = pager.getAdapter();
                // The loop runs over the adapter count, not the child count; indices past the last
                // child are skipped by the lastIndex check, and the nested loops only exit through
                // the return.
                int count = adapter.getCount();
                int i = 0;
                while (true) {
                    while (true) {
                        int lastIndex;
                        if (i >= count) {
                            return;
                        }

                        if (i != position) {
                            lastIndex = this.tabsContainer.getChildCount() - 1;
                            if (lastIndex >= i) {
                                tabView = TabViewHelper.getTabView(this.tabsContainer, i);
                                // Each other tab is reset to normal typeface, textColor, and
                                // textSize when set or else the inflated defaultTextSize.
                                tabView.setBackgroundColor(this.tabBackgroundColor);
                                TextView otherTitle = (TextView) tabView.findViewById( 2131296648);
                                otherTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                otherTitle.setTextColor(this.textColor);
                                if (this.textSize > 0.0F) {
                                    otherTitle.setTextSize(ScreenUnits.pxToSp(this.textSize));
                                } else {
                                    otherTitle.setTextSize(ScreenUnits.pxToSp(this.defaultTextSize));
                                }
                            }
                        }

                        ++i;
                    }
                }
            }
        }
    }

    /**
     * These three overrides only delegate to HorizontalScrollView.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    // Lets a checked Throwable escape without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original object be rethrown unchanged; the RuntimeException
        // return type lets callers write throw sneakyThrow(...) so the compiler sees the branch
        // end.
        throw (T) thrown;
    }
}
