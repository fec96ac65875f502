/*
 * Binds a bank card in two steps. sendBindCardSmsCode sends card details prepared by the caller to
 * request a verification code, then saveBank submits trxId and the typed code to save the card.
 * Both build the token, client, package and version envelope by hand, and each raw reply string
 * goes to the view for parsing.
 */
package cn.garrarix.app.work.ui.loan.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.Constants;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.common.config.user.UserManager;
import cn.garrarix.app.work.ui.loan.view.ChangJieBindView;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：设置银行卡-发送验证码，添加银行卡
 */

public class ChangeJieBindPresenter extends BasePresenter<ChangJieBindView> {

    public void sendBindCardSmsCode(String content){
        JSONObject object = new JSONObject();
        try {
            object.put("token", UserManager.getInstance().getToken());
            object.put("client",Constants.CLIENT);
            object.put("package",Constants.PACKAGE);
            object.put("version",Constants.VER);
            // content is stored as a string under data, not as a nested object, so the caller must
            // have prepared it in the form the server expects; isaes set to 1 is sent with it.
            object.put("data",content);
            object.put("isaes",1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // No loader is shown or hidden for this request, so onSendCode arrives without any change
        // in loading state.
        addTask(RetrofitHelper.getInstance()
                .getService()
                .changJie_sendBindCardSmsCode(body),new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                getView().onSendCode(string);
            }
        });
    }

    public void saveBank(String trxId,String smsCode){
        // The loader is shown before the body is built and hidden in the callback before
        // onSaveBank runs.
        getView().showLoadingView();
        JSONObject object = new JSONObject();
        try {
            object.put("token", UserManager.getInstance().getToken());
            object.put("client",Constants.CLIENT);
            object.put("package",Constants.PACKAGE);
            object.put("version",Constants.VER);
            JSONObject dataObject = new JSONObject();
            dataObject.put("TrxId",trxId);
            dataObject.put("SmsCode",smsCode);
            object.put("data",dataObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        addTask(RetrofitHelper.getInstance()
                .getService()
                .changJie_saveBankCard(body),new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                getView().hideLoadingView();
                //返回结果
                getView().onSaveBank(string);
            }
        });
    }
}
