/*
 * Callbacks that deliver either one message's details or a failure message to the screen that
 * shows them.
 */
package cn.garrarix.app.work.ui.home.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.ui.user.model.MessageDetailsBean;

public interface MessageDetailsView extends BaseView {
    void onRequestFailed(String msg);

    void onGetMessageDetailsSucceed(MessageDetailsBean messageDetailsBean);
}
