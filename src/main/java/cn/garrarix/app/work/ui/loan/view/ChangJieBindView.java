/*
 * Callbacks for the two steps of card binding: sending the code and saving the card.
 */
package cn.garrarix.app.work.ui.loan.view;

import cn.garrarix.app.common.base.BaseView;

/**
 * 畅捷绑卡：两个回调都收到未解析的原始返回 JSON。
 */
public interface ChangJieBindView extends BaseView {
    void onSendCode(String data);

    void onSaveBank(String data);
}
