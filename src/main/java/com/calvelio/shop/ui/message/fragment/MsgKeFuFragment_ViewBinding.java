/*
 * Finds the fragment's recycler view and conversation layout by id in the given root view and
 * assigns them to its fields. ButterKnife's Utils fails if a view is missing or has the wrong
 * type. unbind nulls both fields and throws when called a second time.
 */
package com.calvelio.shop.ui.message.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvelio.shop.R;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

public class MsgKeFuFragment_ViewBinding implements Unbinder {
	private MsgKeFuFragment target;

	public MsgKeFuFragment_ViewBinding(MsgKeFuFragment target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
	}

	@Override
	public void unbind() {
		MsgKeFuFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.mConversationLayout = null;
	}
}
