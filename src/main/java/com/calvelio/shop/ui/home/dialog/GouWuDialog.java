/*
 * Shows a bottom-styled purchase dialog built from an image URL and a spec list passed in
 * directly: it shows the image, lists the specs, and preselects the first. initView fills the
 * header from the first spec and wires the list and the minus, plus, close and confirm buttons.
 * Tapping a row moves the selection and refreshes the name, price and activity label for that
 * spec. Confirm passes the selected spec id and the count in num to ConfirmListener, then
 * dismisses.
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
import com.calvelio.shop.ui.home.adapter.GouWuAdapter;
import com.calvelio.shop.ui.mine.Bean.GoodsInfoList;
import com.calvelio.shop.util.AndroidUtil;
import com.calvelio.shop.util.GlideEngine;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * The dialog's state is goodsInfoId for the chosen spec and num for the count; both are read only
 * when confirm is pressed.
 */
public class GouWuDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ConfirmListener listener;
    private String goodsInfoId;
    /**
     * Spec rows shown in the list; the same objects carry the sele flags that mark the choice.
     */
    List<GoodsInfoList> goodsInfoList;
    private String goodsImg;

    private String textname;
    /**
     * Count, starting at 1; minus stops at 1 and plus is unbounded.
     */
    int num = 1;
    private RoundedImageView iv_image;
    TextView tv_num;

    /**
     * The caller passes the image URL separately from the specs. The context must be an Activity,
     * because initView casts it.
     */
    public GouWuDialog(Context context, String goodsImg, List<GoodsInfoList> goodsInfoList, String textname, ConfirmListener listener) {
        super(context, R.style.bottomdialog);
        this.listener = listener;
        this.goodsInfoList = goodsInfoList;
        this.goodsImg = goodsImg;
        this.textname = textname;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView finds its views in this layout, so the layout must be set first.
        setContentView(R.layout.dialog_gouwu);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {

        LinearLayout ll_parent = findViewById(R.id.ll_parent);
        // Dividing then multiplying by 4 returns the measured value unchanged (1080 becomes 270,
        // then 1080), so the panel gets the full size for argument 1.
        int width = (int) (AndroidUtil.getScreenSize((Activity) mContext, 1) / 4f * 4f);

        ViewGroup.LayoutParams parentParams = ll_parent.getLayoutParams();
        parentParams.width = width;

        ll_parent.setLayoutParams(parentParams);

        iv_image = findViewById(R.id.iv_image);
        GlideEngine.createGlideEngine().loadImage(mContext, goodsImg, iv_image);
        TextView tv_price = findViewById(R.id.tv_price);
        TextView tv_huodong = findViewById(R.id.tv_huodong);
        // The first spec is flagged before the list is bound, so its row shows as selected from
        // the first draw.
        goodsInfoList.get(0).setSele(true);
        // The price opens with the first spec: types "0" and "1" show the spec's own price,
        // everything else the market price; an empty list throws here.
        if (goodsInfoList.get(0).getMarketingType() != null) {
            if (goodsInfoList.get(0).getMarketingType().equals("0")) {
                tv_price.setText("￥" + goodsInfoList.get(0).getTheirPrice());
            } else if (goodsInfoList.get(0).getMarketingType().equals("1")) {
                tv_price.setText("￥" + goodsInfoList.get(0).getTheirPrice());
            } else if (goodsInfoList.get(0).getMarketingType().equals("2")) {
                tv_price.setText("￥" + goodsInfoList.get(0).getMarketPrice());
            } else {
                tv_price.setText("￥" + goodsInfoList.get(0).getMarketPrice());
            }
        } else {
            tv_price.setText("￥" + goodsInfoList.get(0).getMarketPrice());
        }

        // The activity label is visible only when the first spec carries a marketing type.
        if (goodsInfoList.get(0).getMarketingType() != null) {
            tv_huodong.setText(goodsInfoList.get(0).getMarketingDesc() + "");
        } else {
            tv_huodong.setVisibility(View.GONE);
        }


        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        GouWuAdapter adapter = new GouWuAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.addData(goodsInfoList);
        findViewById(R.id.tv_jian).setOnClickListener(this);
        findViewById(R.id.tv_jia).setOnClickListener(this);
        // Unlike the confirm path, close only dismisses and never calls the listener.
        findViewById(R.id.iv_close).setOnClickListener(this);
        TextView tv_ok = findViewById(R.id.tv_ok);
        TextView tv_miaoxu = findViewById(R.id.tv_miaoxu);
        tv_miaoxu.setText(goodsInfoList.get(0).getGoodsInfoName());
        tv_ok.setOnClickListener(this);
        tv_num = findViewById(R.id.tv_num);
        // Preselects the first spec's id, so confirming without a tap orders it.
        goodsInfoId = goodsInfoList.get(0).getGoodsInfoId();
        tv_ok.setText(textname + "");
        // A tap clears every flag, marks the tapped spec and stores its id, then redraws all rows
        // and rewrites the name, price and label for that spec.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                GoodsInfoList item = (GoodsInfoList) adapter.getData().get(position);
                for (int i = 0; i < goodsInfoList.size(); i++) {
                    goodsInfoList.get(i).setSele(false);
                }
                item.setSele(true);
                goodsInfoId = item.getGoodsInfoId();
                adapter.notifyDataSetChanged();
                tv_miaoxu.setText(item.getGoodsInfoName());
                // Writing the constant first makes a null type fall through to the market price
                // instead of throwing. For example, type "0" with their price 5 shows ￥5, and null
                // shows the market price.
                if ("0".equals(item.getMarketingType()) || "1".equals(item.getMarketingType())) {
                    tv_price.setText("￥" + item.getTheirPrice());
                } else {
                    tv_price.setText("￥" + item.getMarketPrice());
                }
                // The label is set VISIBLE again because an earlier tap may have hidden it.
                if (item.getMarketingType() != null) {
                    tv_huodong.setVisibility(View.VISIBLE);
                    tv_huodong.setText("" + item.getMarketingDesc());
                } else {
                    tv_huodong.setVisibility(View.GONE);
                }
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
                // The guard keeps the count at 1 or more; the label is rewritten even when nothing
                // changed.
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
                // Reports the selected spec id and num as a string ("4" for 4), then closes.
                listener.onClick(goodsInfoId, num + "");
                dismiss();
                break;
        }
    }

    /**
     * Confirm callback: the selected spec id and the quantity as text.
     */
    public interface ConfirmListener {
        void onClick(String result, String num);
    }
}
