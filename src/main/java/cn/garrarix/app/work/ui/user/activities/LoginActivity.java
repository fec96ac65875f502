/*
 * Login screen. It reads a user name and a password, and it sends them to the presenter's doLogin
 * only when both are filled in. The presenter answers through the LoginView callbacks: success
 * shows a toast and closes the screen, and failures show a warning toast. A separate link opens
 * ForgetPwdActivity.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.ui.user.presenter.LoginPresenter;
import cn.garrarix.app.work.ui.user.view.LoginView;

/**
 * 登录界面
 */
public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {

    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.et_password)
    EditText mEtPassword;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick(R.id.btn_login)
    void onLoginClicked() {
        // The user name is trimmed, but the password below is not, so spaces in a password are
        // sent as typed.
        String userName = mEtUserName.getText().toString().trim();
        String password = mEtPassword.getText().toString();
        // A name made only of spaces trims to empty and is rejected here, together with an empty
        // password. No request is made in that case.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            ToastHelper.getInstance().showWarn("请输入手机号和密码");
            return;
        }
        mPresenter.doLogin(userName, password);
    }

    @OnClick(R.id.tv_forget_pwd)
    void onForgetPwdClicked() {
        startActivity(new Intent(this, ForgetPwdActivity.class));
    }

    @Override
    public void onLoginSucceed(String message) {
        ToastHelper.getInstance().showSucceed(message);
        // Closing this screen is the only step taken after a successful login.
        finish();
    }

    @Override
    public void onRequestFailed(String message) {
        // Only a toast is shown here. The fields keep their text so the user can retry.
        ToastHelper.getInstance().showWarn(message);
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
