/*
 * Shows one loan order as a block of labelled lines. start passes the order ID and order number as
 * the extras "oid" and "ordersn". initData reads them back and asks the presenter for the details,
 * and onGetLoanDetails turns the returned bean into text. Failures and network errors hide the
 * loading dialog and show a warning toast instead.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.ui.user.model.LoanOrderDetailsBean;
import cn.garrarix.app.work.ui.user.presenter.BrowseLoanDetailsPresenter;
import cn.garrarix.app.work.ui.user.view.BrowseLoanDetailsView;

/**
 * 借款订单详情，由订单 ID 和订单号加载
 */
public class LoanDetailsActivity extends BaseMvpActivity<BrowseLoanDetailsView, BrowseLoanDetailsPresenter> implements BrowseLoanDetailsView {

    @BindView(R.id.tv_details)
    TextView mTvDetails;

    public static void start(Context context, String oid, String ordersn) {
        // initData reads these same two keys, so a key renamed here must be renamed there too.
        context.startActivity(new Intent(context, LoanDetailsActivity.class).putExtra("oid", oid).putExtra("ordersn", ordersn));
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_loan_details;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // If the activity was opened without these extras, getStringExtra yields null and the null
        // goes to the presenter unchanged.
        mPresenter.getLoanOrderDetails(getIntent().getStringExtra("oid"), getIntent().getStringExtra("ordersn"));
    }

    @Override
    protected BrowseLoanDetailsPresenter createPresenter() {
        return new BrowseLoanDetailsPresenter();
    }

    @Override
    public void onGetLoanDetails(LoanOrderDetailsBean bean) {
        hideLoadingDialog();
        // Each present value adds "label：value" and a newline. For example, order number A1 with
        // status 审核中 gives two lines, and any empty fields add nothing, so the block can have
        // fewer than eleven lines.
        StringBuilder sb = new StringBuilder();
        line(sb, "订单号", bean.getOrderSn());
        line(sb, "状态", bean.getStatusname());
        line(sb, "借款金额", bean.getApplyMoney());
        line(sb, "借款天数", bean.getApplyDay());
        line(sb, "快速审核费", bean.getAdoptMoney());
        line(sb, "服务费", bean.getFJMoney());
        line(sb, "利息", bean.getInterest());
        line(sb, "申请时间", bean.getApplyTime());
        line(sb, "放款时间", bean.getOpenTime());
        line(sb, "应还时间", bean.getYyFkTime());
        line(sb, "还款时间", bean.getHkTime());
        // trim removes the newline after the last line. If every value is missing, the view ends
        // up with empty text.
        mTvDetails.setText(sb.toString().trim());
    }

    /** Skips values the order does not have. */
    private static void line(StringBuilder sb, String label, String value) {
        // Both null and the empty string count as missing, so neither one leaves a bare label
        // behind.
        if (value != null && !value.isEmpty()) sb.append(label).append("：").append(value).append('\n');
    }

    @Override
    public void onRequestFailed(String msg) {
        hideLoadingDialog();
        ToastHelper.getInstance().showWarn(msg);
    }

    @Override
    public void showLoadingView() {
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }

    @Override
    public void onNetworkError() {
        hideLoadingDialog();
        ToastHelper.getInstance().showWarn("网络异常");
    }
}
