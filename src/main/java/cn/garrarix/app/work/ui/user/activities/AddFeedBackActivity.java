/*
 * Screen where the user types feedback and sends it through AddFeedBackPresenter. The input is
 * trimmed and refused on the device when empty. Otherwise the presenter's reply comes back in
 * showFeedBackRes. On result 1 that method shows the message and closes the screen; on any other
 * result the screen stays open with the text kept, so the user can edit it and retry.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.ui.user.presenter.AddFeedBackPresenter;
import cn.garrarix.app.work.ui.user.view.AddFeedBackView;

/**
 * 意见反馈：输入内容并提交
 */
public class AddFeedBackActivity extends BaseMvpActivity<AddFeedBackView, AddFeedBackPresenter> implements AddFeedBackView {

    @BindView(R.id.et_content)
    EditText mEtContent;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_add_feed_back;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected AddFeedBackPresenter createPresenter() {
        return new AddFeedBackPresenter();
    }

    @OnClick(R.id.btn_commit)
    void onCommitClicked() {
        // Trimming means text made only of spaces counts as empty and is stopped before any
        // request is made.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.getInstance().showWarn("请输入反馈内容");
            return;
        }
        mPresenter.feedBack(content);
    }

    @Override
    public void showFeedBackRes(HttpRespond<?> respond) {
        // Any result other than 1 is treated as a failure; the server's message is shown as a
        // warning and the screen stays open.
        if (respond.result == 1) {
            ToastHelper.getInstance().showSucceed(respond.message);
            finish();
        } else {
            ToastHelper.getInstance().showWarn(respond.message);
        }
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
