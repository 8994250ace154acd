/*
 * Shows a message screen that combines the chat conversation list with a two-column grid of
 * recommended goods. initView connects the conversation layout to a presenter. It sends taps to a
 * chat screen and long presses to a popup menu. It also sets up the grid adapter, whose taps open
 * goods details or add one unit to the cart. The grid reloads on resume, after a failed cart
 * request and whenever a HomeTabShopcarCountEvent arrives, including the one this fragment posts
 * after a successful cart update. The popup state lives in shared fields that each long press
 * rebuilds.
 */
package com.calvelio.shop.ui.message.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.entity.ServerErrorEntity;
import com.calvelio.shop.base.fragment.BaseFragment;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.common.ShopCarGoodsCountBean;
import com.calvelio.shop.ui.home.GoodsDetailManager;
import com.calvelio.shop.ui.home.MainPageManager;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.home.adapter.HomeGoodsGridSpacingItemDecoration;
import com.calvelio.shop.ui.home.adapter.TuijianAdapter;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.message.activity.AppMessageActivity;
import com.calvelio.shop.ui.message.activity.TGroupChatActivity;
import com.calvelio.shop.ui.mine.Bean.FollowGoods2ShopCarBean;
import com.calvelio.shop.ui.mine.Bean.GoodsInfosBean;
import com.calvelio.shop.ui.mine.Bean.RecommendBean;
import com.calvelio.shop.ui.shopcar.event.HomeTabShopcarCountEvent;
import com.calvelio.shop.util.StringUtil;
import com.calvelio.shop.util.T;
import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopActionClickListener;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopDialogAdapter;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListLayout;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;
import com.tomtaw.common.utils.ScreenUtil;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;
import com.tomtaw.common_ui.model.response.base.trans.UITransformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.HttpException;

