/*
 * The two outcomes of one loan-detail request: the parsed details, or the server's failure
 * message.
 */
package cn.garrarix.app.work.ui.user.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.ui.user.model.LoanOrderDetailsBean;

/**
 * 借款订单详情；presenter 不会隐藏加载框，回调里需要自己隐藏。
 */
public interface BrowseLoanDetailsView extends BaseView {
    void onRequestFailed(String msg);

    void onGetLoanDetails(LoanOrderDetailsBean loanOrderDetailsBean);
}
