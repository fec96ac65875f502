/*
 * Resets the password using a phone number and an SMS code. Tapping the countdown view asks the
 * presenter to send a code to the typed phone number, and the countdown starts only in
 * onGetSmsCodeSucceed. Confirming checks the fields in order and shows the first problem found.
 * Only when every check passes are the phone, code and new password handed to the presenter, and a
 * successful reset closes the screen.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.common.widgets.CountDownTextView;
import cn.garrarix.app.work.ui.user.presenter.ForgetPwdPresenter;
import cn.garrarix.app.work.ui.user.view.ForgetPwdView;

/**
 * 忘记密码: 手机号 + 短信验证码 设置新密码
 */
public class ForgetPwdActivity extends BaseMvpActivity<ForgetPwdView, ForgetPwdPresenter> implements ForgetPwdView {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.cdt_countdown)
    CountDownTextView mCdtCountdown;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_pwd_again)
    EditText mEtPwdAgain;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @OnClick(R.id.cdt_countdown)
    void sendCode() {
        // Only an empty phone number is refused here; its format is not checked on the device.
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.getInstance().showWarn("请输入手机号");
            return;
        }
        mPresenter.getSmsCode(phone);
    }

    /**
     * Every field is checked here, and the two passwords must match: the presenter sends the same
     * value as pwd and confpwd.
     */
    @OnClick(R.id.btn_confirm)
    void onConfirmClicked() {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces are part of it, and the
        // repeated entry must match exactly, spaces included.
        String pwd = mEtPwd.getText().toString();
        // Only the first failing check is reported; for example, an empty code together with
        // mismatched passwords warns only about the code.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.getInstance().showWarn("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            ToastHelper.getInstance().showWarn("请输入短信验证码");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastHelper.getInstance().showWarn("请输入新密码");
        } else if (!pwd.equals(mEtPwdAgain.getText().toString())) {
            ToastHelper.getInstance().showWarn("两次输入的密码不一致");
        } else {
            mPresenter.resetPwd(phone, code, pwd);
        }
    }

    @Override
    public void onGetSmsCodeSucceed(String msg) {
        // The countdown starts only after the server sent the code, as on the ChangJie screens.
        ToastHelper.getInstance().showNormal(msg);
        // 60 is passed to the countdown view; a failed request never starts it, so the user can
        // tap again right away.
        mCdtCountdown.startCountDown(60);
    }

    @Override
    public void onResetPwdSucceed(String msg) {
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
        // The dialog is hidden here as well, so a failed request does not leave it on screen.
        hideLoadingDialog();
        ToastHelper.getInstance().showWarn("网络异常");
    }
}
