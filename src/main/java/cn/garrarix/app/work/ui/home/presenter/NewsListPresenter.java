/*
 * Loads a page of news entries through the getNewsList endpoint and passes either the typed list
 * or the server's message to NewsListView.
 */
package cn.garrarix.app.work.ui.home.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.model.NewsModel;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.home.view.NewsListView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class NewsListPresenter extends BasePresenter<NewsListView> {

    /**
     * Unlike Home1Presenter.getNewsList, which calls the help/feedback endpoint for seven rows of
     * page 0, this uses the news endpoint, takes page from the caller and asks for 200 rows.
     */
    public void getNewsList(int page) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("stype", 12);//12为新闻公告
        map.put("page", page);
        map.put("rows", 200);
        JSONObject jsonObject = Global.generateJsonData(map, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().getNewsList(body), new Consumer<HttpRespond<List<NewsModel>>>() {
            @Override
            public void accept(HttpRespond<List<NewsModel>> respond) throws Exception {
                // data is already a typed list, so it goes straight to the view, with no
                // decryption or loading indicator.
                if (respond.result == 1) {
                    getView().onGetNewsListSucceed(respond.data);
                } else {
                    getView().onRequestFailed(respond.message);
                }
            }
        });
    }


}
