/*
 * By the time onSignOutSucceed runs, SettingPresenter has already cleared the stored login.
 */
package cn.garrarix.app.work.ui.user.view;

import cn.garrarix.app.common.base.BaseView;

/**
 * 设置: 退出登录的结果。
 */
public interface SettingView extends BaseView {
    void onSignOutSucceed(String msg);

    void onRequestFailed(String msg);
}
