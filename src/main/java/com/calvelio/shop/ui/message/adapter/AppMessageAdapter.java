/*
 * Binds paged message entries into list rows showing a title, content, a formatted send time, an
 * unread marker and an icon chosen from the read flag and title keywords. A tap marks the entry
 * read locally and forwards the list and position to the inherited item listener. A long press
 * opens a delete dialog whose confirmation, like a tap on the menu view, goes to the child click
 * listener set through the setter, so that listener must be set before either can happen.
 */
package com.calvelio.shop.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.common.RecycleViewItemChlidClickListener;
import com.calvelio.shop.ui.message.bean.MessageDataBean;
import com.calvelio.shop.ui.order.dialog.DeleteOrderSimpleDialog;
import com.calvelio.shop.util.MyTimeUtils;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class AppMessageAdapter extends BaseRecyclerViewAdapter<MessageDataBean.AppMessageVOPageBean.ContentBean> {

    /**
     * Receives both the delete confirmation and the menu-view tap, each call passing the menu
     * view, the bound entry and its position.
     */
    private RecycleViewItemChlidClickListener recycleViewItemChlidClickListener;

    public AppMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, MessageDataBean.AppMessageVOPageBean.ContentBean contentBean, int position) {
        RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.iv_item_image);
        TextView nameView = (TextView) holder.getView(R.id.item_name);
        TextView infoView = (TextView) holder.getView(R.id.item_info);
        TextView timeView = (TextView) holder.getView(R.id.item_time);//时间
        View is_read_tv = holder.getView(R.id.is_read_tv);
        TextView meau_tv_2 = (TextView) holder.getView(R.id.meau_tv_2);
        View itemLayout = holder.getView(R.id.ll_item);//整个布局

        infoView.setText(contentBean.getContent());
        nameView.setText(contentBean.getTitle());


        // Only the values 1 and 0 are handled; any other value leaves the marker, icon and title
        // colour as the recycled row last showed them.
        if (contentBean.getIsRead() == 1) {//移除未读色块
            is_read_tv.setVisibility(View.GONE);
            // Title keywords pick the icon: a coupon title (优惠券) gets a fixed drawable, an order
            // title (订单) loads the entry's image URL, and anything else gets the system drawable,
            // each drawable in a read and an unread variant.
            if (contentBean.getTitle().contains("优惠券")) {
                Glide.with(context).load(R.drawable.icon_message_coupons_no_have_time_read).into(imageView);
            } else if (contentBean.getTitle().contains("订单")) {
                Glide.with(context).load(contentBean.getImgUrl()).into(imageView);
            } else {
                Glide.with(context).load(R.drawable.icon_message_system_update_read).into(imageView);
            }
            nameView.setTextColor(context.getResources().getColor(R.color.mine_f9));

        } else if (contentBean.getIsRead() == 0) {//添加未读色块
            is_read_tv.setVisibility(View.VISIBLE);
            if (contentBean.getTitle().contains("优惠券")) {
                Glide.with(context).load(R.drawable.icon_message_coupons_no_have_time).into(imageView);
            } else if (contentBean.getTitle().contains("订单")) {
                Glide.with(context).load(contentBean.getImgUrl()).into(imageView);
            } else {
                Glide.with(context).load(R.drawable.icon_message_system_update).into(imageView);
            }
            nameView.setTextColor(context.getResources().getColor(R.color.message_color_black));
        }

        // Keeps the text before the first dot, so "10:15:30.0" becomes "10:15:30"; with no dot the
        // whole string is kept, and an empty string yields "", which the check below skips,
        // leaving the previous text in place.
        String time = contentBean.getSendTime().split("\\.")[0];
        if (!TextUtils.isEmpty(time)) {
            timeView.setText(MyTimeUtils.getDateMMDD(MyTimeUtils.getTimeFormat(time)));
        }



        // Only the bean and the marker change here; the icon and title colour keep the unread look
        // until the row is bound again.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentBean.setIsRead(1);
                is_read_tv.setVisibility(View.GONE);
                // Passes the whole data list plus the position captured at bind time, so the
                // listener looks the entry up itself.
                onRvItemLister.setOnRvItem(view, dataList, position);
            }
        });

        // Returning true consumes the long press so the ordinary click listener does not also
        // fire.
        itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                DeleteOrderSimpleDialog deleteOrderSimpleDialog = new DeleteOrderSimpleDialog(context);
                deleteOrderSimpleDialog.setOnCollectDeleteListener(new DeleteOrderSimpleDialog.OnDeleteListener() {
                    @Override
                    public void onDelete() {
                        // Reuses the menu-view callback, so the listener handles a confirmed
                        // delete exactly like a direct menu tap.
                        recycleViewItemChlidClickListener.setChlidClickListener_1(meau_tv_2, contentBean, position);
                    }
                });
                deleteOrderSimpleDialog.show();
                return true;
            }
        });

        meau_tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recycleViewItemChlidClickListener.setChlidClickListener_1(meau_tv_2, contentBean, position);
            }
        });
    }

    public void setRecycleViewItemChlidClickListener(RecycleViewItemChlidClickListener recycleViewItemChlidClickListener) {
        this.recycleViewItemChlidClickListener = recycleViewItemChlidClickListener;
    }
}
