/*
 * Login reports only text, and no user data is passed to the view.
 */
package cn.garrarix.app.work.ui.user.view;

import cn.garrarix.app.common.base.BaseView;

/**
 * 登录的结果。
 */
public interface LoginView extends BaseView {
    void onLoginSucceed(String msg);

    void onRequestFailed(String msg);
}
