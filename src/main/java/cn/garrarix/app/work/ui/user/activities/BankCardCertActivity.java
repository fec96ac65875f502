/*
 * Collects bank card details, has the server send an SMS code, then confirms the card with that
 * code. On start it fetches the user info to fill in the phone field. Tapping the area field
 * fetches the provinces and runs AreaPicker, which stores the chosen IDs in mAreaIds. Sending a
 * code needs every text field and an area, and a successful reply yields mTrxId; submitting needs
 * mTrxId and a typed code. Replies to send-code and commit arrive as raw JSON and are read by
 * succeeded, which shows the message and lets the flow continue only on result 1.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.model.UserInfoBean;
import cn.garrarix.app.work.ui.user.model.ProvinceBean;
import cn.garrarix.app.work.ui.user.presenter.BankCardCertPresenter;
import cn.garrarix.app.work.ui.user.view.BankCardCertView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡认证：填写卡号、预留手机号、开户行和地址，选择省市区，获取短信验证码后确认。
 */
public class BankCardCertActivity extends BaseMvpActivity<BankCardCertView, BankCardCertPresenter> implements BankCardCertView {

    @BindView(R.id.et_bank_no)
    EditText mEtBankNo;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_bank_name)
    EditText mEtBankName;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.et_code)
    EditText mEtCode;

    /** 选中的省、市、区县 ID，未选时为 null。 */
    private String[] mAreaIds;
    /** 发送验证码时服务器给的交易号，确认时带回。 */
    private String mTrxId;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_bank_card_cert;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Only the phone field is filled in from the user info.
        mPresenter.getUserInfo();
    }

    @Override
    protected BankCardCertPresenter createPresenter() {
        return new BankCardCertPresenter();
    }

    @OnClick(R.id.tv_area)
    void onAreaClicked() {
        // Each tap asks the server for the province list again; the picker itself opens in
        // showAreaPicker.
        mPresenter.getProvinceArea();
    }

    @OnClick(R.id.btn_send_code)
    void onSendCodeClicked() {
        String bankNo = mEtBankNo.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String bankName = mEtBankName.getText().toString().trim();
        String address = mEtAddress.getText().toString().trim();
        // mAreaIds stays null until a county has been picked, so this check also catches an area
        // pick that was left unfinished.
        if (TextUtils.isEmpty(bankNo) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(bankName)
                || TextUtils.isEmpty(address) || mAreaIds == null) {
            ToastHelper.getInstance().showWarn("请填写完整的银行卡信息并选择省市区");
            return;
        }
        // Indexes 0 to 2 are province, city and county, in the order the AreaPicker callback
        // stored them.
        mPresenter.sendCode(bankNo, phone, bankName, address, mAreaIds[0], mAreaIds[1], mAreaIds[2]);
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClicked() {
        String code = mEtCode.getText().toString().trim();
        // mTrxId is null until a send-code reply with result 1 arrives, so the user must request a
        // code successfully before submitting.
        if (mTrxId == null || TextUtils.isEmpty(code)) {
            ToastHelper.getInstance().showWarn("请先获取并填写验证码");
            return;
        }
        mPresenter.commitBankCardCert(code, mTrxId);
    }

    @Override
    public void onGetUserInfo(UserInfoBean userInfoBean) {
        mEtPhone.setText(userInfoBean.Mobile);
    }

    @Override
    public void showAreaPicker(HttpRespond<List<ProvinceBean>> respond) {
        hideLoadingDialog();
        // A failed province request shows the message and keeps any earlier area choice.
        if (respond.result != 1) {
            ToastHelper.getInstance().showWarn(respond.message);
            return;
        }
        AreaPicker.show(this, respond.data, (province, city, county) -> {
            // The IDs are stored as strings because sendCode takes them as String arguments.
            mAreaIds = new String[]{String.valueOf(province.id), String.valueOf(city.id), String.valueOf(county.id)};
            mTvArea.setText(province.name + " " + city.name + " " + county.name);
        });
    }

    @Override
    public void sendCodeSuccess(String data) {
        JSONObject json = succeeded(data);
        if (json != null) {
            // A later successful code request replaces mTrxId, so submit always sends the
            // transaction number from the most recent code.
            mTrxId = json.optJSONObject("data").optString("TrxId");
        }
    }

    @Override
    public void onCommitBankCardCertSucceed(String data) {
        // The screen closes only on result 1; otherwise the message stays on screen and the user
        // can retry.
        if (succeeded(data) != null) {
            finish();
        }
    }

    /** 服务器的原始返回：提示其 message，result 为 1 时返回它，否则（或不是 JSON 时）返回 null。 */
    private JSONObject succeeded(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // The message is shown for both successful and failed replies.
            ToastHelper.getInstance().showWarn(json.optString("message"));
            // optInt gives 0 when result is missing, and that is treated as a failure.
            return json.optInt("result") == 1 ? json : null;
        } catch (JSONException e) {
            // A reply that is not JSON is reported to the user the same way as a network failure.
            onNetworkError();
            return null;
        }
    }

    @Override
    public void onTokenInvalid() {
        // An invalid token simply closes this screen.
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
        hideLoadingDialog();
        ToastHelper.getInstance().showWarn("网络异常");
    }
}
