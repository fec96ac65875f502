package cn.garrarix.app.work.ui.user.view;

import cn.garrarix.app.common.base.BaseView;

/**
 * 忘记密码（重置密码）的结果。
 */
public interface ForgetPwdView extends BaseView {
    void onResetPwdSucceed(String msg);

    void onRequestFailed(String msg);
}
