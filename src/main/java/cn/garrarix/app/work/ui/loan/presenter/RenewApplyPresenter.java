/*
 * Fetches two views of one loan order for the renewal screen: its repayment details and its
 * renewal details. Both requests send the same JSON body, built by createBody from the order ID
 * and order number. Each shows the loading view before sending and hides it when the response
 * string arrives, then reads the reply envelope. A result of 1 leads to the matching success
 * callback on RenewApplyView; any other value passes the server message to onRequestFailed. Of the
 * two, only the repayment reply has its data decrypted with SafeUtils before Gson parses it.
 */
package cn.garrarix.app.work.ui.loan.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.common.md5.SafeUtils;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.loan.model.RenewInfoBean;
import cn.garrarix.app.work.ui.loan.view.RenewApplyView;
import cn.garrarix.app.work.ui.user.model.LoanOrderBean;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 续借申请presenter
 */
public class RenewApplyPresenter extends BasePresenter<RenewApplyView> {

    private RequestBody createBody(String oid, String orderSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("oid", oid);
        params.put("ordersn", orderSn);
        // Global.generateJsonData turns the two-entry map into the JSON object that becomes the
        // request body.
        JSONObject requestContent = Global.generateJsonData(params, false);
        return RequestBody.create(MediaType.parse("application/json"), requestContent.toString());
    }

    //还款信息, data加密
    public void huanKuanXinXi(String oid, String orderSn) {
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getLoanSimpleInfo(createBody(oid, orderSn)), s -> {
            getView().hideLoadingView();
            JSONObject json = new JSONObject(s);
            // optInt returns 0 when result is missing, so a reply without a result field counts as
            // a failure.
            if (json.optInt("result") == 1) {
                // The data field holds an encrypted string here, so it is decrypted before Gson
                // maps it onto LoanOrderBean.
                String data = SafeUtils.decrypt(json.optString("data"));
                getView().onGetHuanKuanXinXi(new Gson().fromJson(data, LoanOrderBean.class));
            } else {
                getView().onRequestFailed(json.optString("message"));
            }
        });
    }

    //续借信息
    public void xuJieXinXin(String oid, String orderSn) {
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().xuJieXinXin(createBody(oid, orderSn)), s -> {
            getView().hideLoadingView();
            JSONObject json = new JSONObject(s);
            if (json.optInt("result") == 1) {
                // Unlike huanKuanXinXi, the data string goes straight to Gson without decryption.
                getView().onGetXuJieXinXi(new Gson().fromJson(json.optString("data"), RenewInfoBean.class));
            } else {
                getView().onRequestFailed(json.optString("message"));
            }
        });
    }
}
