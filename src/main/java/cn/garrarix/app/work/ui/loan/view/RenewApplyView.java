/*
 * Callbacks that RenewApplyPresenter fills: renewal details from xuJieXinXin, repayment details
 * from huanKuanXinXi, and the server message when either reply's result is not 1.
 */
package cn.garrarix.app.work.ui.loan.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.ui.loan.model.RenewInfoBean;
import cn.garrarix.app.work.ui.user.model.LoanOrderBean;

/**
 * 续借申请：续借信息和当前订单的还款信息。
 */
public interface RenewApplyView extends BaseView {
    void onRequestFailed(String msg);

    void onGetXuJieXinXi(RenewInfoBean renewInfoBean);

    void onGetHuanKuanXinXi(LoanOrderBean loanOrderBean);
}
