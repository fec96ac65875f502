/*
 * Collects a bank card number, real name, ID number and reserved phone, asks the server through
 * ChangeJieBindPresenter to send a card-binding SMS code, then submits that code to bind the card.
 * The steps must run in order. sendCode checks the four fields and sends the card number and phone
 * as an encrypted JSON request. onSendCode stores the TrxId from a successful reply. onViewClicked
 * refuses to submit until TrxId is set, then passes TrxId and the typed code to saveBank.
 * onSaveBank closes the screen when the server reports success.
 */
package cn.garrarix.app.work.ui.loan.activities.changejie;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.md5.SafeUtils;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.common.widgets.CountDownTextView;
import cn.garrarix.app.work.ui.loan.presenter.ChangeJieBindPresenter;
import cn.garrarix.app.work.ui.loan.view.ChangJieBindView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定银行卡
 */
public class ChangJieBindActivity extends BaseMvpActivity<ChangJieBindView, ChangeJieBindPresenter> implements ChangJieBindView {

    private static final String EXTRA_ID = "id";
    private static final String EXTRA_S_TYPE = "s_type";
    /**
     * Transaction id from the last successful SMS-send reply. It stays null until then, and it is
     * what links the later bind request to that SMS.
     */
    private String TrxId;
    @BindView(R.id.phonecode_et)
    EditText mEtPhoneCode;
    @BindView(R.id.cdt_countdown)
    CountDownTextView mCdtCountdown;
    @BindView(R.id.bankcode_et)
    EditText mEtBankCode;
    @BindView(R.id.turename_et)
    EditText mEtTrueName;
    @BindView(R.id.persioncode_et)
    EditText mEtPersonCode;
    @BindView(R.id.bankphone_et)
    EditText mEtBankPhone;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ChangJieBindActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        requestTranslucentStatusBar( 0, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_change_jie_bind;
    }

    @Override
    protected ChangeJieBindPresenter createPresenter() {
        return new ChangeJieBindPresenter();
    }

    @Override
    public void onSendCode(String data) {
        // Success means result == 1. optInt gives 0 when the key is missing or not a number, so
        // such replies count as failure and no countdown starts. The message toast appears either
        // way.
        try {
            JSONObject datas = new JSONObject(data);
            ToastHelper.getInstance().showNormal(datas.optString("message"));
            if (datas.optInt("result") == 1) {
                mCdtCountdown.startCountDown(60);
                // Storing TrxId here is what unlocks submission in onViewClicked.
                TrxId = datas.optJSONObject("data").optString("TrxId");
                Log.e("data---TrxId", data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveBank(String data) {
        Log.e("data---绑定银行卡", data);
        try {
            JSONObject datas = new JSONObject(data);
            ToastHelper.getInstance().showNormal(datas.optString("message"));
            // The screen closes only on success, returning to the screen that started it;
            // otherwise the user stays to correct input or retry.
            if (datas.optInt("result") == 1) {
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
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

    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // Blocks submission until onSendCode has stored a TrxId, that is, until a code has been
        // requested successfully at least once.
        if (TrxId == null || TrxId.isEmpty()) {
            ToastHelper.getInstance().showWarn("请先获取验证码");
        } else {
            String code = mEtPhoneCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastHelper.getInstance().showWarn("请输入手机验证码");
            } else if (TextUtils.isEmpty(TrxId)) {
                ToastHelper.getInstance().showWarn("网络异常，请重试");
            } else {
                mPresenter.saveBank(TrxId, code);
            }
        }
    }

    @OnClick(R.id.cdt_countdown)
    public void sendCode() {
        String bankCode = mEtBankCode.getText().toString().trim();
        String trueName = mEtTrueName.getText().toString().trim();
        String personCode = mEtPersonCode.getText().toString().trim();
        String bankPhone = mEtBankPhone.getText().toString().trim();
        // Checks run in field order and stop at the first empty one, so each tap shows at most one
        // warning. For example, with the card number filled and the name empty, the user sees the
        // name warning and no request is sent.
        if (TextUtils.isEmpty(bankCode)) {
            ToastHelper.getInstance().showWarn("请输入您的银行卡号");
        } else if (TextUtils.isEmpty(trueName)) {
            ToastHelper.getInstance().showWarn("请输入您的真实姓名");
        } else if (TextUtils.isEmpty(personCode)) {
            ToastHelper.getInstance().showWarn("请输入您的身份证号");
        } else if (TextUtils.isEmpty(bankPhone)) {
            ToastHelper.getInstance().showWarn("请输入您的预留手机号");
        } else {
            try {
                // Only the card number and reserved phone go into this JSON, and its text is
                // passed through SafeUtils.encrypt before reaching the presenter.
                JSONObject parameter = new JSONObject();
                parameter.put("bank_no", bankCode);
                parameter.put("phone", bankPhone);
                String data = SafeUtils.encrypt(parameter.toString());
                mPresenter.sendBindCardSmsCode(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
