/*
 * Collects a social-insurance account number and a housing-fund number and submits them. The
 * submit button passes both texts, trimmed, to SocialCertPresenter.saveSocialInfo, which shows the
 * loading dialog. The reply lands in one of two places. onSaveSucceed shows a toast and closes the
 * screen. onRequestFailed shows a warning and keeps the inputs so the user can try again.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.ui.user.presenter.SocialCertPresenter;
import cn.garrarix.app.work.ui.user.view.SocialCertView;

/**
 * 社保和公积金认证：填写社保账号和公积金账号后提交，由服务器审核。
 */
public class SocialCertActivity extends BaseMvpActivity<SocialCertView, SocialCertPresenter> implements SocialCertView {

    @BindView(R.id.et_social_no)
    EditText mEtSocialNo;
    @BindView(R.id.et_fund_no)
    EditText mEtFundNo;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_social_cert;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected SocialCertPresenter createPresenter() {
        return new SocialCertPresenter();
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClicked() {
        // No local check is made. Empty fields are sent as empty strings, and any rule about them
        // is left to the server's reply. For example, an input of " 123 " is sent as "123".
        mPresenter.saveSocialInfo(mEtSocialNo.getText().toString().trim(), mEtFundNo.getText().toString().trim());
    }

    @Override
    public void onSaveSucceed(String msg) {
        ToastHelper.getInstance().showSucceed(msg);
        finish();
    }

    @Override
    public void onRequestFailed(String msg) {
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
        // The presenter calls hideLoadingView only inside its reply callback, so the dialog is
        // hidden here when no reply arrives.
        hideLoadingDialog();
        ToastHelper.getInstance().showWarn("网络异常");
    }
}
