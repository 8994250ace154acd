/*
 * Shows a fragment's supplier list in a three-column staggered grid. The data comes from JSON kept
 * in the static XiYaYaApplicationLike.tabStoreStr rather than from a request. When initView runs,
 * it attaches the single adapter to the list, parses that JSON, and loads the suppliers of the
 * first tab entry. If the string is empty, or it parses to no entries, the adapter keeps whatever
 * list it already had.
 */
package com.calvelio.shop.ui.home;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.entity.ServerErrorEntity;
import com.calvelio.shop.base.fragment.BaseFragment;
import com.calvelio.shop.ui.common.MyRefreshLayout;
import com.calvelio.shop.ui.home.adapter.StoreMallCategoryAdapter;
import com.calvelio.shop.ui.home.bean.HomeTabBean;
import com.calvelio.shop.view.WrapRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class StoreFirstMallFragment extends BaseFragment {


    @BindView(R.id.refreshLayout)
    MyRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.suggeist_goods_rc)
    WrapRecyclerView suggeistGoodsRc;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    StoreMallCategoryAdapter mallCategoryAdapter;

    public StoreFirstMallFragment() {
    }

    @Override
    protected int setLayoutView() {
        return R.layout.fragment_store_mall;
    }

    @Override
    protected void initView(View inflate) {
        super.initView(inflate);
        // initView can run again on the same instance, for example after the view is recreated.
        // The adapter is therefore built only once and reused; each new list gets its own layout
        // manager and the adapter.
        if (mallCategoryAdapter == null) {
            mallCategoryAdapter = new StoreMallCategoryAdapter(getContext());
        }
        // The grid has three columns and scrolls vertically. A new layout manager is made on each
        // initView call, because a layout manager can belong to only one RecyclerView at a time.
        staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        suggeistGoodsRc.setLayoutManager(staggeredGridLayoutManager);
        suggeistGoodsRc.setAdapter(mallCategoryAdapter);
        // With GAP_HANDLING_NONE, the layout manager does not move items to close gaps that open
        // between columns while scrolling.
        staggeredGridLayoutManager.setGapStrategy(
                StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        if (!TextUtils.isEmpty(XiYaYaApplicationLike.tabStoreStr)){
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<HomeTabBean.HomeTabDetail>>(){}.getType();
            // Gson throws JsonSyntaxException if tabStoreStr is not valid JSON for a list of
            // HomeTabDetail. The string "null" parses to a null list, which the check below allows
            // for.
            List<HomeTabBean.HomeTabDetail> homeTabBean = gson.fromJson(XiYaYaApplicationLike.tabStoreStr, type);
            // Only element 0 is used. Suppliers in any later tab entry are never shown in this
            // fragment.
            if (homeTabBean!=null&&homeTabBean.size()>0){
                mallCategoryAdapter.setDataList(homeTabBean.get(0).getCompanySuppliers());
            }
        }
        // A new listener replaces the previous one on each initView call. Its onItemClick body has
        // no statements, so a tap on an item has no effect here.
        mallCategoryAdapter.setListener(new StoreMallCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeTabBean.HomeTabCompanyInfo data) {
            }
        });
    }

    @Override
    public void onBaseServerError(HttpException exception, ServerErrorEntity serverErrorEntity, String tag) {

    }
}
