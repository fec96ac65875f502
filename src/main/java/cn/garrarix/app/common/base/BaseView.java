package cn.garrarix.app.common.base;

/**
 * 所有页面的View接口
 */
public interface BaseView {

    /**
     * Presenters pair this with hideLoadingView around each request.
     */
    void showLoadingView();

    void hideLoadingView();

    /**
     * Called by BasePresenter.addTask when a request or its handling fails.
     */
    void onNetworkError();
}
