/*
 * Reuses the app message layout as the message-centre screen, hides its list and puts
 * TConversationFragment in the content frame.
 */
package com.calvelio.shop.ui.message.activity;

import android.view.View;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.ui.message.fragment.TConversationFragment;

/**
 * The message centre opened from mine: the IM conversation list (TConversationFragment) with its
 * service and offers headers.
 */
public class StoreAppMessageActivity extends BaseActivity {

    @Override
    protected int initContentLayout() {
        return R.layout.act_app_message;
    }

    @Override
    protected void initUi() {
        findViewById(R.id.app_message_back_tv).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_message_title_tv)).setText("消息");
        // The paged message list of this layout is not used here, so it is hidden.
        findViewById(R.id.app_message_rc).setVisibility(View.GONE);
        // After a recreation the fragment manager restores the fragment already added, and this
        // check keeps a second copy from being stacked on it.
        if (getSupportFragmentManager().findFragmentById(R.id.app_message_content_fl) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.app_message_content_fl, new TConversationFragment())
                    .commitAllowingStateLoss();
        }
    }
}
