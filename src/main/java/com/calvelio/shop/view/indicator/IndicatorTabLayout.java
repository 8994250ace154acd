/*
 * A horizontally scrolling tab strip that builds one centered text tab per title and draws an
 * underline indicator beneath them, optionally driven by a ViewPager. Titles given to setData, or
 * changed through addTabItem, moveSelectedTabToPosition and removeTabItem, become child layouts of
 * the tab row. A flag then makes the next layout pass re-measure them into a list of widths and
 * running offsets. Page callbacks and tab clicks flow into showSelectTab, which restyles the old
 * and new tab with a short text-size animation, while scroll callbacks slide the indicator between
 * tab centers and scroll the strip. The indicator's base margin is set from the size list, and
 * later motion is a translation relative to that margin.
 */
package com.calvelio.shop.view.indicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calvelio.shop.R;
import com.calvelio.shop.util.UIUtil;
import com.tomtaw.common.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IndicatorTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    public static final int ANIMATION_DURATION = 200;
    private Context context;//上下文引用
    private LinearLayout layoutContainer;//整个基类布局
    private LinearLayout tabContainer;//标签容器
    private int selectTxtColor;//选中的字体颜色
    private float selectTxtSize;//选中的字体大小
    private int txtColor;//字体颜色
    private float txtSize;//字体大小
    /**
     * Loaded once in init from the app assets; applied only to the selected tab, and unselected
     * tabs fall back to the default normal typeface.
     */
    private Typeface fromAsset;//字体
    private LinearLayout indicatorContainer;
    private ImageView bottomIndicator;//底部指示器


    private ViewPager mViewPager;

    private OnTabPageChangeListener mOnTabPageChangeListener;
    private OnTabSelectListener mListener;
    /**
     * Last position used for strip scrolling by tabScrollX and setCurrentTab; separate from
     * mSelectedTab, which drives styling and the indicator.
     */
    private int mCurrentTab;
    private int mTabCount;
    private int mSelectedTab;//当前选中的标签
    private List<TabSizeInfo> mTabSizeList = new ArrayList<>();//标签布局size集合，用于滚动
    /**
     * Each field holds the most recently started animator of its kind; a new selection change
     * replaces the reference and does not stop an earlier one.
     */
    private ValueAnimator growAnimation;
    private ValueAnimator lessAnimation;
    private boolean showFullWidth;
    LinearLayout.LayoutParams mBottomLineParams;//指示器布局
    /**
     * The left margin that initBottomParams gave the indicator; page-scroll movement is applied as
     * translationX measured from this value, so both must be updated together.
     */
    private int initialMargin;//初始偏移
    private int mBottomLineWidth = 0;//指示器尺寸
    private List<String> dataList = new ArrayList<>();
    /**
     * Set to true by every tab click and never cleared here; callers reset it through
     * setItemClick.
     */
    private boolean isItemClick = false;


    private void init() {
        // Fill-viewport stretches the content to the strip width when the tabs are narrower, and
        // disabling clipping lets the indicator, pulled up by a negative margin and moved by
        // translation, draw outside its row's bounds.
        setFillViewport(true);
        setClipChildren(false);
        setClipToPadding(false);

        fromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/bobo.otf");
        layoutContainer = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutContainer.setLayoutParams(layoutParams);
        // The vertical container stacks the tab row above the indicator row; the weighted tab row
        // takes the remaining height.
        layoutContainer.setOrientation(LinearLayout.VERTICAL);
        tabContainer = new LinearLayout(context);
        LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabLayoutParams.weight = 1;
        tabContainer.setLayoutParams(tabLayoutParams);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setGravity(Gravity.CENTER_VERTICAL);

        indicatorContainer = new LinearLayout(context);

        LinearLayout.LayoutParams indicatorContainerLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        indicatorContainerLayoutParams.setMargins(0, (int) UIUtil.dp2px(context, -8), 0, 0);//底部指示器的上下位置
        indicatorContainer.setLayoutParams(indicatorContainerLayoutParams);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);

        layoutContainer.addView(tabContainer);
        layoutContainer.addView(indicatorContainer);
        addView(layoutContainer);

    }


    public IndicatorTabLayout(Context context) {
        this(context, null);
    }

    public IndicatorTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //获取属性值
        initAttribute(attrs);
        //初始化
        init();
    }

    private void initAttribute(AttributeSet attrs) {
        // Attributes are read by their position in the IndicatorTabLayout styleable array; a
        // missing attribute yields 0 or false, so colors and sizes default to 0 unless set in XML.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndicatorTabLayout);
        selectTxtColor = ta.getInt(0, 0);
        txtColor = ta.getInt(3, 0);
        // The float is truncated to a whole number before storing, so a size of 15.5 becomes 15
        // sp.
        selectTxtSize = (int) ta.getFloat(1, 0);
        txtSize = (int) ta.getFloat(4, 0);
        showFullWidth = ta.getBoolean(2, false);
        ta.recycle();
    }

    /**
     * 绑定viewpager把list标签和return的fragment一一对应
     *
     * @param dataList
     * @param vp
     */
    public void setData(List<String> dataList, ViewPager vp) {
        Objects.requireNonNull(vp, "viewPager is null!");
        mViewPager = vp;
        // Removing before adding keeps repeated binding to the same ViewPager from registering
        // this listener twice and receiving every callback twice.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);


        setData(dataList);
    }

    public void setData(List<String> dataList) {
        // A null list is ignored and leaves the current tabs unchanged; any other list is copied,
        // so later changes to the caller's list do not affect the tabs.
        if (dataList == null) {
            return;
        }
        if (this.dataList != null) {
            this.dataList.clear();
        } else {
            this.dataList = new ArrayList<>();
        }
        this.dataList.addAll(dataList);

        //标签个数
        mTabCount = dataList.size();
        //移除当前标签容器中的所有布局
        tabContainer.removeAllViews();
        // Each tab is a horizontal layout holding a single TextView; the TextView is always child
        // 0, which getTabView callers and initSlideLayout rely on.
        for (int i = 0; i < mTabCount; i++) {
            LinearLayout tabItemLayout = new LinearLayout(context);
            //标签自身内容字体
            TextView childTv = new TextView(context);
            childTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, txtSize);
            childTv.setTextColor(txtColor);

            childTv.setText(this.dataList.get(i));
            childTv.setMaxLines(1);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            childTv.setLayoutParams(textParams);
            tabItemLayout.addView(childTv);

            // Tab width is the measured title width at the unselected text size plus 29 dp of
            // padding, e.g. a 60 px title at density 2 gives 60 + 58 = 118 px.
            int tabItemWidth = (int) ((int) childTv.getPaint().measureText(this.dataList.get(i)) + UIUtil.dp2px(context, 29f));
            LinearLayout.LayoutParams tabItemParams = new LinearLayout.LayoutParams(tabItemWidth, LayoutParams.MATCH_PARENT);
            tabItemLayout.setLayoutParams(tabItemParams);
            tabItemLayout.setGravity(Gravity.CENTER);
            tabItemLayout.setOrientation(LinearLayout.HORIZONTAL);

            //标签布局，不是单个标签布局，是一个总的
            tabContainer.addView(tabItemLayout);
            tabItemLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click index is looked up at click time instead of captured, so tabs
                    // still report the right position after insertions, moves or removals.
                    isItemClick = true;
                    int position = tabContainer.indexOfChild(v);
                    if (position != -1) {
                        if (mViewPager != null) {
                            // With a pager, the click only changes the page and returns;
                            // onPageSelected then restyles and notifies the listener, so it is
                            // notified once. Clicking the already shown page skips the page change
                            // and notifies directly.
                            if (mViewPager.getCurrentItem() != position) {
                                mViewPager.setCurrentItem(position);
                                return;
                            }
                        } else {
                            showSelectTab(position);
                        }
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    }
                }
            });
        }
        // The selected index survives a rebuild, so the tab at that index is styled as selected
        // without animation if it still exists.
        if (getTabView(mSelectedTab) != null && getTabView(mSelectedTab).getChildAt(0) != null) {
            setTabViewSelect(mSelectedTab, true, false);
        }

        // The indicator view is created only once; updateList and updateStyle null it first so a
        // fresh one is inflated.
        if (bottomIndicator == null) {
            //底部指示器
            addBottomLine();
        }
        // Tells onLayout to discard the size list and re-measure the new tabs on the next layout
        // pass.
        updateFlag = true;
    }

    public boolean isItemClick() {
        return isItemClick;
    }

    public void setItemClick(boolean itemClick) {
        isItemClick = itemClick;
    }

    /**
     * Selection sets the selected color and asset font and grows the text to selectTxtSize;
     * deselection does the reverse. Out-of-range positions are ignored through getTabView
     * returning null.
     */
    private void setTabViewSelect(int position, boolean Select, boolean hasAnimator) {

        LinearLayout tabLayout = getTabView(position);
        if (tabLayout == null) {
            return;
        }


        TextView childTv = (TextView) tabLayout.getChildAt(0);
        if (Select) {
            if (hasAnimator) {
                // Animated path: color and typeface switch when the animation starts, while the
                // text size tweens linearly over 200 ms.
                growAnimation = ValueAnimator.ofFloat(txtSize, selectTxtSize);
                growAnimation.setDuration(200);
                growAnimation.addUpdateListener(animation -> {
                    childTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (Float) animation.getAnimatedValue());
                });
                growAnimation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        childTv.setTypeface(fromAsset);
                        childTv.setTextColor(selectTxtColor);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setAuto(childTv, tabLayout);

                    }


                });
                growAnimation.setInterpolator(new LinearInterpolator());
                growAnimation.start();
            } else {
                childTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectTxtSize);
                childTv.setTypeface(fromAsset);
                childTv.setTextColor(selectTxtColor);
                setAuto(childTv, tabLayout);
            }
        } else {
            if (hasAnimator) {
                lessAnimation = ValueAnimator.ofFloat(selectTxtSize, txtSize);
                lessAnimation.setDuration(200);
                lessAnimation.addUpdateListener(animation -> {
                    childTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (Float) animation.getAnimatedValue());
                });
                lessAnimation.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        childTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        childTv.setTextColor(txtColor);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setAuto(childTv, tabLayout);

                    }

                });
                lessAnimation.setInterpolator(new LinearInterpolator());
                lessAnimation.start();
            } else {
                childTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, txtSize);
                childTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                childTv.setTextColor(txtColor);
                setAuto(childTv, tabLayout);
            }
        }
    }

    private void setAuto(TextView childTv, LinearLayout tabLayout) {
    }

    private void addBottomLine() {
        // Inflated with indicatorContainer as the parent for its layout params but not attached,
        // so the cast to LinearLayout.LayoutParams below holds and the view is added explicitly
        // afterwards.
        bottomIndicator = (ImageView) LayoutInflater.from(context).inflate(R.layout.components_layout_indicator_bottom_line_line, indicatorContainer, false);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomIndicator.getLayoutParams();
        layoutParams.topMargin = ScreenUtil.dp2px(context, 3);//指示器跟字体的间距
        bottomIndicator.setLayoutParams(layoutParams);

        indicatorContainer.addView(bottomIndicator);

    }

    /**
     * Positions past the last tab use the last tab's width; an empty size list yields 0.
     */
    private int getCurTabWidth(int position) {
        int tabWidth = 0;
        if (mTabSizeList.size() > 0) {
            tabWidth = mTabSizeList.get(position >= mTabCount ? mTabCount - 1 : position).tabWidth;
        }
        return tabWidth;
    }

    /**
     * Public so outside code can force the size list to be rebuilt on the next layout.
     */
    public boolean updateFlag = false;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The size list is rebuilt after super.onLayout, when the tab views have measured widths;
        // it is also rebuilt whenever it is empty, e.g. on the first layout.
        if (updateFlag) {
            updateFlag = false;
            mTabSizeList.clear();
        }
        if (mTabSizeList.size() <= 0) {
            initSlideLayout();
        }
    }

    /**
     * Records each tab's measured width and its left x in the row as a running sum, e.g. widths
     * 118, 100 and 140 give offsets 0, 118 and 218, then places the indicator under the selected
     * tab.
     */
    private void initSlideLayout() {
        mTabSizeList.clear();
        int tabOffset = 0;
        for (int i = 0; i < mTabCount; i++) {
            LinearLayout tabItemLayout = getTabView(i);
            // A tab with no TextView is skipped and gets no entry, so later entries shift down by
            // one index.
            if (tabItemLayout.getChildAt(0) == null) {
                continue;
            }
            int tabWidth = tabItemLayout.getMeasuredWidth();
            int contentWidth = tabItemLayout.getChildAt(0).getMeasuredWidth();
            TabSizeInfo sizeInfo = new TabSizeInfo();
            sizeInfo.tabWidth = tabWidth;
            sizeInfo.contentWidth = contentWidth;
            sizeInfo.tabOffset = tabOffset;
            sizeInfo.tabView = tabItemLayout.getChildAt(0);
            mTabSizeList.add(sizeInfo);
            tabOffset += tabWidth;
        }

        if (bottomIndicator != null) {
            initBottomParams();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Called only once the size list is filled, because the margin depends on the selected tab's
     * width and offset.
     */
    private void initBottomParams() {
        if (bottomIndicator != null) {
            mBottomLineParams = (LinearLayout.LayoutParams) bottomIndicator.getLayoutParams();
            int lineWidth = mBottomLineParams.width;
            // A negative width is a MATCH_PARENT or WRAP_CONTENT constant rather than pixels, so
            // the view's actual laid-out width is used instead.
            if (lineWidth < 0) {
                lineWidth = bottomIndicator.getWidth();
            }
            mBottomLineWidth = lineWidth;
            // Centers the line under the selected tab, e.g. tab width 120, line width 40 and
            // offset 200 give (120 - 40) / 2 + 200 = 240.
            int leftMargin = (getCurTabWidth(mSelectedTab) - lineWidth) / 2 + getCurTabOffset(mSelectedTab);
            initialMargin = (getCurTabWidth(mSelectedTab) - mBottomLineWidth) / 2 + getCurTabOffset(mSelectedTab);
            setBottomIndicatorOffset(leftMargin);
            // Translation is reset because the new margin already places the line; page-scroll
            // translations start again from initialMargin.
            bottomIndicator.setTranslationX(0);
        }
    }

    private void setBottomIndicatorOffset(int leftMargin) {

        if (mBottomLineParams != null) {
            //showFullWidth 为 true 时，指示器宽度按选中标签的文本宽度计算并居中
            if (!showFullWidth) {
                mBottomLineParams.leftMargin = leftMargin;
                bottomIndicator.setLayoutParams(mBottomLineParams);
            } else if (mSelectedTab < dataList.size()) {
                TextView childTv = new TextView(context);
                childTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, txtSize);
                int tabItemWidth = (int) ((int) childTv.getPaint().measureText(dataList.get(mSelectedTab)) + UIUtil.dp2px(context, 10f));
                int tabWidth = getCurTabWidth(mSelectedTab);
                mBottomLineParams = new LinearLayout.LayoutParams(tabItemWidth, ScreenUtil.dp2px(context, 3));//下划线
                mBottomLineParams.leftMargin = getCurTabOffset(mSelectedTab) + (tabWidth - tabItemWidth) / 2;
                mBottomLineParams.topMargin = ScreenUtil.dp2px(context, 3);
                bottomIndicator.setLayoutParams(mBottomLineParams);
            }

        }
    }

    /**
     * Moves the indicator between the centers of tab position and the next tab in step with the
     * swipe fraction. On the last tab both ends are the same tab, so the line stays put.
     */
    private void setBottomIndicatorOffset(int position, float positionOffset) {
        if (mTabSizeList.size() > position) {
            int leftOffset = getCurTabOffset(position);
            int leftWidth = getCurTabWidth(position);
            int leftMargin = (leftWidth - mBottomLineWidth) / 2 + leftOffset;
            int rightOffset = leftOffset;
            int rightWidth = leftWidth;
            int rightMargin = (rightWidth - mBottomLineWidth) / 2 + rightOffset;
            if (position + 1 < mTabSizeList.size()) {
                rightOffset = getCurTabOffset(position + 1);
                rightWidth = getCurTabWidth(position + 1);
                rightMargin = (rightWidth - mBottomLineWidth) / 2 + rightOffset;
            }
            // Linear interpolation between the two centered margins, e.g. left 240, right 350 and
            // offset 0.5 give 240 + 0.5 × 110 = 295.
            float cutMargin = leftMargin + positionOffset * ((rightMargin - leftMargin));
            // Translating instead of changing layout params avoids a relayout on every scroll
            // frame.
            bottomIndicator.setTranslationX(cutMargin - initialMargin);
        }
    }

    /**
     * Returns null for positions at or beyond the tab count.
     */
    private LinearLayout getTabView(int position) {
        if (tabContainer != null && mTabCount > position) {
            return (LinearLayout) tabContainer.getChildAt(position);
        }
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Indicator and strip follow the finger on every scroll frame before the outside listener
        // is told.
        setBottomIndicatorOffset(position, positionOffset);
        internalScrollTo(position, positionOffset);
        if (mOnTabPageChangeListener != null) {
            mOnTabPageChangeListener.onTabPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The tabs are restyled before listeners run, so they see the new selection state.
        showSelectTab(position);
        if (mOnTabPageChangeListener != null) {
            mOnTabPageChangeListener.onTabPageSelected(position);
        }
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }


    /**
     * The old tab is deselected before mSelectedTab changes, because setTabViewSelect finds tabs
     * by index. Without a pager no scroll callbacks arrive, so the indicator and strip are moved
     * here directly.
     */
    public void showSelectTab(int position) {
        setTabViewSelect(mSelectedTab, false, true);
        mSelectedTab = position;
        setTabViewSelect(mSelectedTab, true, true);
        internalScrollTo(position, 0);
        if (mViewPager == null) {
            setBottomIndicatorOffset(position, 0);
            scrollTo(position);
        }
    }


    /**
     * Scrolls only when moving forward to a position of 2 or more, or backward (or staying) to a
     * position below mTabCount - 2; otherwise the strip stays where it is.
     */
    public void tabScrollX(int selectPosition) {
        if (selectPosition > mCurrentTab) {
            if (selectPosition >= 2) {
                scrollTo(selectPosition);
            }
        } else {
            if (selectPosition < mTabCount - 2) {
                scrollTo(selectPosition);
            }
        }
        mCurrentTab = selectPosition;
    }

    /**
     * Scrolls so the tab before the target sits at the left edge, keeping one earlier tab visible;
     * positions 0 and below scroll to the start.
     */
    private void scrollTo(int position) {
        if (position < 1) {
            smoothScrollTo(0, 0);
        } else {
            smoothScrollTo(getCurTabOffset(position - 1), 0);
        }
    }

    /**
     * Scrolls without animation to the previous tab's offset plus the swipe fraction of its width,
     * e.g. position 3 at 0.5 goes to tab 2's offset plus half its width. Offset 0 or position 0
     * does nothing.
     */
    public void internalScrollTo(int position, float positionOffset) {
        if (positionOffset > 0) {
            if (position >= 1) {
                int offsetX = (int) (getCurTabOffset(position - 1) + getCurTabWidth(position - 1) * positionOffset);
                scrollTo(offsetX, 0);
            }
        }
    }

    /**
     * Returns 0 when the size list has no entry for the position, e.g. before the first layout.
     */
    private int getCurTabOffset(int position) {
        if (mTabSizeList.size() > position) {
            return mTabSizeList.get(position).tabOffset;
        }
        return 0;
    }

    /**
     * 跳转到指定到选项卡
     *
     * @param position
     */
    public void setCurrentTab(int position) {
        // Requires a ViewPager bound through setData(list, vp); it is used without a null check.
        this.mCurrentTab = position;
        //跳转到指定选项卡
        mViewPager.setCurrentItem(position);
        //并且修改选项卡指示器
        showSelectTab(position);

        // One-shot listener: the scroll waits for the next layout so tab offsets exist, then the
        // listener removes itself.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mCurrentTab >= 0) {
                    scrollTo(mCurrentTab);
                }
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void updateList(List<String> list) {
        // Removing and nulling the indicator makes setData inflate a new one; clearing the sizes
        // forces re-measurement.
        indicatorContainer.removeView(bottomIndicator);
        bottomIndicator = null;
        mTabSizeList.clear();
        tabContainer.removeAllViews();
        setData(list);
    }

    public void setSelectTxtColor(int color) {
        selectTxtColor = color;
        setSelectTabTxtColor(color);
    }

    public void setTxtColor(int color) {
        txtColor = color;
        setAllTabViewTxtColor(color);
    }

    /**
     * Only tabs already recorded in the size list are recolored, so tabs not yet laid out keep
     * their old color until restyled.
     */
    private void setAllTabViewTxtColor(int color) {
        for (TabSizeInfo sizeInfo : mTabSizeList) {
            View tabView = sizeInfo.tabView;
            if (tabView != null && tabView instanceof TextView) {
                ((TextView) tabView).setTextColor(color);
            }
        }
        // Restores the selected tab's own color after the loop overwrote it.
        setSelectTabTxtColor(selectTxtColor);
    }

    private void setSelectTabTxtColor(int color) {
        View tabView;
        // Nothing happens until the size list covers the selected index.
        if (mTabSizeList.size() <= mSelectedTab)
            return;
        tabView = mTabSizeList.get(mSelectedTab).tabView;
        if (tabView == null)
            return;
        if (tabView instanceof TextView)
            ((TextView) tabView).setTextColor(color);
    }

    public void updateStyle() {
        indicatorContainer.removeView(bottomIndicator);
        bottomIndicator = null;
        mTabSizeList.clear();
        tabContainer.removeAllViews();
        // A copy is passed because setData clears this.dataList before adding, which would empty
        // the list being passed if it were the same object.
        setData(new ArrayList<>(dataList));
    }

    /**
     * Receives the selected index after a click or page change.
     */
    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }

    /**
     * Mirror of ViewPager.OnPageChangeListener that this strip forwards every pager callback to.
     */
    public interface OnTabPageChangeListener {
        // 页码滚动中
        void onTabPageScrolled(int position, float positionOffset, int positionOffsetPixels);
        // 页码已切换
        void onTabPageSelected(int position);

        /**
         * This method will be invoked when the current page scrolling state has
         * changed. 当当前页面滑动状态发生变化时，将调用此方法。
         *
         * @param state The new page scrolling state.
         */
        public void onTabPageScrollStateChanged(int state);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mOnTabPageChangeListener != null) {
            mOnTabPageChangeListener.onTabPageScrollStateChanged(state);
        }
    }

    public void setOnTabPageChangeListener(OnTabPageChangeListener onTabPageChangeListener) {
        this.mOnTabPageChangeListener = onTabPageChangeListener;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }


    public void addTabItem(int position, String title) {
        // An out-of-range position appends the title at the end; the clamping happens before the
        // null-title check.
        if (position < 0 || position > dataList.size()) {
            position = dataList.size();
        }
        if (title == null) return;
        this.dataList.add(position, title);
        // Inserting at or before the selected tab moves the selection index along with it, e.g.
        // selected 2 and inserting at 1 gives 3. The comparison uses the tab count from before the
        // insertion.
        if (position <= mSelectedTab && mSelectedTab < mTabCount) {
            mSelectedTab++;
        }
        //标签个数
        mTabCount = dataList.size();

        // The new tab is built in the unselected style, the same way setData builds each tab.
        LinearLayout tabItemLayout = new LinearLayout(context);
        //标签自身内容字体
        TextView childTv = new TextView(context);
        childTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, txtSize);
        childTv.setTextColor(txtColor);

        childTv.setText(title);
        childTv.setMaxLines(1);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        childTv.setLayoutParams(textParams);
        tabItemLayout.addView(childTv);
        int tabItemWidth = (int) ((int) childTv.getPaint().measureText(title) + UIUtil.dp2px(context, 29f));
        LinearLayout.LayoutParams tabItemParams = new LinearLayout.LayoutParams(tabItemWidth, LayoutParams.MATCH_PARENT);
        tabItemLayout.setLayoutParams(tabItemParams);
        tabItemLayout.setGravity(Gravity.CENTER);
        tabItemLayout.setOrientation(LinearLayout.HORIZONTAL);

        //标签布局，不是单个标签布局，是一个总的
        tabContainer.addView(tabItemLayout, position);
        tabItemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isItemClick = true;
                int position = tabContainer.indexOfChild(v);
                if (position != -1) {
                    if (mViewPager != null) {
                        if (mViewPager.getCurrentItem() != position) {
                            mViewPager.setCurrentItem(position);
                            return;
                        }
                    } else {
                        showSelectTab(position);
                    }
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                }
            }
        });
        // The size list is rebuilt at the next layout pass, which requestLayout schedules.
        updateFlag = true;
        requestLayout();
    }

    public void moveSelectedTabToPosition(int position) {
        // The target is clamped into the tab range, so -1 becomes 0 and any index past the end
        // becomes the last tab.
        if (position < 0) {
            position = 0;
        } else if (position >= mTabCount) {
            position = mTabCount - 1;
        }

        // Does nothing when the selection is out of range or already at the target.
        if (mSelectedTab < 0 || mSelectedTab >= mTabCount || mSelectedTab == position) {
            return;
        }
        String fromTitle = dataList.get(mSelectedTab);
        dataList.remove(mSelectedTab);
        dataList.add(position, fromTitle);

        // The tab view itself is moved rather than rebuilt, so its click listener travels with it
        // and resolves its new index at click time.
        View fromTabView = tabContainer.getChildAt(mSelectedTab);
        tabContainer.removeViewAt(mSelectedTab);
        tabContainer.addView(fromTabView, position);
        mSelectedTab = position;

        // Every tab is restyled without animation so exactly the moved tab shows as selected.
        for (int i = 0; i < mTabCount; i++) {
            setTabViewSelect(i, i == mSelectedTab, false);
        }
        mTabSizeList.clear();
        // The size list is cleared and flagged so the next layout pass re-measures offsets in the
        // new order and repositions the indicator.
        updateFlag = true;
        requestLayout();
        initBottomParams();
        tabContainer.postInvalidate();
        scrollTo(position);
        if (mListener != null) {
            mListener.onTabSelect(mSelectedTab);
        }
    }

    public void removeTabItem(int position) {
        // Out-of-range positions are ignored.
        if (position < 0 || position >= mTabCount) {
            return;
        }

        dataList.remove(position);
        mTabCount = dataList.size();
        tabContainer.removeViewAt(position);
        mTabSizeList.clear();
        updateFlag = true;
        requestLayout();
        // Reselects only when the removed tab was the selected one, clamping the index to the new
        // last tab. Removing an earlier tab shifts mSelectedTab down by one.
        if (position == mSelectedTab && mTabCount > 0) {
            mSelectedTab = Math.min(mSelectedTab, mTabCount - 1);
            showSelectTab(mSelectedTab);
        } else if (position < mSelectedTab) {
            mSelectedTab--;
        }
    }
    /**
     * Per-tab measurements taken at layout: full item width, TextView width, left x within the tab
     * row, and the TextView used for recoloring.
     */
    class TabSizeInfo {
        public int contentWidth;
        public int tabWidth;
        public int tabOffset;
        public View tabView;
    }
}
