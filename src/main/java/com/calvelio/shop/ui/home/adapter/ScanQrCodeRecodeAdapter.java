/*
 * Lists QR-code scan history rows showing the scanned code, a goods name and a scan date. covert
 * fills the adapter's @BindView text views from one QrCodeBean and sets every field on each bind.
 * A row click passes the bean to the listener set through setListener; without a listener, clicks
 * are ignored.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.bean.QrCodeBean;
import com.calvelio.shop.util.TimeUtil;
import com.calvelio.shop.view.recyclerview.BViewHolder;
import com.calvelio.shop.view.recyclerview.BaseRecycAdapter;

import java.util.List;

/*二维码扫描*/
public class ScanQrCodeRecodeAdapter extends BaseRecycAdapter<QrCodeBean> {


    @BindView(R.id.tv_qr_code)
    TextView tvQrCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    /**
     * Checked at click time, so it may be registered after binding.
     */
    private OnItemClickListener listener;

    public ScanQrCodeRecodeAdapter(Context mContext, List<QrCodeBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected void covert(BViewHolder holder, QrCodeBean data, int position) {
        // Empty values clear the old text on a recycled row.
        if (!TextUtils.isEmpty(data.getQrCode())) {
            tvQrCode.setText(data.getQrCode());
        } else {
            tvQrCode.setText("");
        }
        if (!TextUtils.isEmpty(data.getGoodsName())) {
            tvGoodsName.setText(data.getGoodsName());
        } else {
            tvGoodsName.setText("");
        }
        // A timestamp of 0 counts as unset and clears the date text.
        if (data.getTimeStamp() != 0){
            tvTime.setText(TimeUtil.formatTimeYYMMDD(data.getTimeStamp()));
        } else {
            tvTime.setText("");
        }

        // Each bind creates a listener bound to this row's bean, replacing the one from the view's
        // earlier use.
        holder.getView().setOnClickListener(v -> {
            if (listener !=null){
                listener.onItemClick(data);
            }
        });
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_scan_qrcode_recode;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(QrCodeBean bean);
    }
}
