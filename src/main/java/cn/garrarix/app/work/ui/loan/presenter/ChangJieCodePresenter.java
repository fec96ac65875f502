/*
 * Runs a two-step card payment. sendPaySmsCode asks the server to send a verification code for a
 * bank card and order, then commitPay submits the trxId with the code the user typed. Both build
 * the envelope by hand, placing token, client, package and version around a nested data object
 * instead of using Global.generateJsonData. Each reply string goes to the view unparsed, so
 * success and error handling live in the view.
 */
package cn.garrarix.app.work.ui.loan.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.Constants;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.common.config.user.UserManager;
import cn.garrarix.app.work.ui.loan.view.ChangJieCodeView;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：畅捷验证码获取及支付
 */

public class ChangJieCodePresenter extends BasePresenter<ChangJieCodeView> {

    /**
     * 获取支付验证码
     * @param bankNumber 银行卡编号
     * @param orderId 订单号
     * @param orderType 订单类型
     */
    public void sendPaySmsCode(String bankNumber,String orderId,int orderType){
        JSONObject content = new JSONObject();
        try {
            // The token is read from UserManager on every call rather than cached, so a refreshed
            // token is picked up.
            content.put("token", UserManager.getInstance().getToken());
            content.put("client",Constants.CLIENT);
            content.put("package",Constants.PACKAGE);
            content.put("version",Constants.VER);
            JSONObject object = new JSONObject();
            object.put("bank_no",bankNumber);
            object.put("order_id",orderId);
            object.put("stype",orderType);
            content.put("data",object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content.toString());

        // The loader is shown only once the body is ready, just before the request is queued.
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance()
                .getService()
                .changJie_sendPaySmsCode(body),new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                // The loader is hidden before the view receives the raw reply; no result code is
                // checked here.
                getView().hideLoadingView();
                getView().onSendPaySmsCode(string);
            }
        });
    }

    /**
     * 完成支付
     * @param trxId sendPaySmsCode方法返回的trxId
     * @param smsCode 验证码
     */
    public void commitPay(String trxId,String smsCode){
        getView().showLoadingView();
        JSONObject content = new JSONObject();
        try {
            content.put("token", UserManager.getInstance().getToken());
            content.put("client",Constants.CLIENT);
            content.put("package",Constants.PACKAGE);
            content.put("version",Constants.VER);
            JSONObject object = new JSONObject();
            // Keys here are capitalised TrxId and SmsCode, unlike the snake_case keys of the code
            // request.
            object.put("TrxId",trxId);
            object.put("SmsCode",smsCode);
            content.put("data",object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content.toString());

        addTask(RetrofitHelper.getInstance()
                .getService()
                .changJie_commitPay(body),new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                getView().hideLoadingView();
                //返回支付结果
                getView().onPayFinish(string);
            }
        });
    }
}
