/*
 * Stand-in for the private com.tomtaw common_ui library (not published): a fragment that inflates
 * getLayoutId(), binds its ButterKnife fields, hands its arguments to initBundle() and then runs
 * initViewsAndEvents() and initData() once the view exists.
 */
package com.tomtaw.common_ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tomtaw.widget_dialogs.LoadingDialogs;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViewsAndEvents(View view, Bundle savedInstanceState);

    /** Receives the fragment's arguments (only when there are some) before the view is built. */
    protected void initBundle(Bundle bundle) {
    }

    /** Runs after initViewsAndEvents each time the view is created. */
    protected void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initBundle(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewsAndEvents(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbound here rather than in onDestroyView, so late callbacks still find their views
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** Shows or closes the shared progress dialog over the host activity. */
    public void showLoading(boolean isShow) {
        if (isShow) {
            LoadingDialogs.showProgressDialog(getActivity(), "加载中...");
        } else {
            LoadingDialogs.dismiss();
        }
    }
}
