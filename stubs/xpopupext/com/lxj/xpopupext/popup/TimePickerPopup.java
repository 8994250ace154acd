/*
 * Stand-in for com.lxj:xpopupext (not served): a bottom sheet listing each day of the date range
 * (limited to the year range; without a range, the next 30 days). Tapping a day selects it and
 * reports onTimeChanged; "确定" reports onTimeConfirm with the selected day (the first one if none
 * was tapped) and closes the sheet; "取消" only closes it.
 */
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePickerPopup extends BottomPopupView {

    private int startYear = 1900;
    private int endYear = 2100;
    private Calendar startDate;
    private Calendar endDate;
    private TimePickerListener timePickerListener;
    private Date selected;

    public TimePickerPopup(Context context) {
        super(context);
    }

    public TimePickerPopup setYearRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        return this;
    }

    public TimePickerPopup setDateRange(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener timePickerListener) {
        this.timePickerListener = timePickerListener;
        return this;
    }

    private List<Date> days() {
        Calendar day = (Calendar) (startDate != null ? startDate : Calendar.getInstance()).clone();
        Calendar last = (Calendar) day.clone();
        if (endDate != null) {
            last = endDate;
        } else {
            last.add(Calendar.DAY_OF_MONTH, 30);
        }
        List<Date> days = new ArrayList<>();
        while (!day.after(last)) {
            int year = day.get(Calendar.YEAR);
            if (year >= startYear && year <= endYear) {
                days.add(day.getTime());
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    @Override
    protected void onCreate() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(getContext());
        TextView cancel = text("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = text("确定");
        confirm.setOnClickListener(v -> {
            // When the ranges leave no day, confirm closes without reporting anything, whereas the
            // library's picker reports the date on its wheels.
            if (timePickerListener != null && selected != null) {
                timePickerListener.onTimeConfirm(selected, v);
            }
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar);
        // Days are plain tappable rows in a scrolling list, where the library's picker shows
        // scrolling wheel columns for year, month and day.
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (Date day : days()) {
            if (selected == null) {
                selected = day;
            }
            TextView row = text(format.format(day));
            row.setOnClickListener(v -> {
                selected = day;
                for (int i = 0; i < list.getChildCount(); i++) {
                    list.getChildAt(i).setBackgroundColor(list.getChildAt(i) == v ? 0xffeeeeee : Color.TRANSPARENT);
                }
                if (timePickerListener != null) {
                    timePickerListener.onTimeChanged(day);
                }
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        root.addView(scroll);
        addView(root);
    }

    private TextView text(String value) {
        TextView view = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(value);
        return view;
    }
}
