/*
 * Drives the loan application screen: fetching amount and term options, pricing a chosen
 * combination and submitting it. Each method wraps its params with Global.generateJsonData and
 * posts them as a JSON body through addTask. In the callback a result of 1 counts as success; any
 * other result sends message to onRequestFailed. Pricing and submitting send the chosen IDs under
 * the same keys gid, termid and juanid.
 */
package cn.garrarix.app.work.ui.loan.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.common.md5.SafeUtils;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.loan.model.ApplyMoneyBean;
import cn.garrarix.app.work.ui.loan.model.ApplyTimeBean;
import cn.garrarix.app.work.ui.loan.view.ApplyLoanView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 描述：借款申请
 */

public class ApplyLoanPresenter extends BasePresenter<ApplyLoanView> {

    /**
     * 获取借款参数信息(额度 期限 利率 费率 优惠券等)
     */
    public void getApplyLoanParams() {
        // 1. 封装请求参数
        Map<String, Object> params = new HashMap<>();
        // An empty map is still passed, so this request is built the same way as the calls that
        // take parameters.
        JSONObject requestContent = Global.generateJsonData(params,false);
        // 2. 转换成RequestBody
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestContent.toString());

        addTask(RetrofitHelper.getInstance()
                .getService()
                .getJieKuanCanShu(body), s -> {
            // No loading view is shown for this call, so there is nothing to hide here, unlike the
            // other two methods.
            JSONObject json = new JSONObject(s);
            // optInt gives 0 when result is absent or not numeric, so a malformed reply takes the
            // failure branch.
            if (json.optInt("result") == 1){
                String data = SafeUtils.decrypt(json.optString("data"));
                JSONObject dataJson = new JSONObject(data);
                // The lists arrive as JSON strings nested inside the decrypted object; optString
                // yields an empty string if a key is missing.
                String moneyListStr = dataJson.optString("moneylist");
                List<ApplyMoneyBean> moneyList = new Gson().fromJson(moneyListStr, new TypeToken<List<ApplyMoneyBean>>(){}.getType());
                String termListStr = dataJson.optString("termlist");
                List<ApplyTimeBean> termList = new Gson().fromJson(termListStr,new TypeToken<List<ApplyTimeBean>>(){}.getType());
                getView().onGetApplyLoanParams(moneyList,termList);
            }else {
                getView().onRequestFailed(json.optString("message"));
            }
        });
    }

    /**
     * 计算总还款金额
     * @param moneyId 借款金额id
     * @param termId 借款期限id
     * @param couponId 优惠券id
     */
    public void calculateTotalMoney(String moneyId, String termId, String couponId) {
        // 1. 封装请求参数
        Map<String, Object> params = new HashMap<>();
        params.put("gid",moneyId);
        params.put("termid",termId);
        params.put("juanid",couponId);
        JSONObject requestContent = Global.generateJsonData(params,false);
        // 2. 转换成RequestBody
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestContent.toString());

        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance()
                .getService()
                .getHuanKuanMoney(body), s -> {
            // Hiding the loader before parsing keeps it from staying up if the JSON below throws.
            getView().hideLoadingView();
            JSONObject json = new JSONObject(s);
            if (json.optInt("result") == 1){
                // Unlike the parameter fetch, data is not decrypted here and is parsed as plain
                // JSON.
                String data = json.optString("data");
                JSONObject dataJson = new JSONObject(data);
                // optDouble returns NaN when hkmoney is missing or not a number, and that NaN
                // reaches the view unchanged.
                getView().onCalculatedTotalMoney(dataJson.optDouble("hkmoney"));
            }else {
                getView().onRequestFailed(json.optString("message"));
            }
        });
    }

    /**
     * 提交借款申请
     * @param moneyId 借款金额id
     * @param termId 借款期限id
     * @param couponId 优惠券id
     */
    public void commitLoanApply(String moneyId, String termId, String couponId, double lat, double lon, String address){
        // 1. 封装请求参数
        Map<String, Object> params = new HashMap<>();
        params.put("gid",moneyId);
        params.put("termid",termId);
        params.put("juanid",couponId);
        // Location is sent as raw doubles under capitalised keys, alongside the address text in
        // CurrentSite.
        params.put("Lat", lat);
        params.put("Lng", lon);
        params.put("CurrentSite", address);
        JSONObject requestContent = Global.generateJsonData(params,false);
        // 2. 转换成RequestBody
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestContent.toString());

        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance()
                .getService()
                .woYaoJieQian(body), s -> {
            getView().hideLoadingView();
            JSONObject json = new JSONObject(s);
            if (json.optInt("result") == 1){
                getView().onLoanApplyCommitSucceed(json.optString("message"));
            }else {
                getView().onRequestFailed(json.optString("message"));
            }
        });
    }
}
