/*
 * Callbacks that deliver either the message list or a failure message to the screen that lists
 * messages.
 */
package cn.garrarix.app.work.ui.home.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.ui.user.model.MessageBean;

import java.util.List;

public interface MessageView extends BaseView {
    void onRequestFailed(String msg);

    void onGetMessageListSucceed(List<MessageBean> messageList);
}
