/*
 * Receives either the parsed list of items or an error text. Failures use showRequestError rather
 * than onRequestFailed.
 */
package cn.garrarix.app.work.ui.user.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.ui.user.model.HelpFeedBackBean;

import java.util.List;

/**
 * 帮助中心/意见反馈列表。
 */
public interface HelpFeedBackView extends BaseView {
    void showHelpFeedBackList(List<HelpFeedBackBean> helpFeedBackBeanList);

    void showRequestError(String msg);
}
