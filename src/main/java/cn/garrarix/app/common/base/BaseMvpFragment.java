/*
 * Runs a pager page's setup in onCreateView each time the view is built: inflate, bind views,
 * create and attach a fresh presenter, then call initView and initData. Separately, lazyLoadData
 * runs at most once per view. It fires on whichever comes first: onViewCreated with the page
 * already visible, or a later visible hint when a view exists. onDestroyView undoes this setup in
 * reverse and rearms the lazy load.
 */
package cn.garrarix.app.common.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP Fragment基类: 布局, 绑定, Presenter, 可见性与懒加载
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment {

    private P mPresenter;
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;
    /**
     * True once lazyLoadData has run for the current view; onDestroyView resets it so that a
     * rebuilt view loads again.
     */
    private boolean mIsLazyLoaded;

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(setLayoutResource(), container, false);
        mUnbinder = ButterKnife.bind(this, root);
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
        initView();
        initData();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getUserVisibleHint defaults to true, so a fragment outside a pager, or the page already
        // selected, loads here.
        if (getUserVisibleHint()) {
            tryLazyLoad();
        }
    }

    /**
     * The pager reports page changes here; the first time the page is shown with its view, its
     * data is loaded once through lazyLoadData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibilityChanged(isVisibleToUser);
        // The pager may set the hint before onCreateView runs; with no view yet, the load is left
        // to onViewCreated.
        if (isVisibleToUser && getView() != null) {
            tryLazyLoad();
        }
    }

    private void tryLazyLoad() {
        if (!mIsLazyLoaded) {
            mIsLazyLoaded = true;
            lazyLoadData();
        }
    }

    protected void onVisibilityChanged(boolean visible) {
    }

    protected abstract int setLayoutResource();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void lazyLoadData();

    protected abstract P createPresenter();

    protected P getPresenter() {
        return mPresenter;
    }

    protected void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(getContext());
            mLoadingDialog.setMessage("加载中...");
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
    }

    protected void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        // Detaching clears the presenter's pending requests before the views they would update are
        // unbound.
        mPresenter.detachView();
        mUnbinder.unbind();
        mIsLazyLoaded = false;
        super.onDestroyView();
    }
}
