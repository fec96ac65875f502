/*
 * Shows a form filled in from a FuyouPayBean passed in the intent, then hands an order message to
 * the FyPay SDK and reacts to its two callbacks. start stores the bean under "bean", and initView
 * reads it back and closes the screen at once if it is absent. initData sets the SDK's dev mode
 * and initialises it. Pay relies on both of these having run, since it reads the edit fields and
 * the bean. In the message sent to the SDK only the card number comes from the form, and every
 * other field comes from the bean.
 */
package cn.garrarix.app.work.ui.loan.activities.fuyou;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseActivity;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.ui.home.activities.MainActivity;
import cn.garrarix.app.work.ui.loan.model.FuyouPayBean;
import cn.garrarix.app.work.ui.loan.model.FuyouResultBean;

import com.fuiou.mobile.FyPay;
import com.fuiou.mobile.FyPayCallBack;
import com.fuiou.mobile.bean.MchantMsgBean;
import com.fuiou.mobile.util.EncryptUtils;
import com.thoughtworks.xstream.XStream;

import java.util.HashMap;

/**
 * 富有支付
 */
@Deprecated
public class FuyouPayActivity extends BaseActivity {

    /**
     * Form fields, looked up and mostly prefilled in initView; cardNo is left for the user to
     * type.
     */
    private EditText mchnt_cd;
    private EditText amount;
    private EditText userId;
    private EditText cardNo;
    private EditText idCardNo;
    private EditText userName;


    /**
     * Merchant key, appended as the last "|"-separated part of the strings hashed in Pay and
     * getMac.
     */
    private String mchnt_key = "YOUR_MCHNT_KEY";
    private String sign;
    private String ordernumber;
    FuyouPayBean mFuyouPayBean;

    /**
     * The extra key "bean" must match the one initView reads with getSerializableExtra.
     */
    public static void start(Context context, FuyouPayBean bean){
        context.startActivity(new Intent(context,FuyouPayActivity.class)
        .putExtra("bean",bean));
    }
    @Override
    protected int setContentLayoutRes() {
        return  R.layout.activity_fuyou_pay;
    }

    @Override
    protected void initView() {
        mFuyouPayBean = (FuyouPayBean) getIntent().getSerializableExtra("bean");
        // Without a bean it shows a warning, finishes and returns before any view lookup, so the
        // edit fields stay null.
        if (mFuyouPayBean == null){
            ToastHelper.getInstance().showWarn("未传递参数");
            finish();
            return;
        }
        mchnt_cd = findViewById(R.id.mchnt_cd);
        mchnt_cd.setText(mFuyouPayBean.getMchntCd());
        amount = findViewById(R.id.amount);
        // Concatenating with "" turns the amount into text whatever its numeric type.
        amount.setText(mFuyouPayBean.getAmt() + "");
        userId = findViewById(R.id.UserId);
        userId.setText(mFuyouPayBean.getUserId());
        cardNo = findViewById(R.id.BankCard);
        idCardNo = findViewById(R.id.IdNo);
        idCardNo.setText(mFuyouPayBean.getIdNo());
        userName = findViewById(R.id.Name);
        userName.setText(mFuyouPayBean.getUserName());
    }

