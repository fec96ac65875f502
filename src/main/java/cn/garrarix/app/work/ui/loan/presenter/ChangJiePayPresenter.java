/*
 * Loads the bank cards available for paying an order. It sends order_id and stype wrapped by
 * Global.generateJsonData and passes the raw reply string to the view, which must parse it and
 * check the result itself.
 */
package cn.garrarix.app.work.ui.loan.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.loan.view.ChangJiePayView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 描述：畅捷获取银行卡列表
 */

public class ChangJiePayPresenter extends BasePresenter<ChangJiePayView> {

    public void getBankList(String orderId,int orderType){
        // The loader is shown before the request is built and is hidden in the callback whatever
        // the reply contains.
        getView().showLoadingView();
        Map<String, Object> params = new HashMap<>();
        params.put("order_id",orderId);
        params.put("stype",orderType);
        JSONObject content = Global.generateJsonData(params,false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content.toString());
        addTask(RetrofitHelper.getInstance()
                .getService()
                .changJie_getBankList(body), s -> {
                    // Hands the response to the view unparsed.
            getView().hideLoadingView();
            getView().onGetBankList(s);

        });
    }
}
