/*
 * Shows a centred first-run consent popup built entirely in code. onCreate hands consentView the
 * title, message and button labels; consentView lays out a vertical card and calls link to make
 * the two bracketed titles in the message tappable, each opening ProtocolActivity with text taken
 * from the application's baseConfigBean. Agreeing dismisses the popup and then calls the
 * EnterListener if one is set; refusing dismisses it and, when the context is an Activity,
 * finishes every activity in the task.
 */
package com.calvelio.shop.ui.home.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.ui.login.ProtocolActivity;
import com.calvelio.shop.util.T;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * First-run consent: the user agreement and privacy policy (links open them) with "同意", which
 * reports enterClick, and "不同意", which leaves the app.
 */
public class AppFirstDialog extends CenterPopupView {

    /**
     * Read only when agree is tapped, so it may be set any time before that tap.
     */
    private EnterListener enterListener;

    public AppFirstDialog(Context context) {
        super(context);
    }

    public void setEnterListener(EnterListener enterListener) {
        this.enterListener = enterListener;
    }

    @Override
    protected void onCreate() {
        addView(consentView(getContext(), "用户协议与隐私政策",
                "欢迎使用本应用！我们依据相关法律制定了《用户协议》和《隐私政策》，请您在使用前仔细阅读并充分理解，同意后开始使用我们的服务。",
                "同意", v -> {
                    // Dismiss comes first, so the popup is already closing when the caller reacts
                    // to consent.
                    dismiss();
                    // With no listener set, agreeing only closes the popup.
                    if (enterListener != null) {
                        enterListener.enterClick();
                    }
                }, "不同意", v -> {
                    // finishAffinity needs an Activity; with any other context, refusing just
                    // closes the popup and the app keeps running.
                    dismiss();
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finishAffinity();
                    }
                }));
    }

    /**
     * A white card: title, message whose 《用户协议》/《隐私政策》 open ProtocolActivity, and two
     * buttons (agree first).
     */
    public static View consentView(Context context, String title, String message, String agree,
                                   View.OnClickListener onAgree, String refuse, View.OnClickListener onRefuse) {
        // Returns the whole card as one View; it keeps no reference to the dialog, so other popups
        // can reuse it.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // setPadding and the 110 button height are raw pixels, so the card looks larger or smaller
        // with screen density.
        root.setPadding(40, 40, 40, 20);
        TextView titleTv = new TextView(context);
        titleTv.setText(title);
        titleTv.setTextSize(17);
        titleTv.setGravity(Gravity.CENTER);
        root.addView(titleTv);
        TextView messageTv = new TextView(context);
        messageTv.setPadding(0, 24, 0, 24);
        SpannableStringBuilder text = new SpannableStringBuilder(message);
        // link uses indexOf, so only the first occurrence of each bracketed title becomes a link,
        // and a title missing from the message leaves it plain.
        link(context, text, "《用户协议》", "用户协议", true);
        link(context, text, "《隐私政策》", "隐私政策", false);
        messageTv.setText(text);
        // LinkMovementMethod lets the ClickableSpans receive taps; without it the links would draw
        // but not respond.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        root.addView(messageTv);
        LinearLayout buttons = new LinearLayout(context);
        // Refuse is added first, so it sits on the left and agree on the right; zero width with
        // weight 1 splits the row evenly.
        buttons.addView(button(context, refuse, "#999999", onRefuse), new LinearLayout.LayoutParams(0, 110, 1));
        buttons.addView(button(context, agree, "#B30D19", onAgree), new LinearLayout.LayoutParams(0, 110, 1));
        root.addView(buttons);
        return root;
    }

    private static TextView button(Context context, String text, String color, View.OnClickListener listener) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        // parseColor throws on a malformed colour string; both callers pass fixed hex values.
        tv.setTextColor(Color.parseColor(color));
        tv.setOnClickListener(listener);
        return tv;
    }

    private static void link(Context context, SpannableStringBuilder text, String word, String name, boolean agreement) {
        // Searching the plain string finds the span's start; for a word at index 10 with length 6,
        // the span covers characters 10 to 16.
        int start = text.toString().indexOf(word);
        if (start < 0) {
            return;
        }
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // baseConfigBean is checked at tap time, not at build time, so the links start
                // working once the config loads; until then a toast asks the user to try again.
                if (XiYaYaApplicationLike.baseConfigBean == null) {
                    T.showCenterShort("请等待网络数据加载成功后再次点击");
                    return;
                }
                Intent intent = new Intent(context, ProtocolActivity.class);
                // name is the title without its brackets, and the agreement flag picks customer
                // content or privacy content for data.
                intent.putExtra("name", name);
                intent.putExtra("data", agreement ? XiYaYaApplicationLike.baseConfigBean.getCustomerContent()
                        : XiYaYaApplicationLike.baseConfigBean.getPrivacyContent());
                context.startActivity(intent);
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Implemented by the caller to go on after consent; only the agree button calls it.
     */
    public interface EnterListener {
        void enterClick();
    }
}
