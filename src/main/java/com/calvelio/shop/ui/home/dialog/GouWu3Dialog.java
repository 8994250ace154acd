/*
 * Shows a bottom-styled purchase dialog for a ContentBean: it lists the bean's goodsInfoList,
 * preselects the first entry, and collects a spec choice and a quantity. onCreate sets the layout,
 * then initView fills the header and wires the list and the buttons. The selection lives in each
 * entry's sele flag and in goodsInfoId, and the count lives in num. The confirm button passes both
 * to ConfirmListener and dismisses the dialog.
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
import com.calvelio.shop.ui.home.adapter.GouWu3Adapter;
import com.calvelio.shop.ui.mine.Bean.ContentBean;
import com.calvelio.shop.ui.mine.Bean.GoodsInfoList;
import com.calvelio.shop.ui.mine.Bean.GoodsInfosBean;
import com.calvelio.shop.util.AndroidUtil;
import com.calvelio.shop.util.GlideEngine;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * initView reads element 0 of dataList.getGoodsInfoList(), so the list must not be empty when the
 * dialog is shown.
 */
public class GouWu3Dialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ConfirmListener listener;
    /**
     * Id of the selected entry. It is first set to entry 0's id, each row tap updates it, and
     * confirm reports it.
     */
    private String goodsInfoId;
    ContentBean dataList;
    private String goodsImg;

    private String textname;
    /**
     * Quantity. It starts at 1, is floored at 1 by minus, and is unbounded upward.
     */
    int num = 1;
    private RoundedImageView iv_image;
    TextView tv_num;

    /**
     * The context must be an Activity, because initView casts it to one to read the screen size.
     */
    public GouWu3Dialog(Context context, ContentBean dataList, String textname, ConfirmListener listener) {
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
        // This layout has to be in place before initView, which looks up every view in it.
        setContentView(R.layout.dialog_gouwu);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {

        LinearLayout ll_parent = findViewById(R.id.ll_parent);
        // The divide by 4 and multiply by 4 cancel out (720 becomes 180, then 720), so the panel
        // keeps the full measured size for argument 1.
        int width = (int) (AndroidUtil.getScreenSize((Activity) mContext, 1) / 4f * 4f);

        ViewGroup.LayoutParams parentParams = ll_parent.getLayoutParams();
        parentParams.width = width;

        ll_parent.setLayoutParams(parentParams);

        iv_image = findViewById(R.id.iv_image);
        GlideEngine.createGlideEngine().loadImage(mContext, dataList.getGoodsImg(), iv_image);
        TextView tv_price = findViewById(R.id.tv_price);

        TextView tv_miaoxu = findViewById(R.id.tv_miaoxu);
        // The description opens with the goods name; a row tap replaces it with that entry's spec
        // name.
        tv_miaoxu.setText(dataList.getGoodsName());
        TextView tv_huodong = findViewById(R.id.tv_huodong);
        // Entry 0's marketing type picks the price. "0" and "1" use getTheirPrice, and "2",
        // unknown values and null use getMarketPrice. For example, type "2" with market price 20
        // shows ￥20. Later taps do not change it.
        if (dataList.getGoodsInfoList().get(0).getMarketingType() != null) {
            if (dataList.getGoodsInfoList().get(0).getMarketingType().equals("0")) {
                tv_price.setText("￥" + dataList.getGoodsInfoList().get(0).getTheirPrice());
            } else if (dataList.getGoodsInfoList().get(0).getMarketingType().equals("1")) {
                tv_price.setText("￥" + dataList.getGoodsInfoList().get(0).getTheirPrice());
            } else if (dataList.getGoodsInfoList().get(0).getMarketingType().equals("2")) {
                tv_price.setText("￥" + dataList.getGoodsInfoList().get(0).getMarketPrice());
            } else {
                tv_price.setText("￥" + dataList.getGoodsInfoList().get(0).getMarketPrice());
            }
        } else {
            tv_price.setText("￥" + dataList.getGoodsInfoList().get(0).getMarketPrice());
        }

        // The activity label stays only when entry 0 has a marketing type; with none it is set to
        // GONE.
        if (dataList.getGoodsInfoList().get(0).getMarketingType() != null) {
            tv_huodong.setText(dataList.getGoodsInfoList().get(0).getMarketingDesc() + "");
        } else {
            tv_huodong.setVisibility(View.GONE);
        }


        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        GouWu3Adapter adapter = new GouWu3Adapter(mContext);
        recyclerView.setAdapter(adapter);
        // The adapter receives the bean's list, so its rows are the same entries whose sele flags
        // are changed below.
        adapter.addData(dataList.getGoodsInfoList());
        findViewById(R.id.tv_jian).setOnClickListener(this);
        findViewById(R.id.tv_jia).setOnClickListener(this);
        TextView tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
        tv_num = findViewById(R.id.tv_num);
        // Preselects entry 0 and stores its id, so confirming straight away orders that entry.
        dataList.getGoodsInfoList().get(0).setSele(true);
        goodsInfoId = dataList.getGoodsInfoList().get(0).getGoodsInfoId();
        tv_ok.setText(textname + "");
        // A row tap resets sele on every entry, marks the tapped one, stores its id and shows its
        // name. notifyDataSetChanged then redraws all rows.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                GoodsInfosBean item = (GoodsInfosBean) adapter.getData().get(position);
                for (int i = 0; i < dataList.getGoodsInfoList().size(); i++) {
                    dataList.getGoodsInfoList().get(i).setSele(false);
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
                // Minus stops at 1, but the label is refreshed either way.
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
                // The listener gets the selected id and num as text, for example "2", before the
                // dialog closes.
                listener.onClick(goodsInfoId, num + "");
                dismiss();
                break;
        }
    }

    /**
     * Confirm callback carrying the chosen entry id and the quantity string.
     */
    public interface ConfirmListener {
        void onClick(String result, String num);
    }
}
