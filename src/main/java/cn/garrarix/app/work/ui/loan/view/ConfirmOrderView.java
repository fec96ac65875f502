/*
 * Callbacks for the order confirmation screen, one for each request: loading the default address,
 * loading the confirmation details, and committing the order. A successful commit carries both the
 * result bean and the server message, and any failure arrives as a message string.
 */
package cn.garrarix.app.work.ui.loan.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.model.OrderConfirmBean;
import cn.garrarix.app.work.model.OrderResultBean;
import cn.garrarix.app.work.ui.user.model.AddressBean;

/**
 * 订单确认：默认地址、订单确认信息和提交结果。
 */
public interface ConfirmOrderView extends BaseView {
    void onRequestFailed(String msg);

    void onGetDefaultAddressSucceed(AddressBean addressBean);

    void onGetOrderConfirmInfoSucceed(OrderConfirmBean orderConfirmBean);

    void onCommitOrderSucceed(OrderResultBean orderResultBean, String message);
}
