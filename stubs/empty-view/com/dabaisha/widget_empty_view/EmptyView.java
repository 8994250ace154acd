/*
 * Stand-in for the private com.dabaisha widget_empty_view library (not published): a frame that
 * shows one state at a time (an empty layout, a spinner, or a tap-to-retry error text) and makes
 * itself visible when a state is shown.
 */
package com.dabaisha.widget_empty_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class EmptyView extends FrameLayout {

    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the given layout as the empty state. */
    public void showEmpty(int layoutId) {
        showEmpty(layoutId, null);
    }

    /** Shows the given layout; a non-null message goes into its first TextView. */
    public void showEmpty(int layoutId, String message) {
        View content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        if (message != null) {
            TextView text = firstTextView(content);
            if (text != null) {
                text.setText(message);
            }
        }
        show(content);
    }

    public void showLoading() {
        show(new ProgressBar(getContext()));
    }

    public void showNetworkError(View.OnClickListener retry) {
        show(retryText("网络异常，点击重试", retry));
    }

    public void showRequestError(View.OnClickListener retry) {
        show(retryText("请求失败，点击重试", retry));
    }

    private TextView retryText(String text, View.OnClickListener retry) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(retry);
        return view;
    }

    private void show(View content) {
        removeAllViews();
        LayoutParams lp = content.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) content.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(content, lp);
        setVisibility(VISIBLE);
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
