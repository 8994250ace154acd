/*
 * A two-option toggle for a price filter, with a reset action and a confirm action. Tapping tv_sc
 * or tv_dl highlights that option and stores it in type. Reset goes back to TYPE_ALL and reports
 * it, and confirm reports the current type to the OnSelectClickListener. showType clears both
 * options to the plain style before it draws the highlight, so at most one option is highlighted.
 */
package com.calvelio.shop.ui.sort.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvelio.shop.R;

public class PriceSCDLWidget extends LinearLayout {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_SC = 1;
    public static final int TYPE_DL = 2;
    private Context context;
    @BindView(R.id.tv_dl)
    TextView tvDL;
    @BindView(R.id.tv_sc)
    TextView tvSC;
    private Context mContext;
    private int type;
    private OnSelectClickListener listener;

    public PriceSCDLWidget(Context context) {
        this(context, null);
    }

    public PriceSCDLWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceSCDLWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Inflating with this widget as root attaches layout_sc_dl_prices to it and returns the
        // widget itself, so ButterKnife binds fields and clicks on this instance.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_sc_dl_prices, PriceSCDLWidget.this);
        ButterKnife.bind(view);
    }


    @OnClick({R.id.tv_sc, R.id.tv_dl, R.id.reset_condition_tv, R.id.enter_condition_tv})
    public void onViewClicked(View view) {
        // Choosing an option only changes the highlight, and the listener hears of it only on
        // confirm or reset. Example: tap tv_dl, then enter_condition_tv, and onSelectType receives
        // TYPE_DL (2).
        switch (view.getId()) {
            case R.id.tv_sc:
                showType(TYPE_SC);
                break;
            case R.id.tv_dl:
                showType(TYPE_DL);
                break;
            case R.id.reset_condition_tv:
                setType(PriceSCDLWidget.TYPE_ALL);
                if (listener != null) {
                    listener.onSelectType(type);
                }
                break;
            case R.id.enter_condition_tv:
                if (listener != null) {
                    listener.onSelectType(type);
                }
                break;
        }
    }

    private void reset() {
        // Puts both options back to the white rounded background with dark text, so a previous
        // choice is cleared before a new one is highlighted.
        tvSC.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_solid_white_r90dp));
        tvDL.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_solid_white_r90dp));
        tvSC.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        tvDL.setTextColor(mContext.getResources().getColor(R.color.color_333333));
    }

    private void showType(int type) {
        this.type = type;
        reset();
        switch (type) {
            // TYPE_ALL leaves both options plain. Values other than the three constants also
            // highlight nothing, but they are still stored in type.
            case TYPE_ALL:
                break;
            case TYPE_SC:
                tvSC.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_app_color_holllow_radius_90));
                tvSC.setTextColor(mContext.getResources().getColor(R.color.app_color_yellow));
                break;
            case TYPE_DL:
                tvDL.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_app_color_holllow_radius_90));
                tvDL.setTextColor(mContext.getResources().getColor(R.color.app_color_yellow));
                break;
        }
    }

    /**
     * Sets the selection from code. Unlike a tap on reset or confirm, it never notifies the
     * listener.
     */
    public void setType(int type) {
        this.type = type;
        showType(type);
    }


    public void setListener(OnSelectClickListener listener) {
        this.listener = listener;
    }

    public interface OnSelectClickListener {
        void onSelectType(int type);
    }
}
