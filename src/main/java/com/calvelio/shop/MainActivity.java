package com.calvelio.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * The legacy main screen (base config jump mode other than 2): MainActivity2's home, cart, messages
 * and mine tabs on its own layout. The layout also has video and scan entries and a back-to-top
 * rocket; this app has no video or scan screen, so those stay hidden.
 */
public class MainActivity extends MainActivity2 {

    /**
     * Whether the cart tab last showed the stock-up (囤货) list; written by TabShopCarFragment.
     */
    public static boolean botTabShopCarShowMode;

    RadioButton rdHome;
    RadioButton rdVideo;
    RadioButton rd_scan;
    RadioGroup rgOper;
    ImageView scanIv;
    TextView scanTv;
    View tmp_view;
    ImageView icon_home_send_top_rocker;
    ImageView icon_home_send_top_rocker_bg;

    @Override
    protected int initContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initUi() {
        super.initUi();
        rdVideo.setVisibility(View.GONE);
        rd_scan.setVisibility(View.GONE);
        scanIv.setVisibility(View.GONE);
        scanTv.setVisibility(View.GONE);
        icon_home_send_top_rocker.setVisibility(View.GONE);
        icon_home_send_top_rocker_bg.setVisibility(View.GONE);
    }

    @Override
    RadioGroup tabs() {
        return rgOper;
    }

    /**
     * Home button and the back-to-top rocket show the home tab; the scan entries are hidden.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rd_home || id == R.id.icon_home_send_top_rocker) {
            icon_home_send_top_rocker.setVisibility(View.GONE);
            icon_home_send_top_rocker_bg.setVisibility(View.GONE);
            selectTab(TAB_HOME);
        }
    }
}
