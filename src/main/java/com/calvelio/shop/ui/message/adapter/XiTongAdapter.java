/*
 * Shows system message rows with a title, the message content and the send-time text in a list
 * backed by the base adapter's items, and reports taps by position to an optional listener.
 */
package com.calvelio.shop.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.message.bean.MessageData;
import com.calvelio.shop.view.recyclerview.BaseAdapter;

public class XiTongAdapter extends BaseAdapter<MessageData.PageBean.MsgItem> {
    private OnItemHandClickListener itemHandClickListener;
    public XiTongAdapter(Context context) {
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
        View itemView = getInflater().inflate(R.layout.item_xitong, parent, false);
        return new MsgViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        MsgViewHolder viewHolder = (MsgViewHolder) holder;
        // Set on every bind so a recycled row always shows its time.
        viewHolder.show_time.setVisibility(View.VISIBLE);
        MessageData.PageBean.MsgItem item = getItem(position);
        viewHolder.tv_msg_name.setText(item.getTitle());
        // The tv_read view here holds the message content, not a read label; no read flag is shown
        // in this list.
        viewHolder.tv_read.setText(item.getContent());
        viewHolder.show_time.setText(item.getSendTimeStr());
        // Checked at click time so the listener may be set after binding; the reported position is
        // the one captured at bind time.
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

    public interface OnItemHandClickListener {
        void itemClick(int i);
    }

    /**
     * Holds the three views bound by id at creation; the fields stay non-private so the binding
     * can assign them.
     */
    public  class MsgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_name)
        TextView tv_msg_name;
        @BindView(R.id.tv_read)
        TextView tv_read;
        @BindView(R.id.show_time)
        TextView show_time;
        public MsgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
