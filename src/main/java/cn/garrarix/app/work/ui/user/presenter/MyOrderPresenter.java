/*
 * Fetches the loan order list. It sends an empty wrapped request, and on result 1 it decrypts the
 * data string with SafeUtils and parses it as a list of LoanOrderBean for onGetOrderList. Any
 * other result passes the message to onRequestFailed. The loading view is shown before sending and
 * hidden when the reply arrives.
 */
package cn.garrarix.app.work.ui.user.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.common.md5.SafeUtils;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.user.model.LoanOrderBean;
import cn.garrarix.app.work.ui.user.view.MyOrderView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Loads the user's loan orders; the list comes encrypted.
 */
public class MyOrderPresenter extends BasePresenter<MyOrderView> {

    public void getOrderList() {
        JSONObject json = Global.generateJsonData(new HashMap<>(), false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getLoanOrderList(body), s -> {
            getView().hideLoadingView();
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.optInt("result") == 1) {
                // Gson needs the TypeToken to know the list's element type; with a raw List it
                // would produce maps. If the decrypted text is the JSON array [], the view gets an
                // empty list.
                List<LoanOrderBean> list = new Gson().fromJson(SafeUtils.decrypt(jsonObject.optString("data")),
                        new TypeToken<List<LoanOrderBean>>() {
                        }.getType());
                getView().onGetOrderList(list);
            } else {
                // A missing result reads as 0 through optInt and ends up here.
                getView().onRequestFailed(jsonObject.optString("message"));
            }
        });
    }
}
