/*
 * Lists image-scan history entries, each with a rounded thumbnail from its local path and a
 * detection date. The row views are held in @BindView fields on the adapter, and covert fills them
 * from one ImgDetectBean. Every branch writes both the image and the time text, so a recycled row
 * keeps nothing from its earlier entry. A row click passes its bean to the listener registered
 * through setListener.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.bean.ImgDetectBean;
import com.calvelio.shop.util.GlideEngine;
import com.calvelio.shop.util.TimeUtil;
import com.calvelio.shop.view.recyclerview.BViewHolder;
import com.calvelio.shop.view.recyclerview.BaseRecycAdapter;

import java.util.List;

/*扫图历史记录*/
public class ScanPicRecodeAdapter extends BaseRecycAdapter<ImgDetectBean> {

    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Read when a click happens, so it can be set after the rows are bound.
     */
    private OnItemClickListener listener;


    public ScanPicRecodeAdapter(Context mContext, List<ImgDetectBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected void covert(BViewHolder holder, ImgDetectBean data, int position) {
        // An empty local path skips loading and shows the placeholder image.
        if (!TextUtils.isEmpty(data.getImgLocalPath())) {
            // Loads the local file with a corner radius of 16, using touxiangmorentu as the
            // placeholder.
            GlideEngine.createGlideEngine().loadImageByRaidus(mContext, data.getImgLocalPath(),
                    R.drawable.touxiangmorentu, imgPic,16);
        } else {
            // Clearing cancels any Glide load still pending for this view, so an earlier row's
            // image cannot arrive after the placeholder is set.
            Glide.with(mContext).clear(imgPic);
            imgPic.setImageResource(R.drawable.touxiangmorentu);
        }
        // A time of 0 is treated as unset and shows no time.
        if (data.getImgDetectTime() != 0) {
            tvTime.setText(TimeUtil.formatTimeYYMMDD(data.getImgDetectTime()));
        } else {
            tvTime.setText("");
        }

        // A new listener is created on each bind and captures this row's data, so a recycled view
        // reports the entry it currently shows.
        holder.getView().setOnClickListener(v -> {

            if (listener!=null){
                listener.onItemClick(data);
            }
        });
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_scan_pic_recode;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ImgDetectBean bean);
    }
}
