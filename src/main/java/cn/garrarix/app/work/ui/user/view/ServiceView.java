/*
 * Callbacks for the contact-data request. ServicePresenter never calls the loading methods for it.
 */
package cn.garrarix.app.work.ui.user.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.ui.user.model.ServiceBean;

/**
 * 客服联系方式。
 */
public interface ServiceView extends BaseView {
    void onRequestFailed(String msg);

    void onGetServiceDataSucceed(ServiceBean serviceBean);
}
