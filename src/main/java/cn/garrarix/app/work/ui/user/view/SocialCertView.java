/*
 * SocialCertPresenter calls onSaveSucceed only when the reply's result is 1.
 */
package cn.garrarix.app.work.ui.user.view;

import cn.garrarix.app.common.base.BaseView;

/**
 * 社保和公积金认证的提交结果，成功和失败都收到服务器的提示文字。
 */
public interface SocialCertView extends BaseView {
    void onSaveSucceed(String msg);

    void onRequestFailed(String msg);
}
