/*
 * Identity verification from typed input. The user enters a name, ID number and address, which are
 * checked for emptiness and packed into a FaceModel. The model is sent to IdCardCertPresenter
 * together with the current login token. Success shows the message and closes the screen; failure
 * shows the message and leaves the form open for correction.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.config.user.UserManager;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.ui.user.model.FaceModel;
import cn.garrarix.app.work.ui.user.presenter.IdCardCertPresenter;
import cn.garrarix.app.work.ui.user.view.IdCardCertView;

/**
 * 身份认证：项目里没有身份证识别和活体检测 SDK，姓名、身份证号和地址由用户填写后提交。
 */
public class IDCardCertActivity extends BaseMvpActivity<IdCardCertView, IdCardCertPresenter> implements IdCardCertView {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_id_no)
    EditText mEtIdNo;
    @BindView(R.id.et_address)
    EditText mEtAddress;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_id_card_cert;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected IdCardCertPresenter createPresenter() {
        return new IdCardCertPresenter();
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClicked() {
        String name = mEtName.getText().toString().trim();
        String idNo = mEtIdNo.getText().toString().trim();
        String address = mEtAddress.getText().toString().trim();
        // Only emptiness is checked here; the ID number's length and format are not.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNo) || TextUtils.isEmpty(address)) {
            ToastHelper.getInstance().showWarn("请填写姓名、身份证号和地址");
            return;
        }
        // Only these three setters are called on the new FaceModel before it is sent.
        FaceModel model = new FaceModel();
        model.setId_name(name);
        model.setId_no(idNo);
        model.setAddr_card(address);
        // The token is read from UserManager at tap time, so the request carries whichever token
        // is current when the user submits.
        mPresenter.IdCardCert(UserManager.getInstance().getToken(), model);
    }

    @Override
    public void onIdCardCertSucceed(String msg) {
        ToastHelper.getInstance().showSucceed(msg);
        finish();
    }

    @Override
    public void onIdCardCertFailed(String msg) {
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
