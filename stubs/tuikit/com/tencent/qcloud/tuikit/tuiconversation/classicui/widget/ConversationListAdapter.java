/*
 * Stand-in for the app-modified Tencent TUIKit conversation kit (not served): the conversation
 * rows (name with unread count, last message), after an optional head row with the service and
 * preferential entries. A long press marks its row pressed (isClick/getCurrentPosition) until
 * setClick(false).
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.model.CostomerMessageDto;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEAD = 1;
    private static final int TYPE_ITEM = 0;

    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private boolean showHeadView;
    private CostomerMessageDto headMessage;
    private OnHeadviewClickListener headviewClickListener;
    private OnConversationAdapterListener adapterListener;
    private boolean isClick;
    private int currentPosition = -1;

    public interface OnHeadviewClickListener {
        void onClickService();

        void onClickPreferential();
    }

    public void setOnHeadviewClickListener(OnHeadviewClickListener listener) {
        this.headviewClickListener = listener;
    }

    public void setOnConversationAdapterListener(OnConversationAdapterListener listener) {
        this.adapterListener = listener;
    }

    public void setShowHeadView(boolean showHeadView) {
        this.showHeadView = showHeadView;
    }

    public void setHeadMessageData(CostomerMessageDto dto) {
        this.headMessage = dto;
        if (showHeadView) {
            notifyItemChanged(0);
        }
    }

    public void setDataSource(List<ConversationInfo> data) {
        dataSource.clear();
        dataSource.addAll(data);
        notifyDataSetChanged();
    }

    /** Reports changed conversations to the list listener. */
    public void conversationChanged(List<ConversationInfo> changed) {
        if (adapterListener != null) {
            adapterListener.onConversationChanged(changed);
        }
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public int getItemCount() {
        return dataSource.size() + (showHeadView ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return showHeadView && position == 0 ? TYPE_HEAD : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is built in code as just two plain text lines, without the avatar, time and
        // other views that TUIKit's own conversation rows show.
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 2; i++) {
            TextView text = new TextView(parent.getContext());
            text.setPadding(pad, pad / 2, pad, pad / 2);
            row.addView(text);
        }
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        TextView first = (TextView) row.getChildAt(0);
        TextView second = (TextView) row.getChildAt(1);
        if (getItemViewType(position) == TYPE_HEAD) {
            first.setText(line("客服消息", headMessage == null ? null : headMessage.getServiceMessage()));
            second.setText(line("优惠信息", headMessage == null ? null : headMessage.getPreferentialMessage()));
            first.setOnClickListener(v -> {
                if (headviewClickListener != null) {
                    headviewClickListener.onClickService();
                }
            });
            second.setOnClickListener(v -> {
                if (headviewClickListener != null) {
                    headviewClickListener.onClickPreferential();
                }
            });
            return;
        }
        ConversationInfo info = dataSource.get(position - (showHeadView ? 1 : 0));
        int unread = info.getUnRead();
        first.setText(info.getShowName() + (unread > 0 ? " (" + unread + ")" : info.isMarkUnread() ? " •" : ""));
        second.setText(info.getLastMessage());
        row.setBackgroundColor(isClick && currentPosition == position ? 0xffe0e0e0 : Color.TRANSPARENT);
        row.setOnClickListener(v -> {
            if (adapterListener != null) {
                adapterListener.onItemClick(v, holder.getBindingAdapterPosition(), info);
            }
        });
        row.setOnLongClickListener(v -> {
            isClick = true;
            currentPosition = holder.getBindingAdapterPosition();
            notifyItemChanged(currentPosition);
            if (adapterListener != null) {
                adapterListener.OnItemLongClick(v, info);
            }
            return true;
        });
    }

    private static String line(String title, String message) {
        return message == null || message.isEmpty() ? title : title + "  " + message;
    }
}
