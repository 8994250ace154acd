/*
 * Shows the cart rows of the cart tab and sends each change to the server. Rows are loaded by
 * requestData through the overridable rowsRequest whenever the fragment resumes or is shown again,
 * and showRows pushes them into the adapter and then runs updateTotal. Adapter callbacks and
 * bottom-bar buttons (check, select all, counts, delete, collect, activity and gifts) go through
 * update or changeCount, which reload the rows on success, on a server failure and on an error
 * alike. Checkout first asks the server about activity stock, may show CommitGoodsDialog, and then
 * starts the order screen from goCommit. Login state comes from XiYaYaApplicationLike.userBean and
 * the address from a static field of TabShopCarFragment.
 */
package com.calvelio.shop.ui.shopcar.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.entity.ServerErrorEntity;
import com.calvelio.shop.base.fragment.BaseFragment;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.common.ShopCarGoodsCountBean;
import com.calvelio.shop.ui.home.activity.SearchActivity;
import com.calvelio.shop.ui.info_set.Activity.AddressListActivity;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.mine.Bean.CouponsCenterBean;
import com.calvelio.shop.ui.mine.Bean.FollowGoods2ShopCarBean;
import com.calvelio.shop.ui.mine.Bean.RequestGetCouponBean;
import com.calvelio.shop.ui.order.Activity.CommitOrder1AllActivity;
import com.calvelio.shop.ui.shopcar.TabShopCarFragment;
import com.calvelio.shop.ui.shopcar.adapter.TabShopCarAdapter;
import com.calvelio.shop.ui.shopcar.bean.CheckActiveStockForStockUpBean;
import com.calvelio.shop.ui.shopcar.bean.Delete_Goods2ShopCarBean;
import com.calvelio.shop.ui.shopcar.bean.DevanningGoodsInfoBean;
import com.calvelio.shop.ui.shopcar.bean.MarketingBean;
import com.calvelio.shop.ui.shopcar.bean.QueryOrderCouponBean;
import com.calvelio.shop.ui.shopcar.bean.RequestCommitGoodsBean;
import com.calvelio.shop.ui.shopcar.bean.RequestShopcarDataBean;
import com.calvelio.shop.ui.shopcar.bean.SendCouponsBean;
import com.calvelio.shop.ui.shopcar.bean.ShopCarRecyclerBean;
import com.calvelio.shop.ui.shopcar.dialog.CommitGoodsDialog;
import com.calvelio.shop.ui.shopcar.dialog.ShopCarActiveDialog;
import com.calvelio.shop.ui.shopcar.dialog.ShopCarCouponDialog;
import com.calvelio.shop.ui.shopcar.event.HomeTabShopcarCountEvent;
import com.calvelio.shop.util.StringUtil;
import com.lxj.xpopup.XPopup;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * The rows of the cart tab (hosted by TabShopCarFragment). Selection, counts and activities live
 * on the server: every change is sent there and the rows are loaded again. The total is what the
 * server's store rows give: price × count of the selected goods, less the promotions reached.
 */
