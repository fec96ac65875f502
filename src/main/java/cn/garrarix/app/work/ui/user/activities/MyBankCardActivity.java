/*
 * Shows the user's bank card. initData asks the presenter for it, and onGetBankInfo writes the
 * bank name, card number, reserved phone and opening address into one TextView as four labelled
 * lines. A failed request writes its message into that same TextView. Only network errors show a
 * toast.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.widget.TextView;

import butterknife.BindView;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.ui.user.model.MyBankInfoBean;
import cn.garrarix.app.work.ui.user.presenter.MyBankCardPresenter;
import cn.garrarix.app.work.ui.user.view.MyBankCardView;

/**
 * 我的银行卡
 */
public class MyBankCardActivity extends BaseMvpActivity<MyBankCardView, MyBankCardPresenter> implements MyBankCardView {

    @BindView(R.id.tv_bank_info)
    TextView mTvBankInfo;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mPresenter.getBankInfo();
    }

    @Override
    protected MyBankCardPresenter createPresenter() {
        return new MyBankCardPresenter();
    }

    @Override
    public void onGetBankInfo(MyBankInfoBean bean) {
        // Each %s prints its argument's string form, so a missing value shows as "null" instead of
        // being skipped.
        mTvBankInfo.setText(String.format("开户银行：%s\n银行卡号：%s\n预留手机号：%s\n开户地址：%s",
                bean.getOpenBankName(), bean.getBankNo(), bean.getYMobile(), bean.getAddress()));
    }

    @Override
    public void onRequestFailed(String msg) {
        // The error text takes the place of the card info in the same view.
        mTvBankInfo.setText(msg);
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
