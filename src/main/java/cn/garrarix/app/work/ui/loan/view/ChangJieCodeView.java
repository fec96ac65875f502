/*
 * Callbacks for requesting the payment SMS code and for finishing the payment.
 */
package cn.garrarix.app.work.ui.loan.view;

import cn.garrarix.app.common.base.BaseView;

/**
 * 畅捷还款短信验证：两个回调都收到未解析的原始返回 JSON。
 */
public interface ChangJieCodeView extends BaseView {
    void onSendPaySmsCode(String data);

    void onPayFinish(String data);
}
