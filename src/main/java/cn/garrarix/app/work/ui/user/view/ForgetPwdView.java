/*
 * Both success callbacks and the failure callback receive message text only, never data.
 */
package cn.garrarix.app.work.ui.user.view;

import cn.garrarix.app.common.base.BaseView;

/**
 * 忘记密码: 发送验证码和重置密码的结果。
 */
public interface ForgetPwdView extends BaseView {
    void onGetSmsCodeSucceed(String msg);

    void onResetPwdSucceed(String msg);

    void onRequestFailed(String msg);
}
