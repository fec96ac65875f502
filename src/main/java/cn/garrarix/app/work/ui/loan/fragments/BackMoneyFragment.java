/*
 * Shows the repayment summary of one loan order and lets the user open a cost breakdown or go on
 * to payment. newInstance stores the order id and number as arguments, and initView reads them and
 * registers pull-to-refresh. initData and every refresh ask the presenter for the order; its reply
 * arrives in onGetLoanSimpleInfo, which stores the bean and redraws the views. Both click handlers
 * do nothing until a first reply has arrived. Every result callback ends the refresh animation.
 */
package cn.garrarix.app.work.ui.loan.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpFragment;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.dialog.MoneyDetailsDialog;
import cn.garrarix.app.work.ui.loan.activities.PaymentActivity;
import cn.garrarix.app.work.ui.loan.presenter.BackMoneyPresenter;
import cn.garrarix.app.work.ui.loan.view.BackMoneyView;
import cn.garrarix.app.work.ui.user.model.LoanOrderBean;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BackMoneyFragment extends BaseMvpFragment<BackMoneyView, BackMoneyPresenter> implements BackMoneyView, OnRefreshListener {
    private String mOrderId;
    private String mOrderSn;
    private LoanOrderBean mLoanOrderBean;

    /**
     * initView reads getArguments, so the fragment should be created here for the ids to be
     * present.
     */
    public static BackMoneyFragment newInstance(String orderId, String orderSn) {
        BackMoneyFragment backMoneyFragment = new BackMoneyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("orderSn", orderSn);
        backMoneyFragment.setArguments(bundle);
        return backMoneyFragment;
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_back_money;
    }

    @Override
    protected void initView() {
        mOrderId = getArguments().getString("orderId");
        mOrderSn = getArguments().getString("orderSn");
        mRefreshLayout.setOnRefreshListener(this);
    }

    @OnClick(R.id.iv_jin_e_ming_xi)
    void btn_jin_e_ming_xi() {
        if (mLoanOrderBean == null) return;
        // Each line joins a label and an amount with "#" and ends in a space, giving seven lines
        // from principal down to total.
        List<String> stringList = new ArrayList<>();
        stringList.add(String.format("本金#%s ", mLoanOrderBean.getApplyMoney()));
        stringList.add(String.format("快速审核费#%s ", mLoanOrderBean.getAdoptMoney()));
        stringList.add(String.format("用户管理费#%s ", mLoanOrderBean.getFJMoney()));
        stringList.add(String.format("息费#%s ", mLoanOrderBean.getInterest()));
        stringList.add(String.format("优惠券#%s ", mLoanOrderBean.getCoMoney()));
        stringList.add(String.format("逾期费用#%s ", mLoanOrderBean.getFamoney()));
        stringList.add(String.format("合计#%s ", mLoanOrderBean.getTotalMoney()));
        new MoneyDetailsDialog.Builder(getContext()).setStringList(stringList).build().show();
    }

    @OnClick(R.id.btn_repayment)
    void btn_repayment() {
        if (mLoanOrderBean == null) return;
        // The server's isjump value gates payment: 1 opens PaymentActivity with the total, and any
        // other value shows the server's error message.
        if (mLoanOrderBean.getIsjump() == 1) {
            PaymentActivity.start(getContext(), mOrderId, mOrderSn, mLoanOrderBean.getTotalMoney());
        } else {
            ToastHelper.getInstance().showWarn(mLoanOrderBean.getErrmsg());
        }

    }

    /**
     * These fields are filled by BackMoneyFragment_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.tv_back_days)
    TextView mTvBackDays;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.sr_refresh)
    RefreshLayout mRefreshLayout;

    /**
     * Left empty because loading starts in initData instead.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        getPresenter().getLoanSimpleInfo(mOrderId, mOrderSn);
    }

    @Override
    protected BackMoneyPresenter createPresenter() {
        return new BackMoneyPresenter();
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
        hideLoadingView();
        resetRefreshLayout();
    }

    @Override
    public void onRequestFailed(String reason) {
        ToastHelper.getInstance().showWarn(reason);
        resetRefreshLayout();
    }

    @Override
    public void onGetLoanSimpleInfo(LoanOrderBean loanOrderBean) {
        resetRefreshLayout();
        mLoanOrderBean = loanOrderBean;
        updateDisplay();

    }

    /**
     * The "0.00" pattern always shows two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    /**
     * 刷新界面显示
     */
    private void updateDisplay() {
        // When the overdue flag is 1, the absolute value of lastday is shown, so "-3" gives 3
        // overdue days. Otherwise 0 shows the due-today text and any other value shows the days
        // remaining. A lastday that is not an integer throws NumberFormatException.
        mTvBackDays.setText(mLoanOrderBean.getIsYQ() == 1 ? String.format("您已逾期\n%s天 ", Math.abs(Integer.parseInt(mLoanOrderBean.getLastday())))
                : (Integer.parseInt(mLoanOrderBean.getLastday()) == 0 ? "今日到期" : String.format("距离还款日\n%s天", mLoanOrderBean.getLastday())));
        // Keeps only the text before the first space, dropping any time part; null or space-free
        // values pass through unchanged.
        String date = mLoanOrderBean.getYyFkTime();
        if (date != null && date.contains(" ")) {
            date = date.substring(0, date.indexOf(" "));
        }
        mTvDate.setText(date);
        // Double.valueOf parses the total string, so a non-numeric total throws here.
        mTvMoney.setText(mDecimalFormat.format(Double.valueOf(mLoanOrderBean.getTotalMoney())));
    }

    /**
     * Returns null until the first reply has been received.
     */
    public LoanOrderBean getLoanOrderBean() {
        return mLoanOrderBean;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * 重置刷新控件状态
     */
    private void resetRefreshLayout() {
        // Also called after the first load, when no pull-to-refresh is running.
        mRefreshLayout.finishRefresh();
    }
}
