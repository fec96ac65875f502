/*
 * Loads one page of entries from the help/feedback list endpoint with stype 4 and shows them in
 * Home3View, with the loading indicator around the request.
 */
package cn.garrarix.app.work.ui.home.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.ui.user.model.HelpFeedBackBean;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.home.view.Home3View;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class Home3Presenter extends BasePresenter<Home3View> {

    /**
     * Only page comes from the caller; stype and the row count of 100 are fixed.
     */
    public void getData(int page) {

        getView().showLoadingView();


        HashMap<String,Object>map=new HashMap<>();
        map.put("stype",4);
        map.put("page",page);
        map.put("rows",100);

        JSONObject jsonObject = Global.generateJsonData(map,false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().getHelpFeedBackList(body), new Consumer<HttpRespond<List<HelpFeedBackBean>>>() {
            @Override
            public void accept(HttpRespond<List<HelpFeedBackBean>> respond) throws Exception {
                // Hidden before result is checked. A non-1 result shows no list and no error
                // message, so the screen simply stays as it was.
                getView().hideLoadingView();
                if (respond.result == 1) {
                    getView().showHelpFeedBackList(respond.data);
                }
            }
        });

    }
}
