/*
 * Shows the renewal offer for one loan order and lets the user pick a renewal term before going on
 * to payment. Loading is chained: getData asks for the order's repayment info, then
 * onGetHuanKuanXinXi stores it and requests the renewal info. onGetXuJieXinXi then selects the
 * first term and calls updateDisplay. updateDisplay needs both mRenewInfoBean and mCurTermBean, so
 * it runs only after the second reply or after a term is picked in the bottom dialog. The order is
 * identified by the orderId and orderSn arguments that newInstance sets and initView reads.
 */
package cn.garrarix.app.work.ui.loan.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpFragment;
import cn.garrarix.app.common.utils.ArrayUtil;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.dialog.MoneyDetailsDialog;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.loan.activities.PaymentActivity;
import cn.garrarix.app.work.ui.loan.model.RenewInfoBean;
import cn.garrarix.app.work.ui.loan.model.RenewInfoBean.TermlistBean;
import cn.garrarix.app.work.ui.loan.presenter.RenewApplyPresenter;
import cn.garrarix.app.work.ui.loan.view.RenewApplyView;
import cn.garrarix.app.work.ui.user.model.LoanOrderBean;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *
 * 续借申请
 */

public class RenewApplyFragment extends BaseMvpFragment<RenewApplyView, RenewApplyPresenter> implements
        RenewApplyView, OnRefreshListener {

  @BindView(R.id.tv_xu_jie_days)
  TextView mTvXuJieDays;
  @BindView(R.id.tv_xu_jie_huan_kuan_date)
  TextView mTvXuJieHuanKuanDate;
  @BindView(R.id.tv_dao_qi_money)
  TextView mTvDaoQiMoney;
  @BindView(R.id.tv_ben_qi_xi_fei)
  TextView mTvBenQiXiFei;
  @BindView(R.id.tv_xu_qi_fu_wu_fei)
  TextView mTvXuQiFuWuFei;
  @BindView(R.id.tv_total_money)
  TextView mTvTotalMoney;

  @BindView(R.id.sr_refresh)
  RefreshLayout mRefreshLayout;

  private RenewInfoBean mRenewInfoBean;
  private LoanOrderBean mLoanOrderBean;
  private String mOrderId;
  private String mOrderSn;
  private BottomSheetDialog mBottomSheetDialog;
  private List<TermlistBean> mTermlistBeans;
  private TermlistBean mCurTermBean;
  /**
   * The same pattern is used to parse the arrival time and to format the due date, so the shown
   * date keeps the arrival time of day.
   */
  SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  /**
   * The pattern always shows two decimals, for example 12.5 becomes "12.50".
   */
  DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

  /**
   * The bundle keys here must match the ones read in initView.
   */
  public static RenewApplyFragment newInstance(String orderId, String orderSn) {
    RenewApplyFragment instance = new RenewApplyFragment();
    Bundle bundle = new Bundle();
    bundle.putString("orderId", orderId);
    bundle.putString("orderSn", orderSn);
    instance.setArguments(bundle);
    return instance;
  }

  @Override
  protected int setLayoutResource() {
    return R.layout.fragment_renew_apply;
  }

  @OnClick(R.id.fl_choose_day)
  void fl_choose_day() {
    //  选择天数
    mBottomSheetDialog = Global.generateBottomDialog(getContext(), "请选择",
            ArrayUtil.listConvertToStringList(mTermlistBeans, new ArrayUtil.StringConverter<TermlistBean>() {
              @Override
              public String convertToString(TermlistBean model) {
                return model.getNumDays() + "天";
              }
            }), new Global.DialogListAdapter.OnItemClickListener() {
              @Override
              public void onItemClick(int position) {
                mBottomSheetDialog.dismiss();
                // Picking a term only changes the local selection and recomputes the display; no
                // new request is sent.
                mCurTermBean = mTermlistBeans.get(position);
                updateDisplay();
              }
            });
    mBottomSheetDialog.show();
  }

  @Override
  protected void lazyLoadData() {
    getData();
  }

  private void getData() {
    getPresenter().huanKuanXinXi(mOrderId, mOrderSn);
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {
    mOrderId = getArguments().getString("orderId");
    mOrderSn = getArguments().getString("orderSn");
    mRefreshLayout.setOnRefreshListener(this);
  }

  // 详情
  @OnClick(R.id.iv_xiang_qing_money)
  void iv_xiang_qing_money() {
    // Each entry joins a label and an amount with "#". The amounts are fixed in this code and are
    // not taken from the loaded order.
    List<String> moneyDetails = new ArrayList<>();
    moneyDetails.add("本金#10.00");
    moneyDetails.add("快速审核费#11.00");
    moneyDetails.add("用户管理费#13.00");
    moneyDetails.add("息费#14.00");
    moneyDetails.add("逾期费用#19.00");
    moneyDetails.add("合计#31.00");
    new MoneyDetailsDialog.Builder(getContext()).setStringList(moneyDetails).build().show();
  }

  // 立即还款
  @OnClick(R.id.tv_back_now)
  void tv_back_now() {
    // 续借
    if (mLoanOrderBean != null && mLoanOrderBean.getIsjump() == 1) {
      // Payment opens only when the order's isjump is 1 and a term is selected. The term ID is
      // parsed as an int, so a non-numeric ID throws NumberFormatException.
      if (mCurTermBean != null)
        PaymentActivity.start(getContext(), mOrderId, mOrderSn, Integer.parseInt(mCurTermBean.getID()));
    } else {
      if (mLoanOrderBean != null) {
        if (!TextUtils.isEmpty(mLoanOrderBean.getErrmsg())) {
          ToastHelper.getInstance().showWarn(mLoanOrderBean.getErrmsg());
        }
      }
    }
  }

  @Override
  protected RenewApplyPresenter createPresenter() {
    return new RenewApplyPresenter();
  }

  @Override
  public void showLoadingView() {
    showLoadingDialog();
  }

  @Override
  public void hideLoadingView() {
    // Finishing the refresh here means every load, whether it succeeds or hits a network error,
    // stops the pull-to-refresh spinner.
    resetRefreshLayout();
    hideLoadingDialog();
  }

  @Override
  public void onNetworkError() {
    hideLoadingView();
  }

  @Override
  public void onRequestFailed(String msg) {
    ToastHelper.getInstance().showWarn(msg);
  }

  @Override
  public void onGetXuJieXinXi(RenewInfoBean renewInfoBean) {
    mRenewInfoBean = renewInfoBean;
    mTermlistBeans = mRenewInfoBean.getTermlist();
    // The first term becomes the default selection, so the reply must carry at least one term.
    mCurTermBean = mTermlistBeans.get(0);
    updateDisplay();
  }

  @Override
  public void onGetHuanKuanXinXi(LoanOrderBean loanOrderBean) {
    mLoanOrderBean = loanOrderBean;
    // For example, a total of 1234.5 is shown as "1234.50元".
    mTvDaoQiMoney.setText(String.format("%s元", mDecimalFormat.format(Double.valueOf(loanOrderBean.getTotalMoney()))));
    // 再获取续借信息
    getPresenter().xuJieXinXin(mOrderId, mOrderSn);
  }

  private void updateDisplay() {
    mTvXuJieDays.setText(String.format("%s天", mCurTermBean.getNumDays()));
    Calendar calendar = Calendar.getInstance();
    try {
      calendar.setTime(mSimpleDateFormat.parse(mRenewInfoBean.getArrivetime()));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    // The arrival day counts as the first day of the term, so a 7-day term adds 6 days.
    calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(mCurTermBean.getNumDays()) - 1);
    mTvXuJieHuanKuanDate.setText(mSimpleDateFormat.format(calendar.getTime()));

    mTvBenQiXiFei.setText(String.format("%s元", mDecimalFormat.format(mRenewInfoBean.getXjfee())));
    mTvXuQiFuWuFei.setText(String.format("%s元", mDecimalFormat.format(mCurTermBean.getServiceCost())));

    // The sum is built with BigDecimal so the two fees add exactly before formatting; for example,
    // 10.5 plus 3.25 shows as "13.75元".
    BigDecimal totalBigDecimal = BigDecimal.valueOf(mRenewInfoBean.getXjfee())
            .add(BigDecimal.valueOf(mCurTermBean.getServiceCost()));
    mTvTotalMoney.setText(String.format("%s元", mDecimalFormat.format(totalBigDecimal)));
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    getData();
  }

  private void resetRefreshLayout() {
    mRefreshLayout.finishRefresh();
  }
}