public class TabShopCarChildFragment extends BaseFragment<Object> implements TabShopCarAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private TextView tvEmpty;
    private TextView tvTotal;
    private TextView tvCommit;
    private ImageView imgSelectAll;
    private View layoutPay;
    private View layoutEdit;
    /**
     * Created in initView; until then it is null, which requestData and onHiddenChanged use to
     * tell that the views are not ready.
     */
    protected TabShopCarAdapter adapter;
    /**
     * Replaced on each showCoupons so claimCoupon can refresh the popup that is open.
     */
    private ShopCarCouponDialog couponDialog;

    @Override
    protected int setLayoutView() {
        return R.layout.frag_tab_shopcar_child;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        recyclerView = view.findViewById(R.id.rv_shopcar);
        tvEmpty = view.findViewById(R.id.tv_shopcar_empty);
        tvTotal = view.findViewById(R.id.tv_shopcar_total);
        tvCommit = view.findViewById(R.id.tv_shopcar_commit);
        imgSelectAll = view.findViewById(R.id.img_select_all);
        layoutPay = view.findViewById(R.id.layout_shopcar_pay);
        layoutEdit = view.findViewById(R.id.layout_shopcar_edit);
        // The fragment itself is the adapter's click listener, so every row action lands in the
        // callback methods below.
        adapter = new TabShopCarAdapter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.ll_select_all).setOnClickListener(v -> selectAll());
        tvCommit.setOnClickListener(v -> commit());
        view.findViewById(R.id.tv_shopcar_coupon).setOnClickListener(v -> showCoupons());
        // The checked ids are read at tap time, so collect and delete use the selection from the
        // last loaded rows.
        view.findViewById(R.id.tv_shopcar_collect).setOnClickListener(v -> collect(checkedIds()));
        view.findViewById(R.id.tv_shopcar_delete).setOnClickListener(v -> delete(checkedIds()));
        // A tap on the empty text opens login only when no one is logged in; for a logged-in user
        // it does nothing.
        tvEmpty.setOnClickListener(v -> {
            if (XiYaYaApplicationLike.userBean == null) {
                startAct(PasswordLoginActivity.class);
            }
        });
        // On the still empty adapter this shows "合计：¥0.00", "结算" and the unchecked select-all
        // icon.
        updateTotal();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible fragment loads; a hidden one waits for onHiddenChanged.
        if (!isHidden()) {
            requestData(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The adapter check skips calls that come before initView.
        if (!hidden && adapter != null) {
            requestData(false);
        }
    }

    @Override
    public void onBaseServerError(HttpException httpException, ServerErrorEntity errorEntity, String errorMessage) {
        // Only the message is shown; the HTTP status and error entity are not used here.
        if (errorMessage != null) {
            showToast(errorMessage);
        }
    }

    protected ApiService api() {
        return RetrofitClient.getService(ApiService.class);
    }

    /**
     * Loads the rows; refresh asks the server to refresh prices and stock first.
     */
    public void requestData(boolean refresh) {
        // Needed because a parent may call this before the views exist.
        if (adapter == null) {
            return;
        }
        if (XiYaYaApplicationLike.userBean == null) {
            // showRows sets the default empty text, so the login hint must be set after it to
            // stay.
            showRows(new ArrayList<>());
            tvEmpty.setText("登录后查看购物车");
            return;
        }
        RequestShopcarDataBean bean = new RequestShopcarDataBean();
        // A single page of up to 500 rows; rows past that are not loaded.
        bean.setPageNum(0);
        bean.setPageSize(500);
        // An empty id list is sent in the request rather than a list of chosen ids.
        bean.setGoodsInfoIds(new ArrayList<>());
        bean.setRefresh(refresh);
        bean.setMatchWareHouseFlag(true);
        rowsRequest(bean)
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<List<ShopCarRecyclerBean>>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<ShopCarRecyclerBean>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<ShopCarRecyclerBean>> back) {
                        // "K-000000" is the success code checked by every call in this fragment.
                        // Null content on success is shown as an empty cart.
                        if ("K-000000".equals(back.getCode())) {
                            showRows(back.getContext() == null ? new ArrayList<>() : back.getContext());
                        } else {
                            // On a failure code the rows already shown stay as they are.
                            showToast(back.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }
                });
    }

    /**
     * Default source of the rows; subclasses can return another request with the same response
     * type.
     */
    protected Observable<BaseResCallBack<List<ShopCarRecyclerBean>>> rowsRequest(RequestShopcarDataBean bean) {
        return api().getShopCarRows(bean);
    }

    private void showRows(List<ShopCarRecyclerBean> rows) {
        adapter.setData(rows);
        tvEmpty.setText("购物车还是空的");
        // The empty text is shown only for zero rows; any row, even an invalid one, hides it.
        tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // The parent's edit button is offered only while there are rows.
        if (getParentFragment() instanceof TabShopCarFragment) {
            ((TabShopCarFragment) getParentFragment()).getTopWidget().isShowEdit(!rows.isEmpty());
        }
        // An empty cart leaves edit mode, so the pay bar comes back.
        if (rows.isEmpty()) {
            showEditLayout(false);
        }
        updateTotal();
    }

    /** Goods rows that can be bought (not invalid). */
    private List<ShopCarRecyclerBean> validRows() {
        List<ShopCarRecyclerBean> list = new ArrayList<>();
        for (ShopCarRecyclerBean row : adapter.getData()) {
            // Rows without a goods bean, such as store or group headers, and invalid goods are
            // left out.
            if (row.getType() != TabShopCarAdapter.TYPE_INVALID && row.getGoodsInfoBean() != null) {
                list.add(row);
            }
        }
        return list;
    }

    private List<ShopCarRecyclerBean> checkedRows() {
        List<ShopCarRecyclerBean> list = new ArrayList<>();
        for (ShopCarRecyclerBean row : validRows()) {
            // An isCheck of 1 means checked; any other value counts as unchecked.
            if (row.getGoodsInfoBean().getIsCheck() == 1) {
                list.add(row);
            }
        }
        return list;
    }

    private List<String> checkedIds() {
        return ids(checkedRows());
    }

    /**
     * Keeps the order of the rows.
     */
    private static List<String> ids(List<ShopCarRecyclerBean> rows) {
        List<String> ids = new ArrayList<>();
        for (ShopCarRecyclerBean row : rows) {
            ids.add(row.getGoodsInfoBean().getGoodsInfoId());
        }
        return ids;
    }

    private void updateTotal() {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        for (ShopCarRecyclerBean row : adapter.getData()) {
            // Only store rows carry sums; a store row with a null total is skipped, and its
            // discount with it.
            if (row.getType() == TabShopCarAdapter.TYPE_STORE && row.getTotalPrice() != null) {
                total = total.add(row.getTotalPrice());
                // A missing discount adds zero. For example, store rows of 120.00 less 20.00 and
                // of 35.50 with none give total 155.50 and discount 20.00.
                discount = discount.add(row.getDiscountPrice() == null ? BigDecimal.ZERO : row.getDiscountPrice());
            }
        }
        List<ShopCarRecyclerBean> checked = checkedRows();
        // That example prints "合计：¥135.50 已减¥20.00". The reduction part appears only when the
        // discount is above zero, and both amounts are rounded half up to two decimals.
        tvTotal.setText("合计：¥" + total.subtract(discount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + (discount.signum() > 0 ? " 已减¥" + discount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() : ""));
        // The count is of checked rows, not of units bought.
        tvCommit.setText(checked.isEmpty() ? "结算" : "结算(" + checked.size() + ")");
        // The checked rows are a subset of the valid rows, so equal sizes mean all are checked. An
        // empty selection never shows the all-checked icon.
        boolean all = !checked.isEmpty() && checked.size() == validRows().size();
        imgSelectAll.setImageResource(all ? R.mipmap.iv_true : R.mipmap.iv_false);
    }

    /**
     * Sends a change to the server, then loads the rows again.
     */
    protected void update(Observable<BaseResCallBack> request, String successHint) {
        // Rows are reloaded on success, on a failure code and on error alike, so the screen always
        // ends up showing the server's state.
        request.compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(this.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        if ("K-000000".equals(back.getCode())) {
                            // A null hint means success is silent, as for checking rows.
                            if (successHint != null) {
                                showToast(successHint);
                            }
                        } else {
                            showToast(back.getMessage());
                        }
                        requestData(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                        requestData(false);
                    }
                });
    }

    private void check(List<String> ids, boolean checked) {
        // An empty list sends nothing and causes no reload.
        if (ids.isEmpty()) {
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("goodsInfoIds", ids);
        body.put("checked", checked);
        update(api().checkShopCarGoods(body), null);
    }

    private void selectAll() {
        List<ShopCarRecyclerBean> valid = validRows();
        // If not all rows are checked, all are checked; if all are, all are cleared. For example,
        // 2 of 3 sends true and 3 of 3 sends false. With no valid rows the id list is empty and
        // nothing is sent.
        check(ids(valid), checkedRows().size() != valid.size());
    }

    private Delete_Goods2ShopCarBean deleteBean(List<String> ids) {
        Delete_Goods2ShopCarBean bean = new Delete_Goods2ShopCarBean();
        bean.setGoodsInfoIds(ids);
        bean.setMatchWareHouseFlag(true);
        return bean;
    }

    private void delete(List<String> ids) {
        // Also reached from onClearInvalidClick when there are no invalid rows, which then shows
        // this hint.
        if (ids.isEmpty()) {
            showToast("请选择要删除的商品");
            return;
        }
        update(api().deleteGoodsForShopCar(deleteBean(ids)), "删除成功");
    }

    /**
     * Follows the goods, then takes them out of the cart.
     */
    private void collect(List<String> ids) {
        if (ids.isEmpty()) {
            showToast("请选择要移入关注的商品");
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("goodsInfoIds", ids);
        // Success shows the hint, and the reload takes the goods off the list.
        update(api().collectShopCarGoods(body), "已移入关注");
    }

    /**
     * Sends the new count of a goods; the answer carries the cart's total count for the tab badge.
     */
    protected void changeCount(FollowGoods2ShopCarBean bean) {
        // Unlike update, this reads the cart's total count from the answer before reloading the
        // rows.
        api().singleEnjoyShopCarForPUT(bean)
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<ShopCarGoodsCountBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<ShopCarGoodsCountBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<ShopCarGoodsCountBean> back) {
                        if ("K-000000".equals(back.getCode())) {
                            if (back.getContext() != null) {
                                // Posted only on success with content, so the tab badge keeps its
                                // old number otherwise.
                                EventBus.getDefault().post(new HomeTabShopcarCountEvent(back.getContext().getTotal()));
                            }
                        } else {
                            showToast(back.getMessage());
                        }
                        requestData(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                        requestData(false);
                    }
                });
    }

    private void showCoupons() {
        // Logged-out users are sent to login instead of the coupons.
        if (XiYaYaApplicationLike.userBean == null) {
            startAct(PasswordLoginActivity.class);
            return;
        }
        // zip waits for both answers and emits them together as one pair. If either request fails,
        // onError runs and no popup is shown.
        Observable.zip(api().getShopCarCoupons(), api().getShopCarSendCoupons(),
                (claim, sent) -> new Object[]{claim, sent})
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<Object[]>bindToLifecycleR())
                .subscribe(new SubscriberWrap<Object[]>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object[] backs) {
                        // The indexes follow the order of the pair built in zip: claimable coupons
                        // first, held coupons second.
                        BaseResCallBack<CouponsCenterBean> claim = (BaseResCallBack<CouponsCenterBean>) backs[0];
                        BaseResCallBack<SendCouponsBean> sent = (BaseResCallBack<SendCouponsBean>) backs[1];
                        // Response codes are not checked here. Null content gives an empty
                        // claimable list and a null held list, and the popup skips a null held
                        // list. The tap position is not used.
                        couponDialog = new ShopCarCouponDialog(getActivity(), claimable(claim.getContext()),
                                sent.getContext() == null ? null : sent.getContext().getCoupons(), (bean, position) -> claimCoupon(bean));
                        new XPopup.Builder(getActivity()).asCustom(couponDialog).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }
                });
    }

    /**
     * A null at any level yields an empty list, never null.
     */
    private static List<CouponsCenterBean.CouponViewsBean.ContentBean> claimable(CouponsCenterBean bean) {
        if (bean == null || bean.getCouponViews() == null || bean.getCouponViews().getContent() == null) {
            return new ArrayList<>();
        }
        return bean.getCouponViews().getContent();
    }

    private void claimCoupon(CouponsCenterBean.CouponViewsBean.ContentBean coupon) {
        RequestGetCouponBean bean = new RequestGetCouponBean();
        bean.setCouponActivityId(coupon.getActivityId());
        // The activity id and coupon id of the tapped coupon form the claim request.
        bean.setCouponInfoId(coupon.getCouponId());
        api().claimShopCarCoupon(bean)
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<CouponsCenterBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<CouponsCenterBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<CouponsCenterBean> back) {
                        if ("K-000000".equals(back.getCode())) {
                            showToast("领取成功");
                            // The popup's list is replaced with the one returned by the claim.
                            // Without content, or with no popup, the old list stays.
                            if (couponDialog != null && back.getContext() != null) {
                                couponDialog.setClaimable(claimable(back.getContext()));
                            }
                        } else {
                            showToast(back.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }
                });
    }

    /**
     * Checkout: refuses an empty selection and a missing address, warns about activity stock
     * that falls short, then opens the cart order screen.
     */
    private void commit() {
        // A snapshot of the checked rows taken at tap time; goCommit uses it later, even after the
        // stock dialog.
        List<ShopCarRecyclerBean> checked = checkedRows();
        if (checked.isEmpty()) {
            showToast("请选择要结算的商品");
            return;
        }
        // The address comes from a static field on the parent fragment; null means none has been
        // chosen.
        GetAddressBean address = TabShopCarFragment.nowSelctedAddressBean;
        if (address == null) {
            showToast("请先添加收货地址");
            Intent intent = new Intent(getActivity(), AddressListActivity.class);
            // The address list is opened with startMode 1, and checkout stops here.
            intent.putExtra("startMode", 1);
            startActivity(intent);
            return;
        }
        api().checkShopCarPurchase()
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<CheckActiveStockForStockUpBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<CheckActiveStockForStockUpBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<CheckActiveStockForStockUpBean> back) {
                        // A failure code stops checkout after showing the message.
                        if (!"K-000000".equals(back.getCode())) {
                            showToast(back.getMessage());
                            return;
                        }
                        CheckActiveStockForStockUpBean bean = back.getContext();
                        // A non-empty shortage list needs the user's consent through the dialog;
                        // otherwise checkout goes straight on.
                        if (bean != null && bean.getCheckPurchaseNumDTOS() != null && !bean.getCheckPurchaseNumDTOS().isEmpty()) {
                            CommitGoodsDialog dialog = new CommitGoodsDialog(getActivity(), bean.getCheckPurchaseNumDTOS());
                            dialog.setCommitListener(new CommitGoodsDialog.CommitListener() {
                                @Override
                                public void enter() {
                                    // Continues with the same snapshot and address captured before
                                    // the request.
                                    goCommit(checked, address);
                                }

                                @Override
                                public void cancel() {
                                    // The user stays in the cart to change the counts.
                                }
                            });
                            new XPopup.Builder(getActivity()).asCustom(dialog).show();
                        } else {
                            goCommit(checked, address);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }
                });
    }

    private void goCommit(List<ShopCarRecyclerBean> checked, GetAddressBean address) {
        // Sums the units as a double. For example, rows of 3 and 5 units give 8.0.
        double buyGoodsCount = 0;
        boolean presell = false;
        for (ShopCarRecyclerBean row : checked) {
            buyGoodsCount += row.getGoodsInfoBean().getBuyCount();
            // One presale row is enough to mark the whole order as presale.
            presell |= row.getGoodsInfoBean().getIsPresell() == 1;
        }
        RequestCommitGoodsBean goodsBean = new RequestCommitGoodsBean();
        goodsBean.setPresellFlag(presell);
        Intent intent = new Intent(getActivity(), CommitOrder1AllActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("requestCommitGoodsBean", goodsBean);
        intent.putExtra("buyGoodsCount", buyGoodsCount);
        // The gift count is always passed as int 0, and the coupon query bean is passed empty.
        intent.putExtra("giftGoodsCount", 0);
        intent.putExtra("queryOrderCouponBean", new QueryOrderCouponBean());
        startActivity(intent);
    }

    /**
     * Edit mode swaps the pay bar for collect / delete of the selected goods.
     */
    public void showEditLayout(boolean isEdit) {
        // layoutEdit is null before initView, so earlier calls do nothing.
        if (layoutEdit == null) {
            return;
        }
        layoutEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        layoutPay.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        // The adapter is told as well, so the rows switch their own edit state.
        adapter.setEdit(isEdit);
    }

    public void onEditDoneClick() {
        showEditLayout(false);
    }

    @Override
    public void itemOpenOrClick(ShopCarRecyclerBean item, boolean isOpen) {
        // The group is opened when it is closed and closed when it is open, by passing the negated
        // flag.
        adapter.openGroup(item, !isOpen);
    }

    @Override
    public void onImgCheckClick(ShopCarRecyclerBean item) {
        List<String> ids = new ArrayList<>();
        ids.add(item.getGoodsInfoBean().getGoodsInfoId());
        // Sends the opposite of the current state: a row with isCheck 1 gets false, and any other
        // value gets true.
        check(ids, item.getGoodsInfoBean().getIsCheck() != 1);
    }

    @Override
    public void onNumClickListener(ShopCarRecyclerBean item) {
        // The stepper asks for the number itself and reports it through onNumChangedListener.
    }

    @Override
    public void onNumChangedListener(ShopCarRecyclerBean item) {
        // Sends the row's current buy count as the new count for this goods in the configured
        // warehouse.
        DevanningGoodsInfoBean goods = item.getGoodsInfoBean();
        FollowGoods2ShopCarBean bean = new FollowGoods2ShopCarBean();
        bean.setGoodsInfoId(goods.getGoodsInfoId());
        bean.setGoodsNum(goods.getBuyCount());
        bean.setMatchWareHouseFlag(true);
        // The warehouse id string from RetrofitClient is parsed as a long and narrowed to an int.
        bean.setWareId((int) StringUtil.parseSafeLong(RetrofitClient.WARE_ID));
        changeCount(bean);
    }

    @Override
    public void onNumChangedListener2(ShopCarRecyclerBean item) {
        // The second stepper callback sends the same request as the first.
        onNumChangedListener(item);
    }

    @Override
    public void onLongClick(int type, ShopCarRecyclerBean item) {
        List<String> ids = new ArrayList<>();
        ids.add(item.getGoodsInfoBean().getGoodsInfoId());
        // Type 1 means collect; every other type deletes.
        if (type == 1) {
            collect(ids);
        } else {
            delete(ids);
        }
    }

    @Override
    public void onTypeGoodsSelectAll(ShopCarRecyclerBean item) {
        // The row's own group flag is sent as the new state, unchanged: the broken-lot flag for
        // broken-lot rows and the devanning flag for every other type.
        boolean checked = item.getType() == TabShopCarAdapter.TYPE_BROKEN_LOT ? item.isBrokenLostSelectAll() : item.isDevanningSelectAll();
        List<ShopCarRecyclerBean> group = new ArrayList<>();
        for (ShopCarRecyclerBean row : validRows()) {
            // The group is every valid row with the same type as the tapped row.
            if (row.getType() == item.getType()) {
                group.add(row);
            }
        }
        check(ids(group), checked);
    }

    @Override
    public void onStoreSelectAll(ShopCarRecyclerBean item) {
        List<ShopCarRecyclerBean> store = new ArrayList<>();
        for (ShopCarRecyclerBean row : validRows()) {
            // A row without a store id matches nothing, so no request is sent.
            if (item.getStoreId() != null && item.getStoreId().equals(row.getStoreId())) {
                store.add(row);
            }
        }
        // Unlike the group case, the store flag is negated before it is sent.
        check(ids(store), !item.isStoreSelectAll());
    }

    @Override
    public void onSimilarClick(DevanningGoodsInfoBean goodsInfoBean) {
        // Opens search with no extras; the goods passed in are not used.
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @Override
    public void onExpandInvalid(boolean isExpand) {
        // Only redraws the rows; nothing is requested.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClearInvalidClick() {
        List<ShopCarRecyclerBean> invalid = new ArrayList<>();
        for (ShopCarRecyclerBean row : adapter.getData()) {
            // Only invalid rows that carry goods are cleared, through the same delete request as
            // selected goods.
            if (row.getType() == TabShopCarAdapter.TYPE_INVALID && row.getGoodsInfoBean() != null) {
                invalid.add(row);
            }
        }
        delete(ids(invalid));
    }

    @Override
    public void onChangeOtherActiveClick(DevanningGoodsInfoBean goodsInfoBean, MarketingBean marketingBean) {
        ShopCarActiveDialog dialog = new ShopCarActiveDialog(getActivity(), goodsInfoBean, marketingBean, (chosen, giftIds) -> {
            // A new activity is sent when one is chosen and there was none before or its id
            // differs. Any picked gifts are not sent in that case.
            if (chosen != null && (marketingBean == null || chosen.getMarketingId() != marketingBean.getMarketingId())) {
                Map<String, Object> body = new HashMap<>();
                body.put("goodsInfoId", goodsInfoBean.getGoodsInfoId());
                body.put("marketingId", chosen.getMarketingId());
                update(api().changeShopCarMarketing(body), null);
            } else if (marketingBean != null && !giftIds.isEmpty()) {
                Map<String, Object> body = new HashMap<>();
                body.put("marketingId", marketingBean.getMarketingId());
                body.put("giftGoodsInfoIds", giftIds);
                update(api().chooseShopCarGifts(body), null);
            }
        });
        new XPopup.Builder(getActivity()).asCustom(dialog).show();
    }
}
