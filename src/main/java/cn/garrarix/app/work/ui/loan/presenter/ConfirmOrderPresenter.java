/*
 * Backs the order confirmation screen: it loads the default delivery address and the confirmation
 * details for a goods ID, then submits the order. The two lookups receive a typed reply with
 * result, data and message fields. commitOrder instead receives a string, decrypts its data with
 * SafeUtils and parses it into an OrderResultBean. Only commitOrder passes true to
 * Global.generateJsonData; the lookups pass false.
 */
package cn.garrarix.app.work.ui.loan.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.common.md5.SafeUtils;
import cn.garrarix.app.work.model.OrderResultBean;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.loan.view.ConfirmOrderView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderView> {

    /**
     * 获取默认地址
     */
    public void getDefaultAddress(){
        // 1. 封装请求参数
        Map<String, Object> params = new HashMap<>();
        JSONObject requestContent = Global.generateJsonData(params,false);
        // 2. 转换成RequestBody
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestContent.toString());
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance()
                .getService()
                .getDefaultAddress(body), respond -> {
                getView().hideLoadingView();
                // A reply whose result is not 1 is dropped after the loader is hidden; no failure
                // callback reaches the view.
                if (respond.result == 1){
                    getView().onGetDefaultAddressSucceed(respond.data);
                }
        });
    }

    /**
     * 获取订单确认信息
     * @param goodsId 商品ID
     */
    public void getOrderConfirmInfo(String goodsId){
        Map<String, Object> params = new HashMap<>();
        params.put("gid",goodsId);
        JSONObject requestContent = Global.generateJsonData(params,false);
        // 2. 转换成RequestBody
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestContent.toString());

        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance()
                .getService()
                .getOrderConfirmInfo(body), respond -> {
                getView().hideLoadingView();
                if (respond.result == 1){
                    // respond.data is passed on as typed by the service call; unlike commitOrder,
                    // nothing is decrypted here.
                    getView().onGetOrderConfirmInfoSucceed(respond.data);
                }else {
                    getView().onRequestFailed(respond.message);
                }
        });
    }

    /**
     * 提交订单
     * @param addressId 送货地址ID
     * @param goodsId 购买商品ID
     * @param couponId 优惠券ID
     */
    public void commitOrder(int type,String addressId,String goodsId,String couponId){
        Map<String, Object> params = new HashMap<>();
        params.put("gid",goodsId);
        params.put("addressid",addressId);
        params.put("stype",type);
        // The coupon ID goes under coupanid, a different key from the juanid used by the loan
        // presenter.
        params.put("coupanid",couponId);
        JSONObject requestContent = Global.generateJsonData(params,true);
        // 2. 转换成RequestBody
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestContent.toString());

        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance()
                .getService()
                .commitOrder(body), s -> {
                // Hiding the loader first means it goes away even if the string is not valid JSON
                // or the decryption throws.
                getView().hideLoadingView();
                JSONObject json =  new JSONObject(s);
                if (json.optInt("result") == 1){
                    String data = SafeUtils.decrypt(json.optString("data"));
                    // Gson fills OrderResultBean from the decrypted JSON by field name.
                    OrderResultBean bean = new Gson().fromJson(data,OrderResultBean.class);
                    // The server message is passed along with the bean so the view can show it on
                    // success.
                    getView().onCommitOrderSucceed(bean,json.optString("message"));
                }else {
                    getView().onRequestFailed(json.optString("message"));
                }
        });
    }
}
