/*
 * Fills the three annotated views of the system-message holder by id from the row view, failing if
 * a view is missing or of the wrong type, and clears them again on unbind.
 */
package com.calvelio.shop.ui.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvelio.shop.R;

public class XiTongAdapter$MsgViewHolder_ViewBinding implements Unbinder {
  private XiTongAdapter.MsgViewHolder target;

  public XiTongAdapter$MsgViewHolder_ViewBinding(XiTongAdapter.MsgViewHolder target, View source) {
    this.target = target;

    target.tv_msg_name = Utils.findRequiredViewAsType(source, R.id.tv_msg_name, "field 'tv_msg_name'", TextView.class);
    target.show_time = Utils.findRequiredViewAsType(source, R.id.show_time, "field 'show_time'", TextView.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
  }

  @Override
  public void unbind() {
    XiTongAdapter.MsgViewHolder target = this.target;
    // A second unbind throws because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msg_name = null;
    target.show_time = null;
    target.tv_read = null;
  }
}
