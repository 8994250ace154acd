/*
 * Shows a parcel's track from the order bean passed in the intent, with no network request. The
 * order's logistics string is JSON, and its logisticsData field is itself a JSON string holding
 * the list of steps, so two parses are needed. Each step becomes a plain TextView row built in
 * code. An empty track appends a waiting notice to the order info text.
 */
package com.calvelio.shop.ui.order.Activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.ui.order.Bean.LogisticTravelBean;
import com.calvelio.shop.ui.order.Bean.LogisticTravelData;
import com.calvelio.shop.ui.order.Bean.UserOrderDataBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The track of an order's parcel (PARAM_ORDER, an order of the list): its logistics JSON read
 * the way the order list reads it, newest step first.
 */
public class LogisticTravelActivity extends BaseActivity<Object> {

    @Override
    protected int initContentLayout() {
        return R.layout.act_logistic_travel;
    }

    @Override
    protected void initUi() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        UserOrderDataBean.ContentBean order = (UserOrderDataBean.ContentBean) getIntent().getSerializableExtra("PARAM_ORDER");
        List<LogisticTravelData> steps = new ArrayList<>();
        if (order != null) {
            ((TextView) findViewById(R.id.tv_travel_info)).setText("订单编号：" + order.getId()
                    + (TextUtils.isEmpty(order.getDeliverWayDesc()) ? "" : "\n配送方式：" + order.getDeliverWayDesc()));
            // Gson throws runtime exceptions on malformed JSON. Catching them leaves steps empty,
            // because steps only grows after the inner parse has succeeded.
            try {
                LogisticTravelBean travel = new Gson().fromJson(order.getLogistics(), LogisticTravelBean.class);
                // An empty logisticsData skips the inner parse and is treated as having no track.
                if (travel != null && !TextUtils.isEmpty(travel.getLogisticsData())) {
                    List<LogisticTravelData> list = new Gson().fromJson(travel.getLogisticsData(), new TypeToken<ArrayList<LogisticTravelData>>() {
                    }.getType());
                    if (list != null) {
                        steps.addAll(list);
                    }
                }
            } catch (RuntimeException e) {
                // Logistics that are not JSON leave the track empty.
            }
        }
        BaseRecyclerViewAdapter<LogisticTravelData> adapter = new BaseRecyclerViewAdapter<LogisticTravelData>(this) {
            @Override
            public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
                TextView view = new TextView(context);
                // These padding values are in pixels, so the spacing varies with screen density.
                view.setPadding(32, 24, 32, 24);
                view.setBackgroundColor(Color.WHITE);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new BaseViewHolder(view);
            }

            @Override
            public void onBindView(BaseViewHolder holder, LogisticTravelData item, int position) {
                TextView view = (TextView) holder.itemView;
                view.setText(item.getMemo());
                // Rows keep the order of the JSON list, and only the row at position 0 gets the
                // highlight colour.
                view.setTextColor(Color.parseColor(position == 0 ? "#B30D19" : "#666666"));
            }
        };
        RecyclerView recyclerView = findViewById(R.id.rv_travel);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // When order is null, the notice is appended to whatever text the layout gives
        // tv_travel_info.
        if (steps.isEmpty()) {
            TextView info = findViewById(R.id.tv_travel_info);
            info.setText(info.getText() + "\n仓库已打包出库，等待物流揽收");
        }
        // The list is set even when empty, in which case the adapter shows no rows.
        adapter.setDataList(steps);
    }
}
