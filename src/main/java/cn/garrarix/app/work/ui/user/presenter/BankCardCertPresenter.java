/*
 * Backs the bank card verification screen with server calls whose replies go to the attached view.
 * getUserInfo decodes the profile from an encrypted data field, and getProvinceArea loads the area
 * list for the picker. sendCode and commitBankCardCert form a two-call flow, the second carrying a
 * code and TrxId, while commitBankCardCertNoPay sends the card details alone in one call. Bodies
 * built here pass true to Global.generateJsonData, except the one in getUserInfo; getProvinceArea
 * builds its envelope by hand.
 */
package cn.garrarix.app.work.ui.user.presenter;

import android.util.Log;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.Constants;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.common.config.user.UserManager;
import cn.garrarix.app.common.md5.SafeUtils;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.model.UserInfoBean;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.user.view.BankCardCertView;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardCertPresenter extends BasePresenter<BankCardCertView> {

    /**
     * Posts an empty data map and unpacks the reply by hand; no loading view is shown for this
     * call.
     */
    public void getUserInfo(){
        Map<String,Object> data=new HashMap<>();
        JSONObject json = Global.generateJsonData(data,false);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        addTask(RetrofitHelper.getInstance().getService().getUserInfo(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject=new JSONObject(s);
                // optInt yields 0 when result is missing or not a number, so such a reply falls to
                // the last branch and shows its message.
                int result=jsonObject.optInt("result");
                if(result==1){
                    // The data field is decrypted with SafeUtils before Gson maps it, so the
                    // decrypted text must be JSON in the UserInfoBean shape.
                    String decryptData= SafeUtils.decrypt(jsonObject.optString("data"));
                    Gson gson=new Gson();
                    UserInfoBean info=gson.fromJson(decryptData,UserInfoBean.class);
                    getView().onGetUserInfo(info);
                }else if(result==-1){
                    // A result of -1 clears the stored login data first, then tells the view and
                    // shows a warning toast.
                    UserManager.getInstance().clearLoginData();
                    getView().onTokenInvalid();
                    ToastHelper.getInstance().showWarn("登陆失效");
                }else {
                    getView().onRequestFailed(jsonObject.optString("message"));
                }
            }
        });
    }

    public void getProvinceArea(){
        getView().showLoadingView();
        // Builds the request envelope by hand from the client, package and version constants and
        // the token stored in UserManager, instead of through Global.generateJsonData.
        JSONObject json = new JSONObject();
        try {
            json.put("client",Constants.CLIENT);
            json.put("package",Constants.PACKAGE);
            json.put("version",Constants.VER);

            String token= UserManager.getInstance().getToken();
            json.put("token",token);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        addTask(RetrofitHelper.getInstance().getService().getPcdInfo(requestBody),pcdRespond -> {
            getView().showAreaPicker(pcdRespond);
        });
    }


    public void sendCode(String BankNo,String YMobile,String OpenBankName,String Address,String ProvinceID,String CityID,String CountyID){
        Map<String,Object> data=new HashMap<>();
        data.put("BankNo",BankNo);
        data.put("YMobile",YMobile);
        data.put("OpenBankName",OpenBankName);
        data.put("Address",Address);
        data.put("ProvinceID",ProvinceID);
        data.put("CityID",CityID);
        data.put("CountyID",CountyID);
        // These repeat BankNo and YMobile under a second pair of key names, so the body carries
        // the card number and phone twice.
        data.put("bank_no",BankNo);
        data.put("phone",YMobile);
        JSONObject json = Global.generateJsonData(data,true);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

        // Loading is shown only after the body is built; the raw reply string is logged and passed
        // to sendCodeSuccess unparsed, leaving any result check to the view.
        getView().showLoadingView();

        addTask(RetrofitHelper.getInstance().getService().BankAuthSms(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) {
                getView().hideLoadingView();
                Log.e("data---新银行卡认证1",s);
                getView().sendCodeSuccess(s);
            }
        });
    }


    public void commitBankCardCert(String code,String TrxId){
        Map<String,Object> data=new HashMap<>();
        data.put("SmsCode",code);
        data.put("TrxId",TrxId);
        JSONObject json = Global.generateJsonData(data,true);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().BankSmsComfirm(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) {
                // As in sendCode, the raw reply string goes to onCommitBankCardCertSucceed with no
                // result check here.
                getView().hideLoadingView();
                Log.e("data---新银行卡认证2",s);
                getView().onCommitBankCardCertSucceed(s);
            }
        });
    }


    /**
     * 银行卡认证3免短信
     */
    public void commitBankCardCertNoPay(String bankcard,String phone,String bankname,String address,String province,String city,String county){
        // Sends the same seven card fields as sendCode, but without the bank_no and phone copies
        // and without any code.
        Map<String,Object> data=new HashMap<>();
        data.put("BankNo",bankcard);
        data.put("YMobile",phone);
        data.put("OpenBankName",bankname);
        data.put("Address",address);
        data.put("ProvinceID",province);
        data.put("CityID",city);
        data.put("CountyID",county);

        JSONObject json = Global.generateJsonData(data,true);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().commitBankCardCert3(requestBody), httpRespond -> {
            getView().hideLoadingView();
            // This reply arrives already parsed, and only result 1 counts as success; its message
            // goes to onCommitBankCardCertSucceed, the same callback the two-call confirm uses.
            if(httpRespond.result==1){
                getView().onCommitBankCardCertSucceed(httpRespond.message);
            }else {
                getView().onRequestFailed(httpRespond.message);
            }
        });
    }

}
