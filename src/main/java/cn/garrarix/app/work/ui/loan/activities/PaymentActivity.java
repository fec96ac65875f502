/*
 * Shows the repayment confirmation screen for one order and submits the repayment through the
 * presenter. The order id, order serial and either a full amount or a term id come from the
 * launching Intent. initData requests the pay types; only after they arrive is the account info
 * requested, and that reply picks the first pay type as the default. A term id above zero switches
 * to instalment mode, where the amount comes from getXjFee and submission uses commitXjRepayment
 * instead of commitRepayment. A non-null FuyouPayBean for pay type 3 opens ChangJiePayActivity;
 * any other success opens MainActivity and then MyOrderActivity.
 */
package cn.garrarix.app.work.ui.loan.activities;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.ArrayUtil;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.home.activities.MainActivity;
import cn.garrarix.app.work.ui.loan.activities.changejie.ChangJiePayActivity;
import cn.garrarix.app.work.ui.loan.model.FuyouPayBean;
import cn.garrarix.app.work.ui.loan.model.FuyouResultBean;
import cn.garrarix.app.work.ui.loan.presenter.PaymentPresenter;
import cn.garrarix.app.work.ui.loan.view.PaymentView;
import cn.garrarix.app.work.ui.user.activities.MyOrderActivity;
import cn.garrarix.app.work.ui.user.model.PayTypeBean;
import cn.garrarix.app.work.ui.user.presenter.OfficialAccountInfo;
import cn.garrarix.app.work.ui.widgets.PaymentConfirmDialog;

import com.fuiou.mobile.FyPay;
import com.fuiou.mobile.FyPayCallBack;
import com.fuiou.mobile.bean.MchantMsgBean;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.ArrayList;
import java.util.List;

/**
 * 还款确认页
 */
