/*
 * Base fragment that inflates getLayoutId into rootView, then calls initView and initData in that
 * order. findView works only after inflation, and onClick is a no-op for subclasses to override.
 */
package com.zennora.library.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    public View rootView;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // initView runs before initData, so data setup can rely on views found through findView.
        initView();
        initData();
        return rootView;
    }

    public View findView(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
    }
}
