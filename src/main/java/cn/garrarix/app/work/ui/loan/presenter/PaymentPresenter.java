/*
 * Sends the repayment and renewal requests for one order and reports each outcome to PaymentView.
 * Every call puts its parameters in a map, turns it into a JSON body, queues the service call with
 * addTask, and in the callback sends result 1 to a success method and anything else to
 * onRequestFailed. Fee and commit replies are raw JSON text parsed here; payment types come
 * encrypted and are decrypted before Gson reads them.
 */
package cn.garrarix.app.work.ui.loan.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.common.md5.SafeUtils;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.loan.model.FuyouPayBean;
import cn.garrarix.app.work.ui.loan.view.PaymentView;
import cn.garrarix.app.work.ui.user.model.PayTypeBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 还款/续借支付presenter
 */
public class PaymentPresenter extends BasePresenter<PaymentView> {

    /**
     * Every request body passes through here, built by Global.generateJsonData with its flag set
     * to false and sent as application/json.
     */
    private RequestBody createBody(Map<String, Object> map) {
        JSONObject jsonObject = Global.generateJsonData(map, false);
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    }

    //续借费用
    public void getXjFee(String orderId, String orderSn, int termId) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", orderId);
        map.put("ordersn", orderSn);
        map.put("termid", termId);
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getXjFee(createBody(map)), s -> {
            getView().hideLoadingView();
            // new JSONObject throws JSONException if the text is not a JSON object.
            JSONObject json = new JSONObject(s);
            if (json.optInt("result") == 1) {
                // getJSONObject throws when data is missing, while optDouble yields NaN if xjfee
                // is absent or not numeric.
                getView().onGetXjFeeSucceed(json.getJSONObject("data").optDouble("xjfee"));
            } else {
                // optString returns an empty string when message is absent.
                getView().onRequestFailed(json.optString("message"));
            }
        });
    }

    //支付方式, data为加密的列表
    public void getPaymentStyle() {
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getPaymentStyle(createBody(new HashMap<>())), respond -> {
            getView().hideLoadingView();
            if (respond.result == 1) {
                // data holds encrypted text; it is decrypted before Gson maps it to PayTypeBean
                // items.
                List<PayTypeBean> list = new Gson().fromJson(SafeUtils.decrypt(respond.data), new TypeToken<List<PayTypeBean>>() {
                }.getType());
                getView().onGetPayTypeSucceed(list);
            } else {
                getView().onRequestFailed(respond.message);
            }
        });
    }

    //对公账户
    public void getOfficialAccountInfo() {
        // This request shows and hides no loading view, unlike the others.
        addTask(RetrofitHelper.getInstance().getService().getOfficialAccountInfo(createBody(new HashMap<>())), respond -> {
            if (respond.result == 1) {
                // data goes to the view as is, without decryption or parsing.
                getView().onGetOfficialAccountInfoSucceed(respond.data);
            } else {
                getView().onRequestFailed(respond.message);
            }
        });
    }

    //还款
    public void commitRepayment(String orderId, String orderSn, int payType, String remark) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", orderId);
        map.put("ordersn", orderSn);
        map.put("paytype", payType);
        map.put("remark", remark);
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().commitRepayment(createBody(map)), s -> {
            getView().hideLoadingView();
            JSONObject json = new JSONObject(s);
            if (json.optInt("result") == 1) {
                // parsePayBean may return null, in which case the view gets null along with the
                // message.
                getView().onCommitRepaymentSucceed(parsePayBean(json), json.optString("message"));
            } else {
                getView().onRequestFailed(json.optString("message"));
            }
        });
    }

    //续借还款
    public void commitXjRepayment(String orderId, String orderSn, int payType, int termId, String remark) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", orderId);
        map.put("ordersn", orderSn);
        map.put("paytype", payType);
        // The one parameter beyond those of commitRepayment is the chosen renewal term.
        map.put("termid", termId);
        map.put("remark", remark);
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().commitXjRepayment(createBody(map)), s -> {
            getView().hideLoadingView();
            JSONObject json = new JSONObject(s);
            if (json.optInt("result") == 1) {
                getView().onCommitXjRepaymentSucceed(parsePayBean(json), json.optString("message"));
            } else {
                getView().onRequestFailed(json.optString("message"));
            }
        });
    }

    /**
     * The reply's data carries the payment order for a card payment, and is absent otherwise.
     */
    private FuyouPayBean parsePayBean(JSONObject json) {
        // optJSONObject also returns null when data is present but not an object, such as a string
        // or JSON null, so those replies give a null bean too.
        JSONObject data = json.optJSONObject("data");
        // data is written back to text so Gson can map it onto FuyouPayBean fields by name.
        return data == null ? null : new Gson().fromJson(data.toString(), FuyouPayBean.class);
    }
}
