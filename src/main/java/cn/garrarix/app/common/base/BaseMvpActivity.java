/*
 * Creates the presenter in the onBeforeInitView hook, which BaseActivity.onCreate calls after view
 * binding and before initView. onDestroy detaches the presenter before the base class unbinds the
 * views.
 */
package cn.garrarix.app.common.base;

/**
 * MVP页面基类: 创建并绑定Presenter
 */
public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity {

    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    void onBeforeInitView() {
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
