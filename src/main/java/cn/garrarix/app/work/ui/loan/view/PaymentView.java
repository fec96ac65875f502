/*
 * Callbacks for paying a repayment or a renewal: the available pay types, the company account
 * details, the renewal fee and the two commit results, plus one shared failure callback.
 */
package cn.garrarix.app.work.ui.loan.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.ui.loan.model.FuyouPayBean;
import cn.garrarix.app.work.ui.user.model.PayTypeBean;
import cn.garrarix.app.work.ui.user.presenter.OfficialAccountInfo;

import java.util.List;

/**
 * 还款/续借支付：支付方式、对公账户、续借费用和提交结果。
 */
public interface PaymentView extends BaseView {
    void onRequestFailed(String msg);

    void onGetPayTypeSucceed(List<PayTypeBean> datas);

    void onGetOfficialAccountInfoSucceed(OfficialAccountInfo info);

    /**
     * fuyouPayBean 可能为 null。
     */
    void onCommitRepaymentSucceed(FuyouPayBean fuyouPayBean, String msg);

    void onGetXjFeeSucceed(double feePrice);

    /**
     * Same shape as onCommitRepaymentSucceed, but reports the renewal payment's commit.
     */
    void onCommitXjRepaymentSucceed(FuyouPayBean fuyouPayBean, String msg);
}
