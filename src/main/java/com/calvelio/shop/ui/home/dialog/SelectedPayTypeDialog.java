/*
 * Bottom sheet that lets the user pick one of two payment options and hands the choice back to the
 * caller. Tapping either option button restyles both buttons so that only the tapped one shows the
 * accent outline and yellow text, and stores the choice in mode. The save button passes mode to
 * the registered ItemClick listener and then dismisses. The title comes from setData, which must
 * run before the popup is created, because onCreate copies name into the view only once.
 */
package com.calvelio.shop.ui.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvelio.shop.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class SelectedPayTypeDialog extends BottomPopupView {
    private TextView saveTv;
    private TextView textView;
    private String name;
    private TextView off_line_pay_tv;
    private TextView on_line_pay_tv;
    private ConstraintLayout group_cl;
    /**
     * Selected option: 0 for on_line_pay_tv and 1 for off_line_pay_tv. It starts at 0, so saving
     * without tapping either button reports 0.
     */
    private int mode = 0;
    private ItemClick itemClick;

    public SelectedPayTypeDialog(Context context) {
        super(context);
    }
    @Override
    protected void onCreate() {
        saveTv = findViewById(R.id.save_tv);
        textView = findViewById(R.id.textView);
        group_cl = findViewById(R.id.group_cl);
        on_line_pay_tv = findViewById(R.id.on_line_pay_tv);
        off_line_pay_tv = findViewById(R.id.off_line_pay_tv);
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.itemClick(mode);
                dismiss();
            }
        });
        textView.setText(name);
        off_line_pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the two styles: the other button gets the plain outline and black text,
                // and the tapped one gets the accent outline and yellow text.
                on_line_pay_tv.setBackgroundResource(R.drawable.shape_bg_switch_bg_c_line_radius_6);
                on_line_pay_tv.setTextColor(getResources().getColor(R.color.app_color_main_black));
                off_line_pay_tv.setBackgroundResource(R.drawable.shape_bg_app_color_line_radius_4);
                off_line_pay_tv.setTextColor(getResources().getColor(R.color.app_color_yellow));
                mode=1;
            }
        });
        on_line_pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode=0;
                off_line_pay_tv.setBackgroundResource(R.drawable.shape_bg_switch_bg_c_line_radius_6);
                off_line_pay_tv.setTextColor(getResources().getColor(R.color.app_color_main_black));
                on_line_pay_tv.setBackgroundResource(R.drawable.shape_bg_app_color_line_radius_4);
                on_line_pay_tv.setTextColor(getResources().getColor(R.color.app_color_yellow));
            }
        });

    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_selected_pay_type;
    }
    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 40 percent of screen height, truncated to an int; for example, a 2340
        // px screen gives 936 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .4f);
    }

    public void setData(String name) {
        this.name=name;
    }
    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Callback for the save button, which receives the mode value (0 or 1).
     */
    public interface ItemClick {
        void itemClick(int is);
    }
    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }
}
