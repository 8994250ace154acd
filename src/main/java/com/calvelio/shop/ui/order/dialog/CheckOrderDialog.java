/*
 * Builds the popup's content in code when XPopup calls onCreate, using fields the caller fills
 * through the setters beforehand. setType picks the branch, setPickData and setTime feed the
 * pick-up lines, and the setData overloads set or clear the delivery note picture. The fields are
 * read only while building, so setters called after creation don't change what is shown.
 */
package com.calvelio.shop.ui.order.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.ui.order.Bean.OrderDetailBean;
import com.calvelio.shop.ui.order.Bean.UserOrderDataBean;
import com.calvelio.shop.util.UIUtil;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Delivery information of an order: for self pick-up (way 6) the pick-up point and time, else the
 * picture of the delivery note when there is one.
 */
public class CheckOrderDialog extends CenterPopupView {

    private int type;
    private String time;
    private String address;
    private String note;
    private String notePicture;

    public CheckOrderDialog(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The pick-up time of a self pick-up order. */
    public void setTime(String time) {
        this.time = time;
    }

    public void setData(OrderDetailBean.TradeDeliversBean.LogisticsBean logistics) {
        // encloses may hold several picture URLs joined by commas, and onCreate shows only the
        // first.
        this.notePicture = logistics.getEncloses();
    }

    /** The small delivery of the order list carries no more than its presence. */
    public void setData(UserOrderDataBean.ContentBean.LogistiInfo logistics) {
        // Clearing the picture means a dialog that isn't for pick-up shows the no-document text,
        // even if an earlier setData gave a picture.
        this.notePicture = null;
    }

    public void setPickData(String address, String note) {
        this.address = address;
        this.note = note;
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        int pad = (int) UIUtil.dp2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        // Only type 6 takes the pick-up branch, and every other value goes to the delivery note
        // branch.
        boolean pickUp = type == 6;
        line(root, pickUp ? "自提信息" : "物流信息", 16);
        if (pickUp) {
            line(root, "自提地址：" + (address == null ? "" : address), 14);
            // A non-empty note wins over the time: a note of "" with a time of "10:00" shows
            // 10:00.
            String pickTime = !TextUtils.isEmpty(note) ? note : time;
            line(root, "自提时间：" + (pickTime == null ? "" : pickTime), 14);
        } else if (!TextUtils.isEmpty(notePicture)) {
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            // For "a.jpg,b.jpg" only a.jpg is loaded.
            Glide.with(context).load(notePicture.split(",")[0]).into(image);
            root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) UIUtil.dp2px(context, 240)));
        } else {
            line(root, "商家已发货，暂无物流单据", 14);
        }
        // line returns its view, so the close button reuses the same text setup and is then
        // restyled.
        TextView ok = line(root, "知道了", 15);
        ok.setGravity(Gravity.CENTER);
        ok.setTextColor(Color.parseColor("#B30D19"));
        ok.setOnClickListener(v -> dismiss());
        // The content is fixed at 300dp wide and is as tall as its lines.
        addView(root, new LayoutParams((int) UIUtil.dp2px(context, 300), LayoutParams.WRAP_CONTENT));
    }

    private TextView line(LinearLayout root, String text, int size) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.parseColor("#333333"));
        view.setPadding(0, 8, 0, 8);
        root.addView(view);
        return view;
    }
}
