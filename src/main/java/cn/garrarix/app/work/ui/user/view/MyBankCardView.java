/*
 * Receives the card already decrypted and parsed, or the server's failure message.
 */
package cn.garrarix.app.work.ui.user.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.ui.user.model.MyBankInfoBean;

/**
 * 我的银行卡。
 */
public interface MyBankCardView extends BaseView {
    void onGetBankInfo(MyBankInfoBean bean);

    void onRequestFailed(String msg);
}
