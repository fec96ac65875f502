/*
 * onGetOrderList receives the decrypted, parsed list, and failures deliver the server's message
 * text.
 */
package cn.garrarix.app.work.ui.user.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.ui.user.model.LoanOrderBean;

import java.util.List;

/**
 * 我的借款订单列表。
 */
public interface MyOrderView extends BaseView {
    void onGetOrderList(List<LoanOrderBean> list);

    void onRequestFailed(String msg);
}
