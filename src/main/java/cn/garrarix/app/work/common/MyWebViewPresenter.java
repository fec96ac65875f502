/*
 * Fetches one page for MyWebViewView. The id goes into a JSON body, and type selects which of two
 * service calls posts it. A reply with result 1 is passed on as the page; any other reply passes
 * its message to onRequestFailed.
 */
package cn.garrarix.app.work.common;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.ApiService;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.work.ui.Global;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MyWebViewPresenter extends BasePresenter<MyWebViewView> {

    /**
     * type 86 是帮助中心条目(guidedetails)，其余按单页ID(single)取内容
     */
    public void getPage(int type, int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        JSONObject jsonObject = Global.generateJsonData(map, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        ApiService service = RetrofitHelper.getInstance().getService();
        // Shown before the request starts; the reply handler hides it, and on failure the view
        // hides it in onNetworkError.
        getView().showLoadingView();
        addTask(type == 86 ? service.getFeedBackInfo(body) : service.getSinglePage(body), respond -> {
            getView().hideLoadingView();
            if (respond.result == 1) {
                getView().onGetPageSucceed(respond.data);
            } else {
                getView().onRequestFailed(respond.message);
            }
        });
    }
}
