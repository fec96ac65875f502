/*
 * Fetches customer-service contact data with an empty wrapped body and reports either the typed
 * data or the server's message. Unlike the other presenters here, it never calls the loading
 * callbacks. It also reads result from an already parsed reply instead of building a JSONObject.
 */
package cn.garrarix.app.work.ui.user.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.user.view.ServiceView;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

//客服presenter
public class ServicePresenter extends BasePresenter<ServiceView> {

    public void getServiceData() {
        JSONObject jsonObject = Global.generateJsonData(new HashMap<>(), false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().getServiceData(body), respond -> {
            // Only a result of 1 counts as success, and data is passed on as received.
            if (respond.result == 1) {
                getView().onGetServiceDataSucceed(respond.data);
            } else {
                getView().onRequestFailed(respond.message);
            }
        });
    }
}
