/*
 * A single callback receives the whole reply with an unknown payload type, so only the reply's
 * common fields can be used.
 */
package cn.garrarix.app.work.ui.user.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.model.HttpRespond;

/**
 * 提交意见反馈：收到整个返回，由页面自己判断 result。
 */
public interface AddFeedBackView extends BaseView {
    void showFeedBackRes(HttpRespond<?> respond);
}