    @Override
    protected void initData() {
        // Tests the debuggable bit of the application flags, so a debuggable build puts the SDK in
        // dev mode and a release build does not.
        FyPay.setDev((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        FyPay.init(this);
    }
    /**
     * Invoked as a click handler, it takes the clicked View as its only argument.
     */
    public void Pay(View view){
        // Joins the trimmed merchant code, amount and key with "|" and hashes them. For example,
        // "M1" and "100" give "M1|100|" plus the key, whose MD5 is then lowercased.
        sign = mchnt_cd.getText().toString().trim() + "|" + amount.getText().toString().trim() + "|" + mchnt_key;
        sign = EncryptUtils.md5Encrypt(sign).toLowerCase();

        HashMap<String,String> mchantMap  = new HashMap<String, String>();
        mchantMap.put("Rmk1","");
        mchantMap.put("Rmk2","");
        mchantMap.put("Rmk3","");
        mchantMap.put("Sign",sign);
        mchantMap.put("MchntCd",mchnt_cd.getText().toString().trim());

        mchantMap.put("Amt",amount.getText().toString().trim());
        MchantMsgBean mchantMsgBean = new MchantMsgBean();
        // The order id, key, merchant code, amount, user id, ID number, name and callback URL all
        // come from the bean, not from the edit fields.
        mchantMsgBean.setOrderId(mFuyouPayBean.getOrdersn());
        mchantMsgBean.setKey(mFuyouPayBean.getKey());
        mchantMsgBean.setMchntCd(mFuyouPayBean.getMchntCd());
        mchantMsgBean.setAmt(mFuyouPayBean.getAmt());
        mchantMsgBean.setUserId(mFuyouPayBean.getUserId());
        mchantMsgBean.setCardNo(cardNo.getText().toString().trim());
        mchantMsgBean.setIDcardType("0");
        mchantMsgBean.setIDNo(mFuyouPayBean.getIdNo());
        mchantMsgBean.setUserName(mFuyouPayBean.getUserName());
        mchantMsgBean.setBackUrl(mFuyouPayBean.getBackUrl());
        mchantMsgBean.setPayType("mobilePay");
        // The callback receives the synchronous completion result in onPayComplete and the
        // server's XML message in onPayBackMessage.
        FyPay.pay(this, mchantMsgBean, new FyPayCallBack() {
            @Override
            public void onPayComplete(String rspCode, String rspDesc, Bundle bundle) {
                ToastHelper.getInstance().showNormal( rspDesc);
              // Every response code except "0001" sends the user to MainActivity after the
              // description is toasted; with "0001" the user stays on this screen.
              if (!rspCode.equals("0001")){
                  startActivity(new Intent(FuyouPayActivity.this,MainActivity.class));
              }
                Log.i("http", "rspCode = " + rspCode + " ; rspDesc = " + rspDesc);
            }

            @Override
            public void onPayBackMessage(String encryptedDataStr) {
                Log.i("http", "onPayBackMessage >>>" + encryptedDataStr);
                try {
                    String dataStr = encryptedDataStr;
                    // Drops everything up to and including the first "?>" so the XML declaration
                    // is removed, turning "<?xml ...?><r>..</r>" into "<r>..</r>". If "?>" is
                    // absent, indexOf returns -1 and only the first character is cut.
                    if(dataStr.contains("<?")){
                        int startIndex = dataStr.indexOf("?>");
                         dataStr = dataStr.substring(startIndex + 2);
                    }

                    // Default security plus allowTypes limits what fromXML will instantiate, with
                    // FuyouResultBean added as a permitted type.
                    XStream xStream = new XStream();
                    XStream.setupDefaultSecurity(xStream);
                    xStream.allowTypes(new Class[]{FuyouResultBean.class});

                    // 识别obj对象中的注解
                    xStream.processAnnotations(FuyouResultBean.class);
                    FuyouResultBean resultBean = (FuyouResultBean) xStream.fromXML(dataStr);
                    // Only code "0000" counts as success and opens MainActivity; any other code
                    // shows the message as a warning and stays here.
                    if (resultBean.code.equals("0000")){
                        ToastHelper.getInstance().showSucceed(resultBean.message);
                        startActivity(new Intent(FuyouPayActivity.this,MainActivity.class));
                    }else{
                        ToastHelper.getInstance().showWarn(resultBean.message);
                    }
                }catch (Exception e){
                    // Any parse or cast failure, or a null code, falls back to showing the raw
                    // callback string.
                    ToastHelper.getInstance().showWarn(encryptedDataStr);
                }


            }
        });
    }
    private String getMac(){
        // Hashes "|" + ordernumber + "|" + key and lowercases the result, in the same way as the
        // sign in Pay.
        return EncryptUtils.md5Encrypt("|" + ordernumber + "|" + mchnt_key).toLowerCase();
    }
}
