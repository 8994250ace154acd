/*
 * Shows a recommended product's options in a list and lets the user pick one option and a
 * quantity. The first option is preselected, so the product's options list must hold at least one
 * entry; the image, name, price and promotion text follow the current pick. Tapping a row moves
 * the selection and updates those texts, the plus and minus buttons change the count with a floor
 * of 1, and confirming passes the chosen option id and the count as a string to the listener
 * before closing.
 */
package com.calvelio.shop.ui.home.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.adapter.GouWu1Adapter;
import com.calvelio.shop.ui.mine.Bean.GoodsInfosBean;
import com.calvelio.shop.ui.mine.Bean.RecommendBean;
import com.calvelio.shop.util.AndroidUtil;
import com.calvelio.shop.util.GlideEngine;
import com.makeramen.roundedimageview.RoundedImageView;

public class GouWu1Dialog extends Dialog implements View.OnClickListener {
    private RoundedImageView iv_image;
    private Context mContext;
    private String textname;
    RecommendBean recommendBean;
    private ConfirmListener listener;

    public GouWu1Dialog(Context mContext, RecommendBean recommendBean, String name, ConfirmListener listener) {
        // The bottomdialog style supplies the window look.
        super(mContext, R.style.bottomdialog);
        this.listener = listener;
        this.goodsImg = goodsImg;
        textname = name;
        this.mContext = mContext;
        this.recommendBean = recommendBean;
    }

    private String goodsImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gouwu);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private String goodsInfoId;

    private void initView() {
        LinearLayout ll_parent = (LinearLayout) findViewById(R.id.ll_parent);
        // mContext must be an Activity, since it is cast for the screen size lookup.
        int screenhight = AndroidUtil.getScreenSize((Activity) mContext, 1);

        // Dividing by 4 and multiplying by 4 returns the same value, so a size of 1080 gives
        // (int)1080.0 = 1080 as the parent width.
        int screenHight = (int) (screenhight / 4f * 4);
        ViewGroup.LayoutParams lp = ll_parent.getLayoutParams();
        lp.width = screenHight;
        ll_parent.setLayoutParams(lp);
        iv_image = (RoundedImageView) findViewById(R.id.iv_image);
        GlideEngine.createGlideEngine().loadImage(mContext, recommendBean.getGoodsImg(), iv_image);
        TextView price_tv = (TextView) findViewById(R.id.tv_price);
        TextView tv_miaoxu = (TextView) findViewById(R.id.tv_miaoxu);
        // get(0) throws if the options list is empty.
        tv_miaoxu.setText(recommendBean.getGoodsInfos().get(0).getGoodsInfoName());
        TextView tv_huodong = (TextView) findViewById(R.id.tv_huodong);
        // Promotion types "0" and "1" show the option's own price; "2", any other value and a
        // missing type show the market price.
        if (recommendBean.getGoodsInfos().get(0).getMarketingType() != null) {
            if (recommendBean.getGoodsInfos().get(0).getMarketingType().equals("0")) {
                price_tv.setText("￥" + recommendBean.getGoodsInfos().get(0).getTheirPrice());
            } else if (recommendBean.getGoodsInfos().get(0).getMarketingType().equals("1")) {
                price_tv.setText("￥" + recommendBean.getGoodsInfos().get(0).getTheirPrice());
            } else if (recommendBean.getGoodsInfos().get(0).getMarketingType().equals("2")) {
                price_tv.setText("￥" + recommendBean.getGoodsInfos().get(0).getMarketPrice());
            } else {
                price_tv.setText("￥" + recommendBean.getGoodsInfos().get(0).getMarketPrice());
            }
        } else {
            price_tv.setText("￥" + recommendBean.getGoodsInfos().get(0).getMarketPrice());
        }

        // The promotion line is shown only when the first option has a promotion type.
        if (recommendBean.getGoodsInfos().get(0).getMarketingType() != null) {
            tv_huodong.setText("" + recommendBean.getGoodsInfos().get(0).getMarketingDesc());
        } else {
            tv_huodong.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        GouWu1Adapter adapter = new GouWu1Adapter(mContext);
        recyclerView.setAdapter(adapter);
        // The adapter receives the same option objects as recommendBean, so selection flags set
        // through either are the ones it draws.
        adapter.addData(recommendBean.getGoodsInfos());
        TextView tv_jian = (TextView) findViewById(R.id.tv_jian);
        tv_jian.setOnClickListener(this);
        TextView tv_jia = (TextView) findViewById(R.id.tv_jia);
        tv_jia.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        TextView tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);

        tv_num = (TextView) findViewById(R.id.tv_num);

        // Preselecting the first option and storing its id means confirming without tapping a row
        // sends that first option.
        recommendBean.getGoodsInfos().get(0).setSele(true);
        goodsInfoId = recommendBean.getGoodsInfos().get(0).getGoodsInfoId();
        tv_ok.setText("" + textname);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                GoodsInfosBean bean = (GoodsInfosBean) adapter.getData().get(position);
                // Clearing every flag before setting the tapped one keeps exactly one option
                // selected.
                for (int i = 0; i < recommendBean.getGoodsInfos().size(); i++) {
                    recommendBean.getGoodsInfos().get(i).setSele(false);
                }
                bean.setSele(true);
                goodsInfoId = bean.getGoodsInfoId();
                adapter.notifyDataSetChanged();
                tv_miaoxu.setText(bean.getGoodsInfoName());
                // The literal is compared first, so a null promotion type falls through to the
                // market price without throwing.
                if ("0".equals(bean.getMarketingType()) || "1".equals(bean.getMarketingType())) {
                    price_tv.setText("￥" + bean.getTheirPrice());
                } else {
                    price_tv.setText("￥" + bean.getMarketPrice());
                }
                if (bean.getMarketingType() != null) {
                    // Made visible again, since an earlier pick without a promotion may have
                    // hidden it.
                    tv_huodong.setVisibility(View.VISIBLE);
                    tv_huodong.setText("" + bean.getMarketingDesc());
                } else {
                    tv_huodong.setVisibility(View.GONE);
                }
            }
        });
    }

    TextView tv_num;
    /**
     * The count starts at 1 and has no upper limit here.
     */
    int num = 1;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_jia:
                num++;
                tv_num.setText("" + num);
                break;
            case R.id.tv_jian:
                // The count never drops below 1.
                if (num > 1) {
                    num--;
                }
                tv_num.setText("" + num);
                break;
            case R.id.tv_ok:
                // The listener must be non-null; a count of 3 is passed as "3".
                listener.onClick(goodsInfoId, "" + num);
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface ConfirmListener {
        void onClick(String goodsInfoId, String number);
    }
}
