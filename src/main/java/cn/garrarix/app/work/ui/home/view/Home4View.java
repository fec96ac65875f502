/*
 * Callbacks for a user screen: user info, results of the head image upload and update, token
 * expiry, and failure messages.
 */
package cn.garrarix.app.work.ui.home.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.model.UserInfoBean;

public interface Home4View extends BaseView {
    void onTokenInvalid();

    void onRequestFailed(String msg);

    void onGetUserInfo(UserInfoBean userBean);

    void onUpdateHeadImgSucceed();

    void onUploadImageSucceed(String headImg);
}
