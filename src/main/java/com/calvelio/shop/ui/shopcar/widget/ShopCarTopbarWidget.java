/*
 * Builds the cart tab's header in code: one row of back, cart, stock-up and edit labels, and below
 * it the delivery-address line. Switching mode, toggling edit, and tapping back are reported to
 * one listener. A mode switch also moves a bound ViewPager and leaves edit mode. The address
 * setters write the chosen address into TabShopCarFragment's static field, so the text shown here
 * and the cart's address stay the same.
 */
package com.calvelio.shop.ui.shopcar.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.ui.info_set.Activity.AddressListActivity;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.shopcar.TabShopCarFragment;
import com.calvelio.shop.util.UIUtil;

import java.util.List;

/**
 * Top bar of the cart tab: back, the cart / stock-up mode tabs, edit / done, and the delivery
 * address line (tap to pick another address).
 */
public class ShopCarTopbarWidget extends LinearLayout {

    private final TextView backView;
    private final TextView tabShopCar;
    private final TextView tabStock;
    private final TextView editView;
    private final TextView addressView;
    /**
     * True while the edit label reads "完成". Changing mode and hiding the label both reset it
     * without calling onEditDoneClick.
     */
    private boolean isEditing;
    /**
     * Optional; with no pager bound, mode switches only recolour the tabs and notify the listener.
     */
    private ViewPager viewPager;
    private OnShopCarTopBarClick listener;

    public ShopCarTopbarWidget(Context context) {
        this(context, null);
    }

    public ShopCarTopbarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) UIUtil.dp2px(context, 10);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, 0, pad, 0);
        // Labels are added in this order, so the row reads back, cart, stock-up, edit.
        backView = text(row, "〈", 0);
        backView.setVisibility(GONE);
        tabShopCar = text(row, "购物车", 0);
        tabStock = text(row, "囤货", 1);
        editView = text(row, "编辑", 0);
        // The label row is added before the address line, which makes the address the second line
        // of this vertical layout.
        addView(row);
        addressView = new TextView(context);
        addressView.setPadding(pad, pad / 2, pad, pad / 2);
        addressView.setTextSize(13);
        addressView.setSingleLine(true);
        addressView.setTextColor(Color.parseColor("#666666"));
        addView(addressView);

        backView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBackClick();
            }
        });
        tabShopCar.setOnClickListener(v -> changeMode(false));
        tabStock.setOnClickListener(v -> changeMode(true));
        // Each tap flips the state. The listener hears onEditClick when editing starts and
        // onEditDoneClick when it ends.
        editView.setOnClickListener(v -> {
            isEditing = !isEditing;
            editView.setText(isEditing ? "完成" : "编辑");
            if (listener != null) {
                if (isEditing) {
                    listener.onEditClick();
                } else {
                    listener.onEditDoneClick();
                }
            }
        });
        // Without a logged-in user the tap opens the login screen; otherwise it opens the address
        // list with startMode 1.
        addressView.setOnClickListener(v -> {
            if (XiYaYaApplicationLike.userBean == null) {
                getContext().startActivity(new Intent(getContext(), PasswordLoginActivity.class));
            } else {
                Intent intent = new Intent(getContext(), AddressListActivity.class);
                intent.putExtra("startMode", 1);
                getContext().startActivity(intent);
            }
        });
        // The cart tab starts out highlighted.
        clickTabShopCar();
    }

    /**
     * A label in the first row; weight 1 stretches it so the edit label sits at the right end.
     */
    private TextView text(LinearLayout row, String text, int weight) {
        TextView view = new TextView(getContext());
        int pad = (int) UIUtil.dp2px(getContext(), 8);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextSize(15);
        // A width of 0 together with a weight makes the label take all the row's leftover space;
        // weight 0 keeps its natural width.
        row.addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    /**
     * The order is recolour, move the pager, leave edit mode, then notify; by the time
     * onChangeMode runs, the edit label already reads "编辑".
     */
    private void changeMode(boolean isStock) {
        if (isStock) {
            clickTabStock();
        } else {
            clickTabShopCar();
        }
        // Only the cart page is in the pager; the stock mode has no page of its own.
        if (viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > (isStock ? 1 : 0)) {
            // With one page, choosing stock-up leaves the pager on page 0, because the count of 1
            // is not greater than 1.
            viewPager.setCurrentItem(isStock ? 1 : 0);
        }
        isEditing = false;
        editView.setText("编辑");
        if (listener != null) {
            listener.onChangeMode(isStock);
        }
    }

    public void clickTabShopCar() {
        tabShopCar.setTextColor(Color.parseColor("#B30D19"));
        tabStock.setTextColor(Color.parseColor("#999999"));
    }

    public void clickTabStock() {
        tabStock.setTextColor(Color.parseColor("#B30D19"));
        tabShopCar.setTextColor(Color.parseColor("#999999"));
    }

    public void bindViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void showBack(boolean show) {
        backView.setVisibility(show ? VISIBLE : GONE);
    }

    public void isShowEdit(boolean show) {
        // INVISIBLE keeps the label's space, so the tabs do not shift when edit is hidden.
        editView.setVisibility(show ? VISIBLE : INVISIBLE);
        if (!show && isEditing) {
            isEditing = false;
            editView.setText("编辑");
        }
    }

    public void setAddressStr(String text) {
        addressView.setText(text);
    }

    /**
     * Shows the address the user picked; it is also kept as the cart's delivery address.
     */
    public void setAddressBean(GetAddressBean bean) {
        // The shared field is written before the null check, so passing null also clears the
        // cart's address.
        TabShopCarFragment.nowSelctedAddressBean = bean;
        if (bean == null) {
            addressView.setText("添加收货地址");
            return;
        }
        // Empty parts are skipped, and parts are joined with no separator after the "送至：" prefix.
        StringBuilder builder = new StringBuilder("送至：");
        for (String part : new String[]{bean.getProvinceName(), bean.getCityName(), bean.getAreaName(), bean.getTwonName(), bean.getDeliveryAddress()}) {
            if (!TextUtils.isEmpty(part)) {
                builder.append(part);
            }
        }
        addressView.setText(builder.toString());
    }

    /**
     * Shows the chosen address of the list: the one marked chosen, else the default, else the
     * first.
     */
    public void setAddressBean(List<GetAddressBean> list) {
        // The list must hold at least one address, or get(0) throws. Example: for [A, B marked
        // default, C marked chosen], B replaces A, then C is chosen and ends the loop, so C is
        // shown. If no address is chosen or default, A is shown.
        GetAddressBean shown = list.get(0);
        for (GetAddressBean bean : list) {
            if (bean.getChooseFlag() == 1) {
                shown = bean;
                break;
            }
            // Only the first default address counts, because once shown is a default, later
            // defaults no longer replace it.
            if (bean.getIsDefaltAddress() == 1 && shown.getIsDefaltAddress() != 1) {
                shown = bean;
            }
        }
        setAddressBean(shown);
    }

    public void setListener(OnShopCarTopBarClick listener) {
        this.listener = listener;
    }

    public interface OnShopCarTopBarClick {
        void onBackClick();

        void onEditClick();

        void onEditDoneClick();

        void onChangeMode(boolean isStock);
    }
}
