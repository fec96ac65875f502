/*
 * Fetches a summary of one loan order for the repayment screen by sending its oid and ordersn. A
 * reply with result 1 has its data decrypted by SafeUtils and parsed by Gson into a LoanOrderBean
 * for the view. Any other result forwards the server message to onRequestFailed.
 */
package cn.garrarix.app.work.ui.loan.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.common.md5.SafeUtils;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.loan.view.BackMoneyView;
import cn.garrarix.app.work.ui.user.model.LoanOrderBean;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class BackMoneyPresenter extends BasePresenter<BackMoneyView> {

    /**
     * 获取简单借款信息
     * @param oid 借款id
     * @param orderSn 借款编号
     */
    public void getLoanSimpleInfo(String oid, String orderSn) {
        // 1. 封装请求参数
        Map<String, Object> params = new HashMap<>();
        params.put("oid",oid);
        params.put("ordersn",orderSn);
        JSONObject requestContent = Global.generateJsonData(params,false);
        // 2. 转换成RequestBody
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestContent.toString());

        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance()
                .getService()
                .getLoanSimpleInfo(body), s -> {
            // The loader is hidden before parsing, so it does not stay shown if the JSON or the
            // decryption throws.
            getView().hideLoadingView();
            JSONObject json = new JSONObject(s);
            if (json.optInt("result") == 1){
                String data = SafeUtils.decrypt(json.optString("data"));
                // Gson maps the decrypted JSON onto LoanOrderBean fields by name; fields absent
                // from the reply keep their defaults.
                LoanOrderBean bean = new Gson().fromJson(data,LoanOrderBean.class);
                getView().onGetLoanSimpleInfo(bean);
            }else {
                getView().onRequestFailed(json.optString("message"));
            }
        });
    }
}
