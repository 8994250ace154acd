/*
 * Wraps a HorizonSwitchViewAdapter in the parent's VerticalSwitchViewAdapter so the parent's
 * paging code drives this view, with each call forwarded unchanged except the parent passed to
 * onCreateView.
 */
package com.calvelio.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * VerticalSwitchView rolling sideways: the next item comes in from the right.
 */
public class HorizonSwitchView extends VerticalSwitchView {

    public HorizonSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called in the constructor, before any adapter is attached.
        setAnimations(true);
    }

    public void setAdapter(final HorizonSwitchViewAdapter adapter) {
        setAdapter(new VerticalSwitchViewAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public View onCreateView(VerticalSwitchView parent) {
                // The VerticalSwitchView argument is ignored; this outer instance is passed so the
                // caller's adapter gets the HorizonSwitchView type.
                return adapter.onCreateView(HorizonSwitchView.this);
            }

            @Override
            public void onBindView(View view, int position) {
                adapter.onBindView(view, position);
            }
        });
    }

    /** Supplies the item views. */
    public interface HorizonSwitchViewAdapter {
        int getCount();

        View onCreateView(HorizonSwitchView parent);

        void onBindView(View view, int position);
    }
}
