/*
 * Settings screen that shows the installed version name and offers logout. Tapping the logout
 * button calls SettingPresenter.signOut. On success the presenter clears the saved login, then
 * onSignOutSucceed shows the server's message and closes the screen. On failure the screen only
 * shows a warning toast and stays open.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.AppUtils;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.ui.user.presenter.SettingPresenter;
import cn.garrarix.app.work.ui.user.view.SettingView;

/**
 * 设置: 版本号和退出登录
 */
public class SettingActivity extends BaseMvpActivity<SettingView, SettingPresenter> implements SettingView {

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // The version text is read once during view setup, so it stays fixed for the life of the
        // screen.
        mTvVersion.setText(String.format("当前版本:%s", AppUtils.getVersionName(this)));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @OnClick(R.id.btn_logout)
    void onLogoutClicked() {
        mPresenter.signOut();
    }

    @Override
    public void onSignOutSucceed(String msg) {
        ToastHelper.getInstance().showSucceed(msg);
        // Closing here relies on the saved login already being gone, because the presenter clears
        // it before calling this method.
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
        // A network error never reaches the presenter's hideLoadingView path, so the dialog is
        // hidden here explicitly.
        hideLoadingDialog();
        ToastHelper.getInstance().showWarn("网络异常");
    }
}
