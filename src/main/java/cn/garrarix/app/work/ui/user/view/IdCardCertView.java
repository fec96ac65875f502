/*
 * The screen learns the outcome only from which of the two methods runs.
 */
package cn.garrarix.app.work.ui.user.view;

import cn.garrarix.app.common.base.BaseView;

/**
 * 身份证认证的结果，成功和失败都收到服务器的提示文字。
 */
public interface IdCardCertView extends BaseView {
    void onIdCardCertSucceed(String msg);

    void onIdCardCertFailed(String msg);
}
