/*
 * Callbacks for the bank-card certification screen. Apart from onTokenInvalid, each one carries
 * typed user data, the raw area reply or raw JSON text, and the screen must parse or check these
 * itself.
 */
package cn.garrarix.app.work.ui.user.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.model.UserInfoBean;
import cn.garrarix.app.work.ui.user.model.ProvinceBean;

import java.util.List;

/**
 * 银行卡认证：用户信息、省市区数据、验证码发送和认证结果。
 */
public interface BankCardCertView extends BaseView {
    void onTokenInvalid();

    void onRequestFailed(String msg);

    void onGetUserInfo(UserInfoBean userInfoBean);

    /**
     * 调用前显示了加载框，这里需要自己隐藏。
     */
    void showAreaPicker(HttpRespond<List<ProvinceBean>> respond);

    /**
     * 收到未解析的原始返回 JSON，其中带有确认时要用的 TrxId。
     */
    void sendCodeSuccess(String data);

    /**
     * 短信确认时收到原始返回 JSON，免短信提交时收到服务器的提示文字。
     */
    void onCommitBankCardCertSucceed(String data);
}
