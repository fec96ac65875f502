/*
 * Fetches one news item by id and passes the typed NewsModel, or the server's message on failure,
 * to NewsDetailsView.
 */
package cn.garrarix.app.work.ui.home.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.model.NewsModel;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.home.view.NewsDetailsView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class NewsDetailsPresenter extends BasePresenter<NewsDetailsView> {
    public void getNewsDetails(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        JSONObject jsonObject = Global.generateJsonData(map, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The service already types data as NewsModel, so unlike the message presenters there is
        // no decrypt step.
        addTask(RetrofitHelper.getInstance().getService().getNewsDetails(body), new Consumer<HttpRespond<NewsModel>>() {
            @Override
            public void accept(HttpRespond<NewsModel> respond) throws Exception {
                // Only result 1 counts as success; every other value goes to onRequestFailed.
                if (respond.result == 1) {
                    getView().onGetNewsDetailsSucceed(respond.data);
                } else {
                    getView().onRequestFailed(respond.message);
                }
            }
        });
    }
}
