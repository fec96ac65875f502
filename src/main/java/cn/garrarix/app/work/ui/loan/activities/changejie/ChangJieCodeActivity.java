/*
 * Handles the SMS step of a withholding payment. It reads the order id, card number, amount and
 * order type from its intent, shows the amount, and asks ChangJieCodePresenter for a payment SMS
 * as soon as data loading starts. A successful send reply stores TrxId and starts the countdown,
 * and tapping the countdown view resends. Submitting passes TrxId and the typed code to commitPay.
 * A successful result opens the main and order screens and closes this one.
 */
package cn.garrarix.app.work.ui.loan.activities.changejie;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.common.widgets.CountDownTextView;
import cn.garrarix.app.work.ui.home.activities.MainActivity;
import cn.garrarix.app.work.ui.loan.presenter.ChangJieCodePresenter;
import cn.garrarix.app.work.ui.loan.view.ChangJieCodeView;
import cn.garrarix.app.work.ui.user.activities.MyOrderActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 长街代扣短信验证码界面
 */
public class ChangJieCodeActivity extends BaseMvpActivity<ChangJieCodeView, ChangJieCodePresenter> implements ChangJieCodeView {
    private static final String EXTRA_BANK_NO = "bankNo";
    private static final String EXTRA_S_TYPE = "s_type";
    private static final String EXTRA_ID = "oid";
    private static final String EXTRA_MONEY = "money";
    @BindView(R.id.ordermoney_tv)
    TextView mTvOrderMoney;
    @BindView(R.id.phonecode_et)
    EditText mEtPhoneCode;
    @BindView(R.id.cdt_countdown)
    CountDownTextView mCdtCountdown;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    private String oid;
    /**
     * Set only by a successful onSendPaySmsCode reply; commitPay receives whatever value it holds
     * when the user taps next.
     */
    private String TrxId;
    private String money;
    private String bankNo;
    /**
     * Order type from the caller. It stays -1 when the intent has no s_type extra, and it is
     * forwarded unchanged to the presenter.
     */
    private int mSType = -1;

    /**
     * oid, bankNo and money must be non-empty, or initView closes the screen at once.
     */
    public static void start(Context context, String oid, String bankNo, String money, int orderType) {
        Intent intent = new Intent(context, ChangJieCodeActivity.class);
        intent.putExtra(EXTRA_ID, oid);
        intent.putExtra(EXTRA_BANK_NO, bankNo);
        intent.putExtra(EXTRA_MONEY, money);
        intent.putExtra(EXTRA_S_TYPE, orderType);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar( 0, false);
        //传递过来的参数
        oid = getIntent().getStringExtra(EXTRA_ID);
        bankNo = getIntent().getStringExtra(EXTRA_BANK_NO);
        mSType = getIntent().getIntExtra(EXTRA_S_TYPE, -1);
        money = getIntent().getStringExtra(EXTRA_MONEY);
        // Without an order id, card number or amount the screen closes before binding any UI;
        // the base class then skips initData.
        if (TextUtils.isEmpty(oid) || TextUtils.isEmpty(bankNo) || TextUtils.isEmpty(money)) {
            finish();
            return;
        }
        mTvOrderMoney.setText(money);
    }

    @Override
    protected void initData() {
        // The first SMS is requested automatically on opening, so the user need not tap the
        // countdown view first.
        mPresenter.sendPaySmsCode( bankNo, oid, mSType);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_change_jie_code;
    }

    @Override
    protected ChangJieCodePresenter createPresenter() {
        return new ChangJieCodePresenter();
    }

    @Override
    public void onSendPaySmsCode(String data) {
        Log.e("data---重发验证码", data);
        try {
            JSONObject datas = new JSONObject(data);
            ToastHelper.getInstance().showNormal(datas.optString("message"));
            // Only result == 1 records the TrxId and starts the countdown with 60; any other or
            // missing result just shows the server message.
            if (datas.optInt("result") == 1) {
                TrxId = datas.optJSONObject("data").optString("TrxId");
                mCdtCountdown.startCountDown(60);
            }
        } catch (JSONException e) {
            // Unlike the other handlers in these screens, this one shows a malformed reply to the
            // user along with the parser's message.
            ToastHelper.getInstance().showError("获取失败" + e.getMessage());
        }
    }

    @Override
    public void onPayFinish(String data) {
        Log.e("data---支付结果", data);
        try {
            JSONObject datas = new JSONObject(data);
            if (datas.optInt("result") == 1) {
                ToastHelper.getInstance().showSucceed(datas.optString("message"));
                // Starting MainActivity and then MyOrderActivity leaves the order list on top,
                // with the main screen below it once this screen finishes.
                startActivity(new Intent(this,MainActivity.class));
                startActivity(new Intent(this,MyOrderActivity.class));
                finish();
            } else {
                ToastHelper.getInstance().showWarn(datas.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastHelper.getInstance().showError("获取支付结果失败");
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

    /**
     * A network failure ends the payment step entirely: the dialog is dismissed and the screen
     * closes.
     */
    @Override
    public void onNetworkError() {
        hideLoadingView();
        finish();
    }

    @OnClick(R.id.cdt_countdown)
    public void onCdtCountdownClicked() {
        mPresenter.sendPaySmsCode(bankNo, oid, mSType);
    }

    @OnClick(R.id.btn_next)
    public void onBtnNextClicked() {
        String code = mEtPhoneCode.getText().toString().trim();
        // An empty code is rejected here; no other check is made on the code before commitPay.
        if (TextUtils.isEmpty(code)) {
            ToastHelper.getInstance().showWarn("请输入短信验证码");
        } else {
            mPresenter.commitPay( TrxId, code);
        }
    }



}
