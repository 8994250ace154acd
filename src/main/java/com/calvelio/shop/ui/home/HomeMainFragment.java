/*
 * Builds the home tab's pager after one category-tree request. initData asks MainPageManager for
 * the tree, and initPages fills titles and pages in step, then sets a FragmentPagerAdapter over
 * pages and adds one TextView tab per title. Tab taps and pager swipes both end in
 * showSelectedTab, which restyles the tabs by position. The lists are filled once; later initData
 * calls and late answers return early. receiveData lets a page move the pager forward.
 */
package com.calvelio.shop.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.fragment.BaseFragment2;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.activity.SearchActivity;
import com.calvelio.shop.ui.home.bean.CateTreeBean;
import com.calvelio.shop.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity2's home tab: a search box and pages for the feed (RecommendFragment), one
 * HomeChildFragment per top category of the category tree, and the followed goods
 * (CollectFragment). The pages reach this fragment through getParentFragment().
 */
public class HomeMainFragment extends BaseFragment2 {

    private ViewPager viewPager;
    private LinearLayout tabsLl;
    /**
     * Kept index for index with pages: tab i shows titles.get(i) and opens pages.get(i).
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> pages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_main;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        viewPager = view.findViewById(R.id.home_view_pager);
        tabsLl = view.findViewById(R.id.home_tabs_ll);
        view.findViewById(R.id.home_search_tv).setOnClickListener(
                v -> startActivity(new Intent(getActivity(), SearchActivity.class)));
        // A tab tap sets the current item, so both taps and swipes restyle the tabs through this
        // listener.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelectedTab(position);
            }
        });
    }

    /**
     * Loads the category tree; the pages are built once it answers (without categories when it
     * fails).
     */
    @Override
    protected void initData() {
        // If the pages are already built, the tree has been loaded, so coming back to the fragment
        // does not request it again.
        if (!pages.isEmpty()) {
            return;
        }
        new MainPageManager().getCateTree()
                .compose(RetrofitClient.applySchedulers())
                .subscribe(new SubscriberWrap<List<CateTreeBean>>() {
                    @Override
                    public void onNext(List<CateTreeBean> cateTreeBeans) {
                        initPages(cateTreeBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the pager still gets the feed and followed-goods pages, only
                        // without category pages.
                        initPages(null);
                    }
                });
    }

    private void initPages(List<CateTreeBean> categories) {
        // The answer may arrive after the fragment is detached, when the child fragment manager
        // and context cannot be used; the pages check keeps a second answer from adding tabs
        // twice.
        if (!isAdded() || !pages.isEmpty()) {
            return;
        }
        titles.add("推荐");
        pages.add(new RecommendFragment());
        if (categories != null) {
            for (CateTreeBean cate : categories) {
                titles.add(cate.getCateName());
                // A category id such as "12" becomes page id 12 through parseSafeLong, narrowed to
                // int.
                pages.add(HomeChildFragment.newInstance(XiYaYaApplicationLike.marketId,
                        (int) StringUtil.parseSafeLong(cate.getCateId()),
                        cate.getGoodsCateList(), false));
            }
        }
        titles.add("收藏");
        pages.add(new CollectFragment());
        viewPager.setOffscreenPageLimit(1);
        // With this behavior the pager sets the user-visible hint on each page as it is shown.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        tabsLl.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(30, 0, 30, 0);
            // Jumps to the page without the scroll animation.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
            tabsLl.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Styles the first tab as selected to match the pager's first page.
        showSelectedTab(0);
    }

    private void showSelectedTab(int position) {
        for (int i = 0; i < tabsLl.getChildCount(); i++) {
            TextView tab = (TextView) tabsLl.getChildAt(i);
            // The selected tab is red at 17sp and the others grey at 15sp.
            tab.setTextColor(i == position ? Color.parseColor("#B30D19") : Color.parseColor("#333333"));
            tab.setTextSize(i == position ? 17 : 15);
        }
    }

    /**
     * Called by a page whose list has reached its end: the feed and the category pages move on to
     * the next category page (the followed goods page, last, is not entered this way).
     */
    public void receiveData(String from) {
        // A call that comes before the views exist is ignored.
        if (viewPager == null) {
            return;
        }
        // Example: the feed, three categories and followed goods make five pages. From page 0 next
        // is 1; from page 3 next is 4, which is not below 4, so the pager stays.
        int next = viewPager.getCurrentItem() + 1;
        if (next < pages.size() - 1) {
            viewPager.setCurrentItem(next);
        }
    }
}
