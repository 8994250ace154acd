/*
 * Stand-in for the app-modified Tencent TUIKit conversation kit (not served): a page listing the
 * folded conversations (show type 2 of ConversationPresenter).
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

public class TUIFoldedConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConversationPresenter presenter = new ConversationPresenter();
        presenter.setConversationListener();
        presenter.setShowType(2);
        ConversationLayout layout = new ConversationLayout(this);
        layout.setPresenter(presenter);
        layout.initDefault();
        setContentView(layout);
    }
}
