/*
 * Callbacks the loan application presenter uses to give the screen the selectable amounts and
 * terms, the computed total to repay, the commit result, or a failure message.
 */
package cn.garrarix.app.work.ui.loan.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.ui.loan.model.ApplyMoneyBean;
import cn.garrarix.app.work.ui.loan.model.ApplyTimeBean;

import java.util.List;

/**
 * 借款申请：借款参数、应还总额和提交结果。
 */
public interface ApplyLoanView extends BaseView {
    void onRequestFailed(String msg);

    void onGetApplyLoanParams(List<ApplyMoneyBean> moneyBeanList, List<ApplyTimeBean> timeBeanList);

    void onCalculatedTotalMoney(double totalMoney);

    void onLoanApplyCommitSucceed(String message);
}
