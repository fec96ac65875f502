/*
 * The screen receives the whole envelope, so checking result and reading data is left to the
 * implementer.
 */
package cn.garrarix.app.work.ui.loan.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.model.HttpRespond;

/**
 * 选择优惠券：收到整个返回，data 为加密的优惠券列表。
 */
public interface ChooseCouponView extends BaseView {
    void showCouponList(HttpRespond<String> respond);
}
