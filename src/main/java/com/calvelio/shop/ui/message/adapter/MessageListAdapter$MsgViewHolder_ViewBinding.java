/*
 * Fills MsgViewHolder's five view fields from the row view and clears them again in unbind.
 */
package com.calvelio.shop.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvelio.shop.R;

/**
 * ButterKnife binding of MessageListAdapter.MsgViewHolder, written by hand in the form the
 * annotation processor generates.
 */
public class MessageListAdapter$MsgViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.MsgViewHolder target;

  public MessageListAdapter$MsgViewHolder_ViewBinding(MessageListAdapter.MsgViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tv_msg_name = Utils.findRequiredViewAsType(source, R.id.tv_msg_name, "field 'tv_msg_name'", TextView.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    target.show_time = Utils.findRequiredViewAsType(source, R.id.show_time, "field 'show_time'", TextView.class);
    target.message_icon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'message_icon'", ImageView.class);
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageListAdapter.MsgViewHolder target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msg_name = null;
    target.tv_read = null;
    target.show_time = null;
    target.message_icon = null;
    target.tv_message_count = null;
  }
}