public class PaymentActivity extends BaseMvpActivity<PaymentView, PaymentPresenter> implements PaymentView {

    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.ll_pay_info)
    LinearLayout mLlPayInfo;
    @BindView(R.id.tv_official_account)
    TextView mTvOfficialAccount;
    @BindView(R.id.tv_need_pay_money)
    TextView mTvNeedPayMoney;
    @BindView(R.id.tv_pay_money_mark)
    TextView mTvPayMoneyMark;

    /**
     * Intent extra keys shared by the two start overloads and initView; each overload puts only
     * one of EXTRA_BACK_MONEY and EXTRA_TERM_ID.
     */
    private static String EXTRA_ORDER_ID = "extra_order_id";
    private static String EXTRA_ORDER_SN = "extra_order_sn";
    private static String EXTRA_BACK_MONEY = "extra_order_back_money";
    private static String EXTRA_TERM_ID = "extra_term_id";
    //是否是全款还款，false为分期还款
    private boolean mIsBackMoney = true;

    private String mOrderId;
    private String mOrderSn;
    private String mBackMoney;
    /**
     * -1 means no term. initView reads the extra with -1 as its default, so the full-amount start
     * overload, which never puts EXTRA_TERM_ID, always leads to full repayment.
     */
    private int mTermId = -1;

    /**
     * Selected pay type; null until onGetOfficialAccountInfoSucceed picks the first entry or the
     * user taps one in the bottom dialog.
     */
    private PayTypeBean mCurPayType;
    /**
     * Built only in onGetPayTypeSucceed, so it stays null, and choosePayType does nothing, until
     * the pay types have loaded.
     */
    private BottomSheetDialog mDialogChoosePayType;
    /**
     * The dialog labels and the index passed to its click callback both come from this list, so
     * its order must not change after the dialog is built.
     */
    private List<PayTypeBean> mPayTypeList = new ArrayList<>();
    /**
     * Read by updateDisplay; while it is still null, the account and remark texts keep whatever
     * they showed before.
     */
    private OfficialAccountInfo mAccountInfo;

    @Override
    protected void initView() {
        mOrderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        mOrderSn = getIntent().getStringExtra(EXTRA_ORDER_SN);
        mTermId = getIntent().getIntExtra(EXTRA_TERM_ID, -1);
        mBackMoney = getIntent().getStringExtra(EXTRA_BACK_MONEY);

        // A term id of zero or less, including the -1 default, means full repayment, and the
        // amount passed to start is shown at once. Otherwise the instalment fee is requested, and
        // onGetXjFeeSucceed shows it later.
        if (mTermId <= 0) {
            mIsBackMoney = true;
            // For a backMoney of "1200.00" both views read "1200.00元". A null amount formats as
            // "null元".
            mTvNeedPayMoney.setText(String.format("%s元", mBackMoney));
            mTvPayMoney.setText(String.format("%s元", mBackMoney));
        } else {
            mIsBackMoney = false;
            mPresenter.getXjFee(mOrderId, mOrderSn, mTermId);
        }
    }

    /**
     * Opens the screen for full repayment; initView falls back to term id -1 because no term id is
     * put.
     */
    public static void start(Context context, String orderId, String orderSn, String backMoney) {
        context.startActivity(new Intent(context, PaymentActivity.class)
                .putExtra(EXTRA_ORDER_ID, orderId)
                .putExtra(EXTRA_ORDER_SN, orderSn)
                .putExtra(EXTRA_BACK_MONEY, backMoney));
    }

    /**
     * Opens the screen for one instalment term. A termId of 0 or less still takes the
     * full-repayment path in initView, and EXTRA_BACK_MONEY is absent, so the amount reads
     * "null元".
     */
    public static void start(Context context, String orderId, String orderSn, int termId) {
        context.startActivity(new Intent(context, PaymentActivity.class)
                .putExtra(EXTRA_ORDER_ID, orderId)
                .putExtra(EXTRA_ORDER_SN, orderSn)
                .putExtra(EXTRA_TERM_ID, termId));
    }

    @Override
    protected void initData() {
        //富友支付-初始化
        FyPay.setDev((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // A debuggable build (FLAG_DEBUGGABLE set) puts the payment SDK in development mode before
        // it is initialised with this activity.
        FyPay.init(PaymentActivity.this);
        //获取支付方式
        mPresenter.getPaymentStyle();
    }

    @OnClick(R.id.ll_choose_pay_type)
    public void choosePayType() {
        // Taps before the pay-type list arrives are ignored, with no message.
        if (mDialogChoosePayType != null) {
            mDialogChoosePayType.show();
        }
    }

    @OnClick(R.id.ll_copy_account)
    public void copyOfficialAccount() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            // Copies whatever the account view shows now, which updateDisplay sets for each pay
            // type.
            cmb.setPrimaryClip(ClipData.newPlainText("copy", mTvOfficialAccount.getText().toString()));
            Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "复制失败", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btn_confirm)
    public void confirmPayment() {
        // mCurPayType is first assigned in onGetOfficialAccountInfoSucceed; until then there is
        // nothing to pay with. Pay type 3 submits at once with a fixed remark. Every other type
        // first asks the user to confirm the transfer and enter a remark.
        if (mCurPayType == null) {
            ToastHelper.getInstance().showWarn("请选择支付方式");
            return;
        }
        if (mCurPayType.paytype == 3) {
            //如果选择的支付方式是银联支付，直接请求接口
            if (mIsBackMoney) {
                mPresenter.commitRepayment(mOrderId, mOrderSn, mCurPayType.paytype, "银联支付");
            } else {
                mPresenter.commitXjRepayment(mOrderId, mOrderSn, mCurPayType.paytype, mTermId, "银联支付");
            }
        } else {
            // The title joins the pay type name with a fixed suffix; for example, a type named
            // 对公转账 gives 对公转账还款确认. The remark the user types becomes the last argument of the
            // commit call.
            new PaymentConfirmDialog.Builder(PaymentActivity.this)
                    .setTitle(String.format("%s还款确认", mCurPayType.name))
                    .setContent("请确认您已经转账成功")
                    .setHintText("请输入转账备注")
                    .setListener(new PaymentConfirmDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirm(Dialog dialog, String hintText) {
                            dialog.dismiss();
                            // mIsBackMoney and mCurPayType are read when confirm is pressed, not
                            // when the dialog is built.
                            if (mIsBackMoney) {
                                mPresenter.commitRepayment(mOrderId, mOrderSn, mCurPayType.paytype, hintText);
                            } else {
                                mPresenter.commitXjRepayment(mOrderId, mOrderSn, mCurPayType.paytype, mTermId, hintText);
                            }
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }).build().show();
        }

    }


    @Override
    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter();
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
        // Only dismisses the loading dialog; no message is shown for a network error.
        hideLoadingView();
    }

    @Override
    public void onRequestFailed(String msg) {
        ToastHelper.getInstance().showWarn(msg);
    }

    @Override
    public void onGetPayTypeSucceed(List<PayTypeBean> datas) {
        // Clearing first means a repeated response replaces the entries instead of duplicating
        // them; each response builds a new dialog over the same list object.
        mPayTypeList.clear();
        mPayTypeList.addAll(datas);
        mDialogChoosePayType = Global.generateBottomDialog(PaymentActivity.this, "请选择支付方式",
                ArrayUtil.listConvertToStringList(mPayTypeList, payType -> payType.name),
                position -> {
                    mDialogChoosePayType.dismiss();
                    // position indexes mPayTypeList in label order; for example, tapping the
                    // second label selects mPayTypeList.get(1).
                    mCurPayType = mPayTypeList.get(position);
                    updateDisplay();
                });

        //获取支付方式成功之后再获取对公账户
        mPresenter.getOfficialAccountInfo();
    }

    /**
     * Pay type 1 shows the info block with Gfaccount, and pay type 2 with Gfaccountw; both use the
     * Remarkgs remark. Types 3 and 4 hide the block. Any other type updates only the name and
     * leaves the visibility as it was.
     */
    private void updateDisplay() {
        mTvPayType.setText(mCurPayType.name);
        if (mCurPayType.paytype == 1) {
            mLlPayInfo.setVisibility(View.VISIBLE);
            if (mAccountInfo != null) {
                mTvOfficialAccount.setText(mAccountInfo.Gfaccount);
                mTvPayMoneyMark.setText(mAccountInfo.Remarkgs);
            }
        }
        if (mCurPayType.paytype == 2) {
            mLlPayInfo.setVisibility(View.VISIBLE);
            if (mAccountInfo != null) {
                mTvOfficialAccount.setText(mAccountInfo.Gfaccountw);
                mTvPayMoneyMark.setText(mAccountInfo.Remarkgs);
            }
        }
        if (mCurPayType.paytype == 3) {
            mLlPayInfo.setVisibility(View.GONE);
        }
        if (mCurPayType.paytype == 4) {
            mLlPayInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetOfficialAccountInfoSucceed(OfficialAccountInfo info) {
        mAccountInfo = info;
        // The first pay type becomes the default selection; an empty list leaves none.
        if (!mPayTypeList.isEmpty()) {
            mCurPayType = mPayTypeList.get(0);
            updateDisplay();
        }
    }

    @Override
    public void onCommitRepaymentSucceed(FuyouPayBean fuyouPayBean, String msg) {
        // mCurPayType is non-null here, because confirmPayment returns early without it. A null
        // bean or any pay type other than 3 takes the normal success path below.
        if (fuyouPayBean != null && mCurPayType.paytype == 3) {
            //如果支付成功的话，会返回订单id，然后手动跳转到 畅捷支付页面
            ChangJiePayActivity.start(PaymentActivity.this, fuyouPayBean.getId(), mIsBackMoney ? ChangJiePayActivity.TYPE_BACK_MONEY : ChangJiePayActivity.TYPE_BACK_RENEW);
            return;
        }
        ToastHelper.getInstance().showSucceed(msg);
        // MyOrderActivity starts right after MainActivity, so the order list ends up in front;
        // this activity is not finished here.
        startActivity(new Intent(this, MainActivity.class));
        startActivity(new Intent(this, MyOrderActivity.class));
    }

    @Override
    public void onGetXjFeeSucceed(double feePrice) {
        // %s on a double prints Double.toString, so 350.5 shows as "350.5元" and 350.0 as "350.0元".
        mTvNeedPayMoney.setText(String.format("%s元", feePrice));
        mTvPayMoney.setText(String.format("%s元", feePrice));
    }

    @Override
    public void onCommitXjRepaymentSucceed(FuyouPayBean fuyouPayBean, String msg) {
        // Same flow as onCommitRepaymentSucceed. This callback follows commitXjRepayment, which is
        // only called when mIsBackMoney is false, so TYPE_BACK_RENEW is chosen.
        if (fuyouPayBean != null && mCurPayType.paytype == 3) {
            //如果支付成功的话，会返回订单id，然后手动跳转到 畅捷支付页面
            ChangJiePayActivity.start(PaymentActivity.this, fuyouPayBean.getId(), mIsBackMoney ? ChangJiePayActivity.TYPE_BACK_MONEY : ChangJiePayActivity.TYPE_BACK_RENEW);
            return;
        }
        ToastHelper.getInstance().showSucceed(msg);
        startActivity(new Intent(this, MainActivity.class));
        startActivity(new Intent(this, MyOrderActivity.class));
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_payment;
    }


    //=================================富友支付=====================================

    private void startFuyouPay(FuyouPayBean data) {
        // Copies the server's FuyouPayBean into the SDK's merchant message. The order serial
        // becomes the order id, the bank number becomes the card number, and the ID type is fixed
        // to "0".
        MchantMsgBean info = new MchantMsgBean();
        info.setOrderId(data.getOrdersn());//订单号
        info.setKey(data.getKey());
        info.setMchntCd(data.getMchntCd());// 商户号
        info.setAmt(data.getAmt()); //支付金额
        info.setUserId(data.getUserId());//用户编号
        info.setCardNo(data.getBankNo());//持卡人卡号
        info.setIDcardType("0");
        info.setIDNo(data.getIdNo());//持卡人身份证号
        info.setUserName(data.getUserName());//持卡人姓名
        info.setBackUrl(data.getBackUrl());//后台url
        info.setPayType("mobilePay");
        FyPay.pay(PaymentActivity.this,  //当前调起接口的 activity
                info,
                new FyPayCallBack() {
                    @Override
                    public void onPayComplete( //支付完成 通知 rspCode 和 rspDesc
                            String rspCode,  // 应答码
                            String rspDesc,  //应答信息
                            Bundle param) {
                        Log.i("http", "rspCode = " + rspCode + " ; rspDesc = " + rspDesc);
                        ToastHelper.getInstance().showNormal(rspDesc);
                        // Only response code "0000" opens MainActivity; any other code just shows
                        // rspDesc as a normal toast.
                        if (rspCode.equals("0000")) {
                            startActivity(new Intent(PaymentActivity.this, MainActivity.class));
                        }
                    }

                    @Override
                    public void onPayBackMessage( //主动查询 返回的信息
                            String messsage) {
                        Log.i("http", "onPayBackMessage >>>" + messsage);
                        String xml_string = messsage;
                        try {
                            // Everything up to and including "?>" is dropped, so "<?xml
                            // version=\"1.0\"?><root>…" becomes "<root>…" before XStream parses
                            // it.
                            if (messsage.contains("<?")) {
                                xml_string = messsage.substring(messsage.indexOf("?>") + 2);
                            }
                            XStream xStream = new XStream();
                            // Starts from no permitted types, then allows null, primitives,
                            // FuyouResultBean and String, so fromXML builds only those; any other
                            // type in the XML throws and reaches the catch.
                            xStream.addPermission(NoTypePermission.NONE);
                            xStream.addPermission(NullPermission.NULL);
                            xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
                            xStream.allowTypes(new Class[]{FuyouResultBean.class, String.class});
                            // Applies FuyouResultBean's XStream annotations so that element names
                            // map onto its fields.
                            xStream.processAnnotations(FuyouResultBean.class);
                            FuyouResultBean result = (FuyouResultBean) xStream.fromXML(xml_string);
                            if (result.code.equals("0000")) {
                                ToastHelper.getInstance().showSucceed(result.message);
                                startActivity(new Intent(PaymentActivity.this, MainActivity.class));
                            } else {
                                ToastHelper.getInstance().showWarn(result.message);
                            }
                        } catch (Exception e) {
                            // A null message, a parse error, a disallowed type or a missing code
                            // all end here; the warning shows the text left after the declaration
                            // was stripped.
                            ToastHelper.getInstance().showWarn(xml_string);
                        }
                    }
                });
    }

}
