/*
 * Callbacks from MyWebViewPresenter.getPage: the page when the result is 1, and the server's
 * message for any other result.
 */
package cn.garrarix.app.work.common;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.model.SinglePageBean;

/**
 * 网页：按ID从服务器取单页内容
 */
public interface MyWebViewView extends BaseView {
    void onRequestFailed(String msg);

    void onGetPageSucceed(SinglePageBean page);
}
