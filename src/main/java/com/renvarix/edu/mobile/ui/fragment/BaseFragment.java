/*
 * Lays out each page, binds its views with ButterKnife and puts off the data load until the page
 * is both visible and ready. onCreateView inflates getLayoutId, binds the views, then calls
 * initViews. onActivityCreated marks the view ready, and it and setUserVisibleHint each try the
 * lazy load. A ViewPager can set the hint before any view exists; that attempt is skipped and the
 * later onActivityCreated one runs the load. The load runs once per view: onDestroyView clears
 * both flags and unbinds, so a recreated view fetches again.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 主界面各页的基类: 加载布局, 绑定控件, 页面可见时才加载数据
 */
public abstract class BaseFragment extends Fragment {
    protected View mRootView;
    private Unbinder mUnbinder;
    private boolean isViewPrepared;
    private boolean hasFetchData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        initViews();
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewPrepared = true;
        lazyFetchDataIfPrepared();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyFetchDataIfPrepared();
    }

    private void lazyFetchDataIfPrepared() {
        if (getUserVisibleHint() && isViewPrepared && !hasFetchData) {
            hasFetchData = true;
            lazyFetchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewPrepared = false;
        hasFetchData = false;
        mUnbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * 页面第一次可见时加载数据
     */
    protected abstract void lazyFetchData();
}
