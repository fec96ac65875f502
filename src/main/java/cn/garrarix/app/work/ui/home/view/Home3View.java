/*
 * Callbacks that give a screen either the help and feedback list or a failure message to show.
 */
package cn.garrarix.app.work.ui.home.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.ui.user.model.HelpFeedBackBean;

import java.util.List;

public interface Home3View extends BaseView {
    void showHelpFeedBackList(List<HelpFeedBackBean> helpFeedBackBeanList);

    void onRequestFailed(String msg);
}