public class MsgKeFuFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;

    private String storeName;
    private ConversationPresenter presenter;

    /**
     * Popup actions in display order. Each long press rebuilds this list from scratch, and the
     * list's click listener reads it by position.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private PopDialogAdapter mConversationPopAdapter;
    private ListView mConversationPopList;
    private PopupWindow mConversationPopWindow;
    /**
     * Id of the conversation whose popup is open. It is set when the popup is shown and reset to
     * an empty string on dismiss, so onConversationChanged can tell whether the open popup belongs
     * to a changed conversation.
     */
    private String popWindowConversationId;

    GoodsDetailManager mGoodsDetailManager;
    /**
     * Grid adapter for recommended goods. Inside initView, the local variable named adapter and
     * the listener parameters named adapter hide this field within their own scope.
     */
    TuijianAdapter adapter;
    private MainPageManager mMainPageManager;
    @Override
    protected int setLayoutView() {
        return R.layout.fragment_kefu_msg;
    }

    @Override
    public void onBaseServerError(HttpException httpException, ServerErrorEntity errorEntity, String string) {

    }

    /**
     * Registers on each start. The isRegistered check matters because EventBus throws if the same
     * subscriber registers twice, and onStart runs again each time the fragment comes back.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initFragment(FragmentTransaction transaction) {

    }

    @Override
    protected void initView(View rootView) {
        // getRecommendList and singleEnjoyShopCarForPUT use these two managers, so neither request
        // may run before initView.
        mGoodsDetailManager = new GoodsDetailManager();
        mMainPageManager = new MainPageManager();
        presenter = new ConversationPresenter();
        presenter.setConversationListener();
        presenter.setShowType(1);
        presenter = new ConversationPresenter();
        presenter.setConversationListener();
        presenter.setShowType(1);
        mConversationLayout.setPresenter(presenter);
        mConversationLayout.initDefault();
        mConversationLayout.getConversationList().setOnConversationAdapterListener(new OnConversationAdapterListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                // Opens the chat for the tapped conversation with its id and display name.
                // chatType 2 and isTopChat false are the same for every entry in this list.
                Bundle bundle = new Bundle();
                bundle.putInt("chatType", 2);
                bundle.putString("chatId", conversationInfo.getId());
                bundle.putString("chatName", conversationInfo.getShowName());
                bundle.putBoolean("isTopChat", false);
                Intent intent = new Intent(getActivity(), TGroupChatActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void OnItemLongClick(View view, ConversationInfo conversationInfo) {
                showItemPopMenu(view, conversationInfo);
            }

            @Override
            public void onConversationChanged(List<ConversationInfo> dataSource) {
                // Only the first item of the changed data is compared. When it is the conversation
                // whose popup is open, the popup is dismissed. Its dismiss listener then clears
                // popWindowConversationId and restores the row background.
                if (dataSource == null || dataSource.isEmpty()) {
                    return;
                }
                ConversationInfo info = dataSource.get(0);
                if (info == null) {
                    return;
                }
                if (!TextUtils.isEmpty(popWindowConversationId) && popWindowConversationId.equals(info.getConversationId())) {
                    if (mConversationPopWindow != null) {
                        mConversationPopWindow.dismiss();
                    }
                }
            }
        });
        // The service and preferential head entries are connected only when both the list and its
        // adapter exist.
        ConversationListLayout conversationList = mConversationLayout.getConversationList();
        if (conversationList != null) {
            ConversationListAdapter adapter = conversationList.getAdapter();
            if (adapter != null) {
                adapter.setOnHeadviewClickListener(headviewClickListener);
            }
        }

        // 恢复条目布局背景色
        restoreConversationItemBackground();

        adapter = new TuijianAdapter(getActivity());
        // Two-column vertical staggered grid, with 3dp spacing converted to pixels for the current
        // screen.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//设置展示的模板
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        HomeGoodsGridSpacingItemDecoration itemDecoration = new HomeGoodsGridSpacingItemDecoration(true, ScreenUtil.dp2px(getActivity(), 3), 2);
        recyclerView.addItemDecoration(itemDecoration);//设置分割的
        //点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only a logged-in user, meaning a non-null userBean, can open details. Everyone
                // else is sent to the password login screen.
                if (XiYaYaApplicationLike.userBean != null){
                    RecommendBean recommendBean = (RecommendBean) adapter.getData().get(position);
                    if (recommendBean.getGoodsInfos() == null || recommendBean.getGoodsInfos().isEmpty()) return;
                    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);//去详情
                    intent.putExtra("goodsId", recommendBean.getGoodsId());//商品的id
                    // Uses only the first goods info entry. An item without goods info entries is
                    // ignored above.
                    intent.putExtra("goodsInfoId", recommendBean.getGoodsInfos().get(0).getGoodsInfoId());//商品的goodsInfoId
                    intent.putExtra("storeId", recommendBean.getGoodsInfos().get(0).getStoreId());//商品的storeId
                    startActivity(intent);
                }else {
                    startAct(PasswordLoginActivity.class);
                }
            }
        });
        // Only the cart icon is registered for child clicks, so the listener below receives only
        // that view id.
        adapter.addChildClickViewIds(R.id.iv_gouwu);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Unlike the item click, this handler checks goods info before login, so an item
                // without goods info does nothing even for a logged-out user.
                RecommendBean recommendBean = (RecommendBean) adapter.getData().get(position);
                if (recommendBean.getGoodsInfos() == null || recommendBean.getGoodsInfos().isEmpty()) return;
                if (XiYaYaApplicationLike.userBean != null){
                    if (view.getId() == R.id.iv_gouwu) {
                        // A blank stock counts as 0, and any stock below 1 only shows a sold-out
                        // toast. Example: "0.5" is treated as sold out, while "3" goes on to the
                        // cart request. A non-numeric stock throws NumberFormatException here.
                        if (Double.valueOf(Double.parseDouble(StringUtil.isBlank(recommendBean.getGoodsInfos().get(0).getStock()) ? "0" : recommendBean.getGoodsInfos().get(0).getStock())) < 1){
                            T.showCenterShort("该商品已售罄，暂无法购买");
                        }else {
                            FollowGoods2ShopCarBean followGoods2ShopCarBean = new FollowGoods2ShopCarBean();
                            followGoods2ShopCarBean.setGoodsInfoId(recommendBean.getGoodsInfos().get(0).getGoodsInfoId());
                            // The new quantity is the current buy count plus one, and it is sent
                            // as an absolute value through PUT. Example: buyCount "2" sends 3. The
                            // count is then written back locally, before the server answers. A
                            // failed request reloads the list so the count matches the server.
                            int goodsNum = Integer.parseInt(StringUtil.isBlank(recommendBean.getGoodsInfos().get(0).getBuyCount()) ? "0" : recommendBean.getGoodsInfos().get(0).getBuyCount())+1;
                            followGoods2ShopCarBean.setGoodsNum(goodsNum);
                            // The warehouse flag and ware id 1 are the same on every add from this
                            // screen.
                            followGoods2ShopCarBean.setMatchWareHouseFlag(true);
                            followGoods2ShopCarBean.setWareId(1);
                            singleEnjoyShopCarForPUT(followGoods2ShopCarBean);
                            recommendBean.getGoodsInfos().get(0).setBuyCount(goodsNum+"");
                            // Redraws the whole grid so the card shows the raised buy count right
                            // away.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    startAct(PasswordLoginActivity.class);
                }

            }
        });
    }

    private void requestData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        requestData();
        // Reloads recommendations on every resume, so stock and buy counts are fresh after
        // returning from details or login.
        getRecommendList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Clears the adapter's click highlight and redraws only the item at its current position. It
     * does nothing when there is no adapter or no item is marked as clicked. It runs once in
     * initView, after a popup action and when the popup is dismissed.
     */
    public void restoreConversationItemBackground() {
        if (mConversationLayout.getConversationList().getAdapter() != null && mConversationLayout.getConversationList().getAdapter().isClick()) {
            mConversationLayout.getConversationList().getAdapter().setClick(false);
            mConversationLayout.getConversationList().getAdapter().notifyItemChanged(mConversationLayout.getConversationList().getAdapter().getCurrentPosition());
        }
    }

    //点击事件
    private ConversationListAdapter.OnHeadviewClickListener headviewClickListener = new ConversationListAdapter.OnHeadviewClickListener() {
        @Override
        public void onClickService() {
            Intent intent = new Intent(getActivity(), AppMessageActivity.class);
            intent.putExtra("messageType", "1");
            startActivity(intent);
        }

        @Override
        public void onClickPreferential() {
            Intent intent = new Intent(getActivity(), AppMessageActivity.class);
            intent.putExtra("messageType", "0");
            startActivity(intent);
        }

    };

    // 获取推荐列表
    private void getRecommendList() {
        // Loads recommendations for the store id held in RetrofitClient. onNext replaces the whole
        // grid data with the response's context list instead of appending to it, and errors go to
        // onAllError.
        mGoodsDetailManager.getRecommendList(RetrofitClient.BULK_STORE_ID)
                .compose(RetrofitClient.applySchedulers())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<RecommendBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResCallBack<List<RecommendBean>> result) {
                        Log.i("shuoyu","bbbb:"+new Gson().toJson(result));//打印
                        adapter.setNewInstance(result.getContext());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }
                });
    }

    /**
     * 单个加入购物车
     */
    private void singleEnjoyShopCarForPUT(FollowGoods2ShopCarBean followGoods2ShopCarBean) {
        // Sends the absolute quantity built in initView. The loading indicator shows from
        // subscription until the result or the error arrives.
        mMainPageManager.singleEnjoyShopCarForPUT(followGoods2ShopCarBean)
                .compose(new UITransformer<>())
                .subscribe(new SubscriberWrap<BaseResCallBack<ShopCarGoodsCountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading(true);
                    }

                    @Override
                    public void onNext(BaseResCallBack<ShopCarGoodsCountBean> result) {
                        showLoading(false);
                        showToast(getResources().getString(R.string.app_add_goods_to_shopcar));
                        //返回成功，联动刷新更新购物车数量
                        EventBus.getDefault().post(new HomeTabShopcarCountEvent(result.getContext().getTotal()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoading(false);
                        showToast(e.getMessage());
                        // Reloading puts back the server's buy count, replacing the count already
                        // raised locally before the request.
                        getRecommendList();
                    }
                });
    }


    /**
     * Delivered on the main thread. Any cart-count change, including the one posted by
     * singleEnjoyShopCarForPUT, triggers a full reload of the grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeTabShopcarCountEvent event) {
        getRecommendList();
    }

    /**
     * Builds the actions in a fixed order. initPopMenuAction resets the list to the hide action,
     * the read or unread action is inserted at index 0, and delete is appended, giving mark, hide,
     * delete. A folded conversation gets only the hide action.
     */
    private void showItemPopMenu(View v, final ConversationInfo conversation) {
        initPopMenuAction();
        if (!conversation.isMarkFold()) {
            // Unread messages or an existing unread mark offer "mark read". Only a fully read,
            // unmarked conversation offers "mark unread". Example: 2 unread messages lead to the
            // "mark read" entry.
            if (conversation.getUnRead() > 0) {
                addMarkUnreadPopMenuAction(false);
            } else if (conversation.isMarkUnread()) {
                addMarkUnreadPopMenuAction(false);
            } else {
                addMarkUnreadPopMenuAction(true);
            }
            addDeletePopMenuAction();
        }

        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.conversation_pop_menu_layout, null);
        mConversationPopList = popView.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position maps directly into mConversationPopActions because that same list
                // is the popup adapter's data source.
                PopMenuAction action = mConversationPopActions.get(position);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, conversation);
                }
                mConversationPopWindow.dismiss();
                // 恢复条目布局背景色
                restoreConversationItemBackground();
            }
        });

        // Matches by current label text. A pin label becomes unpin when the conversation is on
        // top, and an unpin label becomes pin otherwise.
        for (int i = 0; i < mConversationPopActions.size(); ++i) {
            PopMenuAction action = mConversationPopActions.get(i);
            if (conversation.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }

        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        mConversationPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // On Android, setting a background drawable together with outside touchable lets a touch
        // outside the popup dismiss it.
        mConversationPopWindow.setBackgroundDrawable(new ColorDrawable());
        mConversationPopWindow.setOutsideTouchable(true);
        // The width is measured from the list content so the popup fits its widest entry instead
        // of staying at wrap content.
        int width = ConversationUtils.getListUnspecifiedWidth(mConversationPopAdapter, mConversationPopList);
        mConversationPopWindow.setWidth(width);
        // Recorded before showing, so onConversationChanged can match the open popup to its
        // conversation.
        popWindowConversationId = conversation.getConversationId();
        mConversationPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreConversationItemBackground();
                popWindowConversationId = "";
            }
        });
        // The menu opens half the row width to the right and a third of the row height up. Its
        // height is estimated as three rows of 45dp. If that would pass the layout's bottom, it
        // opens upward instead. Example at density 3: row y 900, height 60, offsetY -20, menu
        // 405px, so 900-20+60+405=1345. Against a bottom of 1200, offsetY becomes -425.
        int offsetX = v.getWidth() / 2;
        int offsetY = -(v.getHeight() / 3);
        int contentHeight = com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil.dip2px(45) * 3;

        // 菜单超出会话列表底部时改为向上弹出
        if ((v.getY() + offsetY + v.getHeight() + contentHeight) > mConversationLayout.getBottom()) {
            offsetY = offsetY - contentHeight;
        }
        mConversationPopWindow.showAsDropDown(v, offsetX, offsetY, Gravity.TOP | Gravity.START);
    }

    /**
     * Clears the shared action list and adds back only the hide action. For a folded conversation
     * this action hides the folded group; otherwise it hides just this conversation.
     */
    private void initPopMenuAction() {
        List<PopMenuAction> leftList = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName(getResources().getString(R.string.not_display));
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                ConversationInfo conversationInfo = (ConversationInfo) data;
                if (conversationInfo.isMarkFold()) {
                    mConversationLayout.hideFoldedItem(true);
                } else {
                    mConversationLayout.markConversationHidden(conversationInfo);
                }
            }
        });
        leftList.add(action);

        mConversationPopActions.clear();
        mConversationPopActions.addAll(leftList);
    }


    /**
     * true labels the entry "mark unread" and false labels it "mark read". Either way it is
     * inserted first in the menu.
     */
    private void addMarkUnreadPopMenuAction(final boolean markUnread) {
        PopMenuAction action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                ConversationInfo conversationInfo = (ConversationInfo) data;
                mConversationLayout.markConversationUnread(conversationInfo, markUnread);
            }
        });
        if (markUnread) {
            action.setActionName(getResources().getString(R.string.mark_unread));
        } else {
            action.setActionName(getResources().getString(R.string.mark_read));
        }
        mConversationPopActions.add(0, action);
    }

    private void addDeletePopMenuAction() {
        PopMenuAction delete = new PopMenuAction();
        delete.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                ConversationInfo conversationInfo = (ConversationInfo) data;
                mConversationLayout.deleteConversation(conversationInfo);
            }
        });
        delete.setActionName(getResources().getString(R.string.chat_delete));
        // Appended at the end, so delete always stays last.
        mConversationPopActions.add(delete);
    }

}
