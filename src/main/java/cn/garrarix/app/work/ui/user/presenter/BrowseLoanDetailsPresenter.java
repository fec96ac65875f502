/*
 * Fetches one loan order's details by oid and order number. It decrypts the reply's data field and
 * hands the parsed LoanOrderDetailsBean to the view, or passes the server's message when the
 * result is not 1.
 */
package cn.garrarix.app.work.ui.user.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.common.md5.SafeUtils;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.user.model.LoanOrderDetailsBean;
import cn.garrarix.app.work.ui.user.view.BrowseLoanDetailsView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class BrowseLoanDetailsPresenter extends BasePresenter<BrowseLoanDetailsView> {

    public void getLoanOrderDetails(String oid, String ordersn){
        Map<String,Object> data=new HashMap<>();
        data.put("oid",oid);
        data.put("ordersn",ordersn);
        JSONObject json = Global.generateJsonData(data,false);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getLoanOrderDetails(requestBody), s -> {
            JSONObject jsonObject=new JSONObject(s);
            // optInt gives 0 for a missing or non-numeric result, which lands in the failure
            // branch.
            int result=jsonObject.optInt("result");
            if(result==1){
                // The data arrives encrypted; SafeUtils.decrypt must yield JSON in the
                // LoanOrderDetailsBean shape before Gson can map it.
                String decryptData=SafeUtils.decrypt(jsonObject.optString("data"));
                Gson gson=new Gson();
                LoanOrderDetailsBean info=gson.fromJson(decryptData,LoanOrderDetailsBean.class);
                getView().onGetLoanDetails(info);
            }else {
                getView().onRequestFailed(jsonObject.optString("message"));
            }
        });
    }
}
