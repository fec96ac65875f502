/*
 * Single callback that gives the payment screen the bank card list reply.
 */
package cn.garrarix.app.work.ui.loan.view;

import cn.garrarix.app.common.base.BaseView;

/**
 * 畅捷支付：收到未解析的银行卡列表原始返回 JSON。
 */
public interface ChangJiePayView extends BaseView {
    void onGetBankList(String data);
}
