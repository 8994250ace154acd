/*
 * Shows message rows, each with a store name, send-time text, an optional image and a read label,
 * in a list backed by the base adapter's items. Taps report only the position to an optional
 * listener, which must look the item up itself.
 */
package com.calvelio.shop.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.message.bean.MessageData;
import com.calvelio.shop.view.recyclerview.BaseAdapter;

public class MessageListAdapter extends BaseAdapter<MessageData.PageBean.MsgItem> {

    private OnItemHandClickListener itemHandClickListener;

    public MessageListAdapter(Context context) {
        super(context);
    }

    /**
     * Delegates unchanged to the base adapter's count.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_message_data, parent, false);
        return new MsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final MsgViewHolder viewHolder = (MsgViewHolder) holder;

        // Reset on every bind because holders are recycled: the count badge is always hidden and
        // the time always shown.
        viewHolder.tv_message_count.setVisibility(View.GONE);
        viewHolder.show_time.setVisibility(View.VISIBLE);
        MessageData.PageBean.MsgItem item = getItem(position);
        // With an empty image URL no load starts and the icon from a previous bind is cleared.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            Glide.with(mContext).load(item.getImgUrl()).into(viewHolder.message_icon);
        } else {
            Glide.with(mContext).clear(viewHolder.message_icon);
        }
        viewHolder.tv_msg_name.setText(item.getStoreName());
        viewHolder.show_time.setText(item.getSendTimeStr());
        // A null flag or any value other than 0 counts as read, so only an explicit 0 shows the
        // red unread label; otherwise the grey read label is shown.
        if (item.getIsRead() != null && item.getIsRead() == 0) {
            viewHolder.tv_read.setText("未读");
            viewHolder.tv_read.setTextColor(mContext.getResources().getColor(R.color.color_FB0D1A));
        } else {
            viewHolder.tv_read.setText("已读");
            viewHolder.tv_read.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
        // The listener is checked at click time, so it may be set after binding; the position is
        // the one captured when this row was bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemHandClickListener != null) {
                    itemHandClickListener.itemClick(position);
                }
            }
        });
    }

    public void setItemHandClickListener(OnItemHandClickListener itemHandClickListener) {
        this.itemHandClickListener = itemHandClickListener;
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface OnItemHandClickListener {
        void itemClick(int i);
    }

    /**
     * Holds the five views looked up by id when the holder is created; the annotated fields stay
     * non-private so the binding can assign them.
     */
    public class MsgViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_msg_name)
        TextView tv_msg_name;

        @BindView(R.id.tv_read)
        TextView tv_read;

        @BindView(R.id.show_time)
        TextView show_time;

        @BindView(R.id.message_icon)
        ImageView message_icon;

        @BindView(R.id.tv_message_count)
        TextView tv_message_count;


        public MsgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
