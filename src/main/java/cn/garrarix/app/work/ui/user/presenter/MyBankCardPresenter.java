/*
 * Requests the user's bank card with an empty wrapped body. When the result is 1, the data string
 * is decrypted with SafeUtils and parsed into a MyBankInfoBean for the view. Any other result
 * reports the reply's message. The loading view is shown before sending and hidden first thing in
 * the reply callback.
 */
package cn.garrarix.app.work.ui.user.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.common.md5.SafeUtils;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.user.model.MyBankInfoBean;
import cn.garrarix.app.work.ui.user.view.MyBankCardView;

import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Loads the user's bank card; the card comes encrypted.
 */
public class MyBankCardPresenter extends BasePresenter<MyBankCardView> {

    public void getBankInfo() {
        // Even without parameters, the body goes through generateJsonData, so it carries whatever
        // that method adds.
        JSONObject json = Global.generateJsonData(new HashMap<>(), false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getMyBankCardInfo(body), s -> {
            getView().hideLoadingView();
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.optInt("result") == 1) {
                // The data field is decrypted before Gson reads it, so the view receives a bean
                // built from the plaintext.
                getView().onGetBankInfo(new Gson().fromJson(SafeUtils.decrypt(jsonObject.optString("data")), MyBankInfoBean.class));
            } else {
                getView().onRequestFailed(jsonObject.optString("message"));
            }
        });
    }
}
