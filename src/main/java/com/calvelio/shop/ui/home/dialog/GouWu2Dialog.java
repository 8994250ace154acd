/*
 * Shows a bottom-styled purchase dialog for one goods bean: it lists the bean's specs, preselects
 * the first, and lets the user pick a spec and a quantity. onCreate inflates the layout, then
 * initView fills the header from the first spec and wires the list and the buttons. The chosen
 * spec lives in the specs' sele flags and in goodsInfoId, and the count lives in num. The confirm
 * button hands both to ConfirmListener and closes the dialog.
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
import com.calvelio.shop.ui.home.adapter.GouWu2Adapter;
import com.calvelio.shop.ui.mine.Bean.GoodsInfosBean;
import com.calvelio.shop.ui.mine.Bean.GoodsLlistBean;
import com.calvelio.shop.util.AndroidUtil;
import com.calvelio.shop.util.GlideEngine;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * initView calls get(0) on dataList.getGoodsInfos() many times, so that list must hold at least
 * one spec before the dialog is shown.
 */
public class GouWu2Dialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ConfirmListener listener;
    /**
     * Id of the selected spec. It starts as the first spec's id, each row tap replaces it, and
     * confirm sends it to the listener.
     */
    private String goodsInfoId;
    GoodsLlistBean.ContentBean dataList;
    private String goodsImg;

    private String textname;
    /**
     * Quantity chosen by the user. It starts at 1, minus never takes it below 1, and plus has no
     * upper bound.
     */
    int num = 1;
    private RoundedImageView iv_image;
    TextView tv_num;

    /**
     * initView casts this context to Activity to measure the screen, so a non-Activity context
     * throws ClassCastException when the dialog is created.
     */
    public GouWu2Dialog(Context context, GoodsLlistBean.ContentBean dataList, String textname, ConfirmListener listener) {
        super(context, R.style.bottomdialog);
        this.listener = listener;
        this.goodsImg = goodsImg;
        this.textname = textname;
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView looks up its views in this layout, so the layout has to be set before initView
        // runs.
        setContentView(R.layout.dialog_gouwu);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {

        LinearLayout ll_parent = findViewById(R.id.ll_parent);
        // Dividing by 4 and multiplying by 4 gives back the measured value (1080 becomes 270, then
        // 1080), so the panel takes the full size returned for argument 1.
        int width = (int) (AndroidUtil.getScreenSize((Activity) mContext, 1) / 4f * 4f);

        ViewGroup.LayoutParams parentParams = ll_parent.getLayoutParams();
        parentParams.width = width;

        ll_parent.setLayoutParams(parentParams);

        iv_image = findViewById(R.id.iv_image);
        // The image comes from the goods bean, not from a spec, so it stays the same when another
        // spec is picked.
        GlideEngine.createGlideEngine().loadImage(mContext, dataList.getGoodsImg(), iv_image);
        TextView tv_price = findViewById(R.id.tv_price);

        TextView tv_miaoxu = findViewById(R.id.tv_miaoxu);
        tv_miaoxu.setText(dataList.getGoodsInfos().get(0).getGoodsInfoName());
        TextView tv_huodong = findViewById(R.id.tv_huodong);
        // The price follows the first spec's marketing type. "0" or "1" shows getTheirPrice, while
        // "2", any other value or null shows getMarketPrice. For example, type "1" with their
        // price 9.9 shows ￥9.9. Row taps leave this text as it is.
        if (dataList.getGoodsInfos().get(0).getMarketingType() != null) {
            if (dataList.getGoodsInfos().get(0).getMarketingType().equals("0")) {
                tv_price.setText("￥" + dataList.getGoodsInfos().get(0).getTheirPrice());
            } else if (dataList.getGoodsInfos().get(0).getMarketingType().equals("1")) {
                tv_price.setText("￥" + dataList.getGoodsInfos().get(0).getTheirPrice());
            } else if (dataList.getGoodsInfos().get(0).getMarketingType().equals("2")) {
                tv_price.setText("￥" + dataList.getGoodsInfos().get(0).getMarketPrice());
            } else {
                tv_price.setText("￥" + dataList.getGoodsInfos().get(0).getMarketPrice());
            }
        } else {
            tv_price.setText("￥" + dataList.getGoodsInfos().get(0).getMarketPrice());
        }

        // The activity label is shown only when the first spec has a marketing type; otherwise
        // GONE removes it from the layout.
        if (dataList.getGoodsInfos().get(0).getMarketingType() != null) {
            tv_huodong.setText(dataList.getGoodsInfos().get(0).getMarketingDesc() + "");
        } else {
            tv_huodong.setVisibility(View.GONE);
        }


        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        GouWu2Adapter adapter = new GouWu2Adapter(mContext);
        recyclerView.setAdapter(adapter);
        // The rows are the bean's own spec objects, so the sele flags set below and in the click
        // handler are the ones the adapter reads.
        adapter.addData(dataList.getGoodsInfos());
        findViewById(R.id.tv_jian).setOnClickListener(this);
        findViewById(R.id.tv_jia).setOnClickListener(this);
        TextView tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
        tv_num = findViewById(R.id.tv_num);
        // Marks the first spec as chosen and records its id, so confirming without a tap orders
        // the first spec.
        dataList.getGoodsInfos().get(0).setSele(true);
        goodsInfoId = dataList.getGoodsInfos().get(0).getGoodsInfoId();
        tv_ok.setText(textname + "");

        // A tap clears the flag on every spec, sets it on the tapped one, and makes its id and
        // name current. notifyDataSetChanged then rebinds every row.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                GoodsInfosBean item = (GoodsInfosBean) adapter.getData().get(position);
                for (int i = 0; i < dataList.getGoodsInfos().size(); i++) {
                    dataList.getGoodsInfos().get(i).setSele(false);
                }
                item.setSele(true);
                goodsInfoId = item.getGoodsInfoId();
                adapter.notifyDataSetChanged();
                tv_miaoxu.setText(item.getGoodsInfoName());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_jian:
                // The guard keeps the count at 1 or more; pressing minus at 1 still rewrites the
                // label with 1.
                if (num > 1) {
                    num--;
                }
                tv_num.setText(num + "");
                break;
            case R.id.tv_jia:
                num++;
                tv_num.setText(num + "");
                break;
            case R.id.tv_ok:
                // Sends the selected spec id and the count as a decimal string (num 3 becomes
                // "3"), then closes the dialog.
                listener.onClick(goodsInfoId, num + "");
                dismiss();
                break;
        }
    }

    /**
     * Confirm callback: result is the selected spec id and num is the quantity as text.
     */
    public interface ConfirmListener {
        void onClick(String result, String num);
    }
}
