/*
 * Callbacks for the repayment screen: the loan order summary on success, or the server's message
 * on failure.
 */
package cn.garrarix.app.work.ui.loan.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.ui.user.model.LoanOrderBean;

/**
 * 还款页：当前借款订单的简要信息。
 */
public interface BackMoneyView extends BaseView {
    void onRequestFailed(String msg);

    void onGetLoanSimpleInfo(LoanOrderBean loanOrderBean);
}
